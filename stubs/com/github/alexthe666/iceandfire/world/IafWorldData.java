// Stand-in for Ice and Fire (host): IafWorldData, plain, written from its callers.
package com.github.alexthe666.iceandfire.world;

public class IafWorldData {
    public enum FeatureType { SURFACE, UNDERGROUND, OCEAN }
}

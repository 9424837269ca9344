// Stand-in for Ice and Fire (host): DragonType, plain, written from its callers.
package com.github.alexthe666.iceandfire.entity;

public class DragonType {
    public DragonType(String name) {
    }
}

// Stand-in for Ice and Fire (host): IafDragonAttacks, plain, written from its callers.
package com.github.alexthe666.iceandfire.entity;

public class IafDragonAttacks {
    public enum Air { TACKLE, SCORCH_STREAM, HOVER_BLAST }
    public enum Ground { BITE, SHAKE_PREY, TAIL_WHIP, WING_BLAST, FIRE, ROAR }
}

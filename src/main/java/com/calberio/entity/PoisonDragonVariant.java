/*
 * Four poison variants whose ids 0 to 3 follow declaration order. The internal name and the
 * texture suffix are identical strings for each one.
 */
package com.calberio.entity;

public enum PoisonDragonVariant {
    TOXIC_GREEN(0, "toxic_green", "Toxic Green", "toxic_green"),
    VENOM_PURPLE(1, "venom_purple", "Venom Purple", "venom_purple"),
    PLAGUE_BLACK(2, "plague_black", "Plague Black", "plague_black"),
    ACID_YELLOW(3, "acid_yellow", "Acid Yellow", "acid_yellow");

    private final int id;
    private final String internalName;
    private final String displayName;
    private final String textureSuffix;

    PoisonDragonVariant(int id, String internalName, String displayName, String textureSuffix) {
        this.id = id;
        this.internalName = internalName;
        this.displayName = displayName;
        this.textureSuffix = textureSuffix;
    }

    public int getId() {
        return id;
    }

    public String getInternalName() {
        return internalName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getTextureSuffix() {
        return textureSuffix;
    }

    /**
     * byId indexes values() directly, so each id must equal its constant's position. Out-of-range
     * ids such as -1 or 4 fall back to TOXIC_GREEN, which covers unchecked ints like the egg's
     * stored variant.
     */
    public static PoisonDragonVariant byId(int id) {
        if (id < 0 || id >= values().length)
            return TOXIC_GREEN;
        return values()[id];
    }
}

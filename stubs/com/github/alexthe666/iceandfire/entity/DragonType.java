// Stand-in for Ice and Fire (host): DragonType, plain, written from its callers.
package com.github.alexthe666.iceandfire.entity;

public class DragonType {
    private final String name;

    public DragonType(String name) {
        this.name = name;
    }

    public String getName() { return name; }
}

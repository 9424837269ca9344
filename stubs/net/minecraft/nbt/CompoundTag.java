// Stand-in for Minecraft 1.20.1 (host): CompoundTag, plain, written from its callers.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128405_(String key, int value) { values.put(key, value); }
    public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public void m_128379_(String key, boolean value) { values.put(key, value); }
    public boolean m_128471_(String key) { return Boolean.TRUE.equals(values.get(key)); }
    public void m_128359_(String key, String value) { values.put(key, value); }
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
    public void m_128362_(String key, UUID value) { values.put(key, value); }
    public UUID m_128342_(String key) { return (UUID) values.get(key); }
    public boolean m_128403_(String key) { return values.get(key) instanceof UUID; }
    public void m_128365_(String key, Tag value) { values.put(key, value); }
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    public boolean m_128441_(String key) { return values.containsKey(key); }

    /**
     * The type argument is ignored; Minecraft returns a new empty list unless the stored list is
     * empty or holds that element type.
     */
    public ListTag m_128437_(String key, int type) {
        return values.get(key) instanceof ListTag l ? l : new ListTag();
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.values.equals(values); }
    @Override public int hashCode() { return values.hashCode(); }
    @Override public String toString() { return values.toString(); }
}

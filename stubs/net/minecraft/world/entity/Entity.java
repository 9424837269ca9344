// Stand-in for Minecraft 1.20.1 (host): Entity, plain, written from its callers.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Position, rotation, UUID and removal are plain fields; the sound method ignores its arguments
 * and a tick only counts up.
 */
public class Entity {
    private final EntityType<?> type;
    private Level level;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    public int f_19797_;
    public int f_19802_; // ticks left of the hurt-time invulnerability
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private UUID uuid = UUID.randomUUID();
    private boolean removed;
    /** The passenger that steers this entity, if any. */
    public Entity controllingPassenger;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    protected void m_8097_() {}
    protected void m_7380_(CompoundTag tag) {}
    protected void m_7378_(CompoundTag tag) {}

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public float m_146908_() { return yRot; }
    public UUID m_20148_() { return uuid; }
    public BlockPos m_20183_() { return BlockPos.m_274446_(new Vec3(x, y, z)); }
    public float m_20205_() { return type.width; }
    public float m_20192_() { return type.height * 0.85F; }
    public boolean m_213877_() { return removed; }
    public boolean m_6084_() { return !removed; }
    public void m_146870_() { removed = true; }
    public void m_8119_() { f_19797_++; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public DamageSources m_269291_() { return new DamageSources(); }
    /**
     * Returns a settable field here; the game's base entity has no controlling passenger.
     */
    public Entity m_6688_() { return controllingPassenger; }
    public net.minecraft.network.chat.Component m_5446_() { return net.minecraft.network.chat.Component.m_237113_(type.name); }
    public void m_5496_(SoundEvent sound, float volume, float pitch) {}

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    /** The unit vector this entity looks along, from its yaw and pitch. */
    public Vec3 m_20154_() {
        double yaw = Math.toRadians(yRot);
        double pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public AABB m_20191_() {
        double half = type.width / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_20280_(Entity other) { return m_20275_(other.x, other.y, other.z); }

    public ItemEntity m_19983_(ItemStack stack) { return m_5552_(stack, 0.0F); }

    /**
     * There is no client-side check here: the game returns null on the client, but this stub
     * spawns the item anyway.
     */
    public ItemEntity m_5552_(ItemStack stack, float offsetY) {
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(level, x, y + offsetY, z, stack);
        level.m_7967_(item);
        return item;
    }

    /** Saves position, rotation, UUID and then the entity's own data. */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128362_("UUID", uuid);
        // Only the block position is written, so fractions and rotation are lost; the game stores
        // exact doubles.
        tag.m_128365_("Pos", net.minecraft.nbt.NbtUtils.m_129224_(m_20183_()));
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        BlockPos pos = net.minecraft.nbt.NbtUtils.m_129239_(tag.m_128469_("Pos"));
        // The entity is reloaded at the block's centre, since the save kept only the block.
        m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        m_7378_(tag);
    }
}

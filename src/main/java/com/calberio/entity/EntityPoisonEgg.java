/*
 * Poison dragon egg that keeps four synced values: variant, hatch counter, incubating flag and
 * optional owner. On each server-side m_8119_ it checks whether the block below is the mod's acid
 * block; while it is, the counter grows by one and the egg hatches into an EntityPoisonDragon at
 * 7200. Hitting the egg instead drops the egg item for its variant. The variant, counter and owner
 * are saved to the compound tag, while the incubating flag is recomputed from the block below.
 */
package com.calberio.entity;

import com.github.alexthe666.iceandfire.entity.EntityDragonEgg;
import com.calberio.registry.ModBlocks;
import com.calberio.registry.ModEntities;
import com.calberio.registry.ModItems;

import java.util.Collections;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class EntityPoisonEgg extends EntityDragonEgg {

    /**
     * Each key is created against EntityPoisonEgg.class and only gets a value through the m_8097_
     * defaults below.
     */
    private static final EntityDataAccessor<Integer> POISON_VARIANT =
            SynchedEntityData.m_135353_(EntityPoisonEgg.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> HATCH_TICKS =
            SynchedEntityData.m_135353_(EntityPoisonEgg.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> IS_INCUBATING =
            SynchedEntityData.m_135353_(EntityPoisonEgg.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Optional<UUID>> OWNER_ID =
            SynchedEntityData.m_135353_(EntityPoisonEgg.class, EntityDataSerializers.f_135041_);

    /**
     * Compared against the counter, which grows by one per server-side m_8119_ call while on acid,
     * so hatching takes 7200 such calls.
     */
    public static final int HATCH_TICKS_REQUIRED = 7200;

    public EntityPoisonEgg(EntityType<? extends EntityDragonEgg> type, Level level) {
        super(type, level);
    }

    public EntityPoisonEgg(Level level) {
        this(ModEntities.POISON_EGG.get(), level);
    }

    @Override
    protected void m_8097_() {
        // super runs first so the base egg's synced entries are defined before these four
        // defaults: variant 0, counter 0, not incubating, no owner.
        super.m_8097_();
        this.f_19804_.m_135372_(POISON_VARIANT, 0);
        this.f_19804_.m_135372_(HATCH_TICKS, 0);
        this.f_19804_.m_135372_(IS_INCUBATING, false);
        this.f_19804_.m_135372_(OWNER_ID, Optional.empty());
    }

    public int getPoisonVariant() {
        return this.f_19804_.m_135370_(POISON_VARIANT);
    }

    public void setPoisonVariant(int variant) {
        this.f_19804_.m_135381_(POISON_VARIANT, variant);
    }

    public int getHatchTicks() {
        return this.f_19804_.m_135370_(HATCH_TICKS);
    }

    public void setHatchTicks(int ticks) {
        this.f_19804_.m_135381_(HATCH_TICKS, ticks);
    }

    public boolean isIncubating() {
        return this.f_19804_.m_135370_(IS_INCUBATING);
    }

    public void setIncubating(boolean incubating) {
        this.f_19804_.m_135381_(IS_INCUBATING, incubating);
    }

    /**
     * An empty owner becomes null here, and setOwnerId maps null back to empty, so callers only
     * ever deal with null.
     */
    public UUID getOwnerId() {
        return this.f_19804_.m_135370_(OWNER_ID).orElse(null);
    }

    public void setOwnerId(UUID uuid) {
        this.f_19804_.m_135381_(OWNER_ID, Optional.ofNullable(uuid));
    }

    public boolean m_6052_() {
        return false;
    }

    public boolean m_8077_() {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    protected void m_7324_(Entity entity) {
    }

    public boolean m_6087_() {
        return !m_213877_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // super.m_8119_ still runs on the client; only the acid check and the hatch counter are
        // server-only.
        if (m_9236_().f_46443_)
            return;

        BlockPos belowPos = m_20183_().m_7495_();
        Block blockBelow = m_9236_().m_8055_(belowPos).m_60734_();
        boolean onAcid = blockBelow == ModBlocks.ACID_BLOCK.get();

        // The synced flag is written only when it differs from what the block below now shows.
        if (isIncubating() != onAcid)
            setIncubating(onAcid);

        // The counter is never reset off acid, so progress resumes where it stopped. For example,
        // moved off at 5000 and back on, the next call stores 5001; once 7199 becomes 7200 it
        // meets the limit and hatch runs.
        if (onAcid) {
            int ticks = getHatchTicks() + 1;
            setHatchTicks(ticks);
            if (ticks >= HATCH_TICKS_REQUIRED)
                hatch();
        }
    }

    private void hatch() {
        if (m_9236_().f_46443_)
            return;

        // The new dragon takes the egg's variant and a random gender, starts at growDragon(0), and
        // is placed 0.3 above the egg with the egg's m_146908_ value and 0 as the last argument.
        EntityPoisonDragon dragon = new EntityPoisonDragon(m_9236_());
        dragon.setPoisonVariant(getPoisonVariant());
        dragon.setGender(f_19796_.m_188499_());
        dragon.growDragon(0);
        dragon.m_7678_(m_20185_(), m_20186_() + 0.3, m_20189_(), m_146908_(), 0.0f);

        UUID owner = getOwnerId();
        // With no stored owner, m_21816_ and m_7105_ are skipped entirely.
        if (owner != null) {
            dragon.m_21816_(owner);
            dragon.m_7105_(true);
        }

        m_9236_().m_7967_(dragon);
        // The sound pitch is 0.8 plus 0.3 times f_19796_.m_188501_(); m_146870_ then removes the
        // egg after the dragon has been added.
        m_5496_(SoundEvents.f_12535_, 1.5f, 0.8f + f_19796_.m_188501_() * 0.3f);
        m_146870_();
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_9236_().f_46443_ && !m_213877_()) {
            m_5496_(SoundEvents.f_12442_, 1.0f, 1.2f);
            // The dropped stack carries no tag, so the hatch counter and the owner are lost when
            // the egg is broken.
            Item dropItem = ModItems.getEggForVariant(getPoisonVariant());
            m_19983_(new ItemStack(dropItem));
            m_146870_();
            return true;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("PoisonVariant", getPoisonVariant());
        compound.m_128405_("HatchTicks", getHatchTicks());
        UUID owner = getOwnerId();
        // With no owner the OwnerId key is absent, and m_7378_ checks for it before reading.
        if (owner != null)
            compound.m_128362_("OwnerId", owner);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        setPoisonVariant(compound.m_128451_("PoisonVariant"));
        // HatchTicks is preferred over HatchTime; if neither key exists, the counter keeps its
        // current value.
        if (compound.m_128441_("HatchTicks"))
            setHatchTicks(compound.m_128451_("HatchTicks"));
        else if (compound.m_128441_("HatchTime"))
            setHatchTicks(compound.m_128451_("HatchTime"));
        if (compound.m_128403_("OwnerId"))
            setOwnerId(compound.m_128342_("OwnerId"));
    }

    /**
     * The egg holds no equipment: this list is empty, every slot reads as ItemStack.f_41583_, and
     * m_8061_ discards whatever it is given.
     */
    public Iterable<ItemStack> m_6168_() {
        return Collections.emptyList();
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return ItemStack.f_41583_;
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
    }

    public HumanoidArm m_5737_() {
        return HumanoidArm.RIGHT;
    }
}

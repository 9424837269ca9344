// Stand-in for Ice and Fire (host): EntityDragonBase, plain, written from its callers.
package com.github.alexthe666.iceandfire.entity;

import com.github.alexthe666.citadel.animation.Animation;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A dragon with an age in days and a stage from it (a stage every 25 days, 1 to 5); health, damage
 * and speed scale with age between the constructor's bounds, reaching the maximum at 125 days.
 */
public abstract class EntityDragonBase extends TamableAnimal {
    public static final int MAX_AGE_DAYS = 125;
    public double minimumDamage;
    public double maximumDamage;
    public double minimumHealth;
    public double maximumHealth;
    public double minimumSpeed;
    public double maximumSpeed;
    public int fireStopTicks;
    public IafDragonAttacks.Air airAttack = IafDragonAttacks.Air.TACKLE;
    public IafDragonAttacks.Ground groundAttack = IafDragonAttacks.Ground.BITE;
    private int ageInDays;
    private boolean breathingFire;
    private boolean male;
    private Animation animation;

    public EntityDragonBase(EntityType<? extends EntityDragonBase> type, Level level, DragonType dragonType, double minimumDamage,
            double maximumDamage, double minimumHealth, double maximumHealth, double minimumSpeed, double maximumSpeed) {
        super(type, level);
        this.minimumDamage = minimumDamage;
        this.maximumDamage = maximumDamage;
        this.minimumHealth = minimumHealth;
        this.maximumHealth = maximumHealth;
        this.minimumSpeed = minimumSpeed;
        this.maximumSpeed = maximumSpeed;
        updateAttributes();
    }

    public static AttributeSupplier.Builder bakeAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH, 20.0).add(Attributes.ATTACK_DAMAGE, 1.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3).add(Attributes.FOLLOW_RANGE, 64.0);
    }

    public void updateAttributes() {
        double grown = Math.min(ageInDays, MAX_AGE_DAYS) / (double) MAX_AGE_DAYS;
        setAttributeBaseValue(Attributes.MAX_HEALTH, minimumHealth + (maximumHealth - minimumHealth) * grown);
        setAttributeBaseValue(Attributes.ATTACK_DAMAGE, minimumDamage + (maximumDamage - minimumDamage) * grown);
        setAttributeBaseValue(Attributes.MOVEMENT_SPEED, minimumSpeed + (maximumSpeed - minimumSpeed) * grown);
    }

    public void setAgeInDays(int days) {
        ageInDays = days;
        updateAttributes();
    }

    public void growDragon(int days) { setAgeInDays(ageInDays + days); }
    public int getDragonStage() { return Math.max(1, Math.min(5, 1 + ageInDays / 25)); }
    @Override public boolean m_6162_() { return getDragonStage() < 2; }
    public boolean isTeen() { return getDragonStage() == 2 || getDragonStage() == 3; }
    public boolean isMobDead() { return m_21224_(); }
    public void setGender(boolean male) { this.male = male; }
    public void setBreathingFire(boolean breathing) { breathingFire = breathing; }
    public boolean isBreathingFire() { return breathingFire; }
    public boolean isActuallyBreathingFire() { return breathingFire && fireStopTicks > 0; }
    public Animation getAnimation() { return animation; }
    public void setAnimation(Animation animation) { this.animation = animation; }
    /**
     * Always 0 in this stub; Ice and Fire gives a nonzero value for its dragon armor items.
     */
    public int getArmorOrdinal(ItemStack stack) { return 0; }

    /**
     * Only sets the breathing flag when there is a target; in Ice and Fire a dragon that is
     * already breathing also aims its fire at the target.
     */
    public void tryScorchTarget() {
        if (m_5448_() != null) setBreathingFire(true);
    }

    public void randomizeAttacks() {
        airAttack = IafDragonAttacks.Air.values()[f_19796_.m_188503_(IafDragonAttacks.Air.values().length)];
        groundAttack = IafDragonAttacks.Ground.values()[f_19796_.m_188503_(IafDragonAttacks.Ground.values().length)];
    }

    /** Two blocks above the body and two ahead of it along the yaw. */
    public Vec3 getHeadPosition() {
        double yaw = Math.toRadians(m_146908_());
        return new Vec3(m_20185_() - Math.sin(yaw) * 2, m_20186_() + 2, m_20189_() + Math.cos(yaw) * 2);
    }

    /**
     * Saves only gender and the age in days, under the key AgeTicks, and skips the superclass's
     * fields. Ice and Fire keeps the age in ticks under that key and saves far more.
     */
    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("AgeTicks", ageInDays);
        tag.m_128379_("Gender", male);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        male = tag.m_128471_("Gender");
        setAgeInDays(tag.m_128451_("AgeTicks"));
    }

    public abstract EntityDragonEgg createEgg(EntityDragonBase mate);
    public abstract String getVariantName(int variant);
    public abstract Item getVariantScale(int variant);
    public abstract Item getVariantEgg(int variant);
    public abstract Item getSummoningCrystal();
    public abstract ItemLike getHeartItem();
    public abstract Item getBloodItem();
    public abstract Item getFleshItem();
    public abstract ItemStack getSkull();
    public abstract ResourceLocation getDeadLootTable();
    public abstract SoundEvent getRoarSound();
    public abstract Animation[] getAnimations();
    public abstract void stimulateFire(double x, double y, double z, int range);
    protected abstract void breathFireAtPos(BlockPos pos);
    public abstract void riderShootFire(Entity target);
    protected abstract boolean shouldTarget(Entity entity);
    protected abstract float getRideHeightBase();
    protected abstract float getRideHorizontalBase();
}

/*
 * A dragon on top of Ice and Fire's EntityDragonBase whose breath is replaced by poison charge
 * projectiles that also power nearby poison forges. Breath is gated at stage 5: overrides of
 * setBreathingFire, isBreathingFire, isActuallyBreathingFire, tryScorchTarget and
 * randomizeAttacks, plus checks in stimulateFire and riderShootFire, all keep younger dragons from
 * breathing. The per-tick m_8107_ drives breath on the server: it starts or sustains breathing at
 * a live target, or, when there is no target, scans for forges to fuel. A variant number lives in
 * synced entity data, is saved as "PoisonVariant" and is picked at random on spawn unless a tag
 * supplies it. isLoadedFromSave stops health from being topped up again on a dragon loaded from
 * disk.
 */
package com.calberio.entity;

import com.github.alexthe666.citadel.animation.Animation;
import com.github.alexthe666.iceandfire.api.event.DragonFireEvent;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.entity.EntityDragonEgg;
import com.github.alexthe666.iceandfire.entity.IafDragonAttacks;
import com.github.alexthe666.iceandfire.entity.ai.DragonAIAttackMelee;
import com.github.alexthe666.iceandfire.entity.ai.DragonAILookIdle;
import com.github.alexthe666.iceandfire.entity.ai.DragonAIMate;
import com.github.alexthe666.iceandfire.entity.ai.DragonAITarget;
import com.github.alexthe666.iceandfire.entity.ai.DragonAIWatchClosest;
import com.github.alexthe666.iceandfire.entity.util.DragonUtils;
import com.github.alexthe666.iceandfire.item.ItemDragonArmor;
import com.github.alexthe666.iceandfire.misc.IafSoundRegistry;
import com.github.alexthe666.iceandfire.misc.IafTagRegistry;
import com.calberio.block.entity.TileEntityPoisonForge;
import com.calberio.config.PoisonDragonConfig;
import com.calberio.registry.ModEntities;
import com.calberio.registry.ModItems;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;

import org.jetbrains.annotations.Nullable;

public class EntityPoisonDragon extends EntityDragonBase {

    /**
     * Synced integer holding the dragon's variant. It is read and written only through
     * getPoisonVariant and setPoisonVariant, and registered with default 0 in m_8097_.
     */
    private static final EntityDataAccessor<Integer> POISON_VARIANT = SynchedEntityData
            .m_135353_(EntityPoisonDragon.class, EntityDataSerializers.f_135028_);

    /**
     * Each Animation is created with its duration. getAnimations exposes these through ANIMATIONS,
     * and riderShootFire switches between BITE and POISONCHARGE.
     */
    public static final Animation ANIMATION_SPEAK = Animation.create(20);
    public static final Animation ANIMATION_BITE = Animation.create(35);
    public static final Animation ANIMATION_SHAKEPREY = Animation.create(65);
    public static final Animation ANIMATION_TAILWHACK = Animation.create(40);
    public static final Animation ANIMATION_POISONCHARGE = Animation.create(30);
    public static final Animation ANIMATION_WINGBLAST = Animation.create(50);
    public static final Animation ANIMATION_ROAR = Animation.create(40);
    public static final Animation ANIMATION_EPIC_ROAR = Animation.create(60);

    /**
     * The fixed set returned by getAnimations. An Animation not listed here is not part of that
     * set.
     */
    private static final Animation[] ANIMATIONS = {
            ANIMATION_SPEAK,
            ANIMATION_BITE,
            ANIMATION_SHAKEPREY,
            ANIMATION_TAILWHACK,
            ANIMATION_POISONCHARGE,
            ANIMATION_WINGBLAST,
            ANIMATION_ROAR,
            ANIMATION_EPIC_ROAR
    };

    public EntityPoisonDragon(EntityType<? extends EntityDragonBase> type, Level level) {
        // Melee damage and health come from the config at construction. With the defaults, damage
        // ranges 0.5 to 0.5 + 17 * 0.5 = 9.0, and health runs from 500 * 0.04 = 20 up to 500.
        super(type, level, ModEntities.POISON_DRAGON_TYPE, 0.5,
                0.5 + PoisonDragonConfig.dragonAttackDamage.get() * 0.5, // Melee damage (scaled to config)
                PoisonDragonConfig.dragonHealth.get() * 0.04,
                PoisonDragonConfig.dragonHealth.get(),
                0.15,
                0.4);
        // Gives both DAMAGE_OTHER and DANGER_OTHER the value 0.0F through m_21441_.
        this.m_21441_(BlockPathTypes.DAMAGE_OTHER, 0.0F);
        this.m_21441_(BlockPathTypes.DANGER_OTHER, 0.0F);
    }

    /**
     * Returns false for an instance whose m_19544_ is MobEffects.f_19614_, so that one effect is
     * refused. m_8107_ also removes it every tick in case it is applied anyway. All other effects
     * defer to the base class.
     */
    @Override
    public boolean m_7301_(MobEffectInstance effectInstance) {
        if (effectInstance.m_19544_() == MobEffects.f_19614_) {
            return false;
        }
        return super.m_7301_(effectInstance);
    }

    /**
     * Convenience constructor that uses the registered POISON_DRAGON type.
     */
    public EntityPoisonDragon(Level level) {
        this(ModEntities.POISON_DRAGON.get(), level);
    }

    /**
     * super runs first so the base class's data entries exist. The variant entry is then added
     * with default 0; without it, getPoisonVariant and setPoisonVariant would have no entry to
     * use.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(POISON_VARIANT, 0);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Writes the same "PoisonVariant" key that m_7378_ and m_6518_ read.
        compound.m_128405_("PoisonVariant", getPoisonVariant());
    }

    /**
     * Set only in m_7378_ and never cleared. While true, neither updateAttributes nor m_6518_
     * resets health to the maximum, so a reloaded dragon keeps its saved health.
     */
    private boolean isLoadedFromSave = false;

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        isLoadedFromSave = true;
        // A save without the key, such as one written before the key existed, falls back to
        // variant 0.
        if (compound.m_128441_("PoisonVariant")) {
            setPoisonVariant(compound.m_128451_("PoisonVariant"));
        } else {
            setPoisonVariant(0);
        }
    }

    /**
     * Resets the damage range from the current config before the base class recomputes attributes,
     * so a config change reaches existing dragons. Example: damage 20 gives a maximum of 10.5. On
     * dragons that were not loaded from a save, health is then set to m_21233_.
     */
    @Override
    public void updateAttributes() {
        this.minimumDamage = 0.5;
        this.maximumDamage = 0.5 + PoisonDragonConfig.dragonAttackDamage.get() * 0.5;
        super.updateAttributes();
        if (!isLoadedFromSave) {
            this.m_21153_(this.m_21233_());
        }
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficulty,
            MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag tag) {
        SpawnGroupData data = super.m_6518_(levelAccessor, difficulty, spawnType, spawnGroupData, tag);
        // A spawn tag that carries "PoisonVariant" fixes the variant. Every other case, including
        // a null tag, draws one at random with m_188503_(4).
        if (tag != null && tag.m_128441_("PoisonVariant")) {
            setPoisonVariant(tag.m_128451_("PoisonVariant"));
        } else {
            setPoisonVariant(this.f_19796_.m_188503_(4));
        }
        // Health is refilled here as well, after the base class's spawn setup, for dragons not
        // loaded from a save.
        if (!isLoadedFromSave) {
            this.m_21153_(this.m_21233_());
        }
        return data;
    }

    public int getPoisonVariant() {
        return this.f_19804_.m_135370_(POISON_VARIANT);
    }

    public void setPoisonVariant(int variant) {
        this.f_19804_.m_135381_(POISON_VARIANT, variant);
    }

    /**
     * Extra goals are added after the base set. Priority numbers order them: floating 0, mating 2,
     * melee 3, idle look 4, watch 5. A target selector at priority 1 filters candidates through
     * shouldTarget.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new DragonAIMate(this, 1.0D));
        this.f_21345_.m_25352_(3, new DragonAIAttackMelee(this, 1.5D, true));
        this.f_21345_.m_25352_(4, new DragonAILookIdle(this));
        this.f_21345_.m_25352_(5, new DragonAIWatchClosest(this, LivingEntity.class, 10.0F));
        // The null check runs before shouldTarget, so shouldTarget never receives null from this
        // selector.
        Predicate<LivingEntity> targetPredicate = target -> target != null && shouldTarget(target);
        this.f_21346_.m_25352_(1, new DragonAITarget(this, LivingEntity.class, true, targetPredicate));
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Feeding toxic lily mixture works only at stage 4 or higher and only while m_27593_ is
        // false. In that case m_27595_ is called with the player, one item is used up unless
        // m_7500_ holds for the player, and entity event 18 is broadcast. In any other case the
        // interaction falls through to the base class.
        if (!stack.m_41619_() && stack.m_150930_(ModItems.TOXIC_LILY_MIXTURE.get())) {
            if (this.getDragonStage() >= 4 && !this.m_27593_()) {
                this.m_27595_(player);
                if (!player.m_7500_())
                    stack.m_41774_(1);
                this.m_9236_().m_7605_(this, (byte) 18);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        }

        return super.m_6071_(player, hand);
    }

    /**
     * The egg's variant is drawn at random from 4 values and does not depend on either parent's
     * variant. The egg appears at this dragon's position and copies the owner id only when one is
     * set.
     */
    public EntityDragonEgg createEgg(EntityDragonBase mate) {
        EntityPoisonEgg egg = new EntityPoisonEgg(ModEntities.POISON_EGG.get(), this.m_9236_());
        int variant = this.f_19796_.m_188503_(4);
        egg.setPoisonVariant(variant);
        egg.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
        if (this.m_21805_() != null) {
            egg.setOwnerId(this.m_21805_());
        }
        return egg;
    }

    /**
     * Other dragons are chosen only when m_21824_ is false, they are of a different entity type,
     * they are no wider by m_20205_, and they are not dead. Players are always chosen. Entities in
     * the FIRE_DRAGON_TARGETS tag are chosen. Villagers are chosen only when m_21824_ is false.
     */
    protected boolean shouldTarget(Entity entity) {
        if (entity instanceof EntityDragonBase dragon) {
            return !this.m_21824_() && dragon.m_6095_() != this.m_6095_() && this.m_20205_() >= dragon.m_20205_()
                    && !dragon.isMobDead();
        }
        if (entity instanceof Player) {
            return true;
        }
        if (DragonUtils.isDragonTargetable(entity, IafTagRegistry.FIRE_DRAGON_TARGETS)) {
            return true;
        }
        return !this.m_21824_() && DragonUtils.isVillager(entity);
    }

    public String getVariantName(int variant) {
        // Maps the id through PoisonDragonVariant.byId and returns that variant's internal name.
        return PoisonDragonVariant.byId(variant).getInternalName();
    }

    public Item getVariantScale(int variant) {
        return ModItems.getScaleForVariant(getPoisonVariant());
    }

    public Item getVariantEgg(int variant) {
        return ModItems.getEggForVariant(getPoisonVariant());
    }

    public Item getSummoningCrystal() {
        return ModItems.POISON_SUMMONING_CRYSTAL.get();
    }

    public ItemLike getHeartItem() {
        return ModItems.POISON_DRAGON_HEART.get();
    }

    public Item getBloodItem() {
        return ModItems.POISON_DRAGON_BLOOD.get();
    }

    public Item getFleshItem() {
        return ModItems.POISON_DRAGON_FLESH.get();
    }

    public ItemStack getSkull() {
        return new ItemStack(ModItems.POISON_DRAGON_SKULL.get());
    }

    public ResourceLocation getDeadLootTable() {
        return new ResourceLocation("calberio", "entities/dragon/poison_dragon");
    }

    /**
     * The fire dragon sound sets are reused, picked by age tier: m_6162_ first, then isTeen,
     * otherwise adult. The idle, hurt and death sound overrides follow the same pattern.
     */
    public SoundEvent getRoarSound() {
        return this.m_6162_() ? IafSoundRegistry.FIREDRAGON_CHILD_ROAR
                : this.isTeen() ? IafSoundRegistry.FIREDRAGON_TEEN_ROAR : IafSoundRegistry.FIREDRAGON_ADULT_ROAR;
    }

    @Override
    protected SoundEvent m_7515_() {
        return this.m_6162_() ? IafSoundRegistry.FIREDRAGON_CHILD_IDLE
                : this.isTeen() ? IafSoundRegistry.FIREDRAGON_TEEN_IDLE : IafSoundRegistry.FIREDRAGON_ADULT_IDLE;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return this.m_6162_() ? IafSoundRegistry.FIREDRAGON_CHILD_HURT
                : this.isTeen() ? IafSoundRegistry.FIREDRAGON_TEEN_HURT : IafSoundRegistry.FIREDRAGON_ADULT_HURT;
    }

    @Override
    protected SoundEvent m_5592_() {
        return this.m_6162_() ? IafSoundRegistry.FIREDRAGON_CHILD_DEATH
                : this.isTeen() ? IafSoundRegistry.FIREDRAGON_TEEN_DEATH : IafSoundRegistry.FIREDRAGON_ADULT_DEATH;
    }

    public Animation[] getAnimations() {
        return ANIMATIONS;
    }

    /**
     * Two items count here: Items.f_42675_ and the toxic lily mixture that also drives breeding in
     * m_6071_.
     */
    @Override
    public boolean m_6898_(ItemStack stack) {
        return stack.m_150930_(Items.f_42675_)
                || stack.m_150930_(ModItems.TOXIC_LILY_MIXTURE.get());
    }

    @Override
    public void setBreathingFire(boolean breathing) {
        // Below stage 5, a request to start breathing is turned into a stop, so the base class
        // never records breathing for young dragons.
        if (breathing && this.getDragonStage() < 5) {
            super.setBreathingFire(false);
            return;
        }
        super.setBreathingFire(breathing);
    }

    @Override
    public boolean isBreathingFire() {
        // Reports false below stage 5 whatever state the base class holds.
        if (this.getDragonStage() < 5) {
            return false;
        }
        return super.isBreathingFire();
    }

    @Override
    public boolean isActuallyBreathingFire() {
        if (this.getDragonStage() < 5) {
            return false;
        }
        return super.isActuallyBreathingFire();
    }

    @Override
    public void tryScorchTarget() {
        // Below stage 5 the scorch attempt becomes a full stop, with fireStopTicks cleared so no
        // countdown is left running.
        if (this.getDragonStage() < 5) {
            this.setBreathingFire(false);
            this.fireStopTicks = 0;
            return;
        }
        super.tryScorchTarget();
    }

    @Override
    public void randomizeAttacks() {
        super.randomizeAttacks();

        // After the base class picks attacks, dragons below stage 5 are forced onto tackle and
        // bite so no breath attack can be chosen.
        if (this.getDragonStage() < 5) {
            this.airAttack = IafDragonAttacks.Air.TACKLE;
            this.groundAttack = IafDragonAttacks.Ground.BITE;
        }
    }

    @Override
    public void m_6667_(DamageSource cause) {
        // Clears breath state before the base class handles the damage source, so a dying dragon
        // never keeps breathing.
        this.setBreathingFire(false);
        this.fireStopTicks = 0;
        super.m_6667_(cause);
    }

    /**
     * Charges can come only from a living dragon at stage 5 or higher, and only when no handler
     * cancels the DragonFireEvent. A cancelled event returns without clearing the breathing flag.
     * On the server, the call first powers forges near the target point and then launches one
     * charge from the head.
     */
    public void stimulateFire(double x, double y, double z, int range) {
        if (this.isMobDead() || this.m_21224_() || !this.m_6084_() || this.m_21223_() <= 0.0F) {
            this.setBreathingFire(false);
            this.fireStopTicks = 0;
            return;
        }

        // Require stage 5+ for fire breathing
        if (this.getDragonStage() < 5) {
            this.setBreathingFire(false);
            this.fireStopTicks = 0;
            return;
        }

        // Fire the DragonFireEvent
        if (MinecraftForge.EVENT_BUS.post(new DragonFireEvent(this, x, y, z))) {
            return;
        }

        // Only execute on server side
        if (!this.m_9236_().f_46443_) {
            // The block holding the point, so for example x = -3.7 becomes -4 and x = 3.7
            // becomes 3.
            BlockPos targetPos = BlockPos.m_274446_(new Vec3(x, y, z));
            // Checks the 5 × 5 × 5 = 125 positions around the target point. Each assembled forge
            // among them gets transferPower(1) once per call.
            for (int dx = -2; dx <= 2; dx++) {
                for (int dy = -2; dy <= 2; dy++) {
                    for (int dz = -2; dz <= 2; dz++) {
                        BlockPos checkPos = targetPos.m_7918_(dx, dy, dz);
                        if (this.m_9236_().m_7702_(checkPos) instanceof TileEntityPoisonForge forge) {
                            if (forge.assembled()) {
                                forge.transferPower(1);
                            }
                        }
                    }
                }
            }

            // Launch a poison charge projectile
            Vec3 headPos = getHeadPosition();
            Vec3 targetVec;

            // Direction toward the target coordinates
            if (this.m_6688_() instanceof Player player) {
                // Use the rider's look direction when ridden.
                targetVec = player.m_20154_();
            } else {
                // The normalized vector from the head to the target gives the charge a unit
                // direction.
                targetVec = new Vec3(x - headPos.f_82479_, y - headPos.f_82480_, z - headPos.f_82481_).m_82541_();
            }

            EntityPoisonDragonCharge charge = new EntityPoisonDragonCharge(this.m_9236_(),
                    this,
                    targetVec.f_82479_,
                    targetVec.f_82480_,
                    targetVec.f_82481_);
            // The charge starts at the head position rather than at the dragon's feet.
            charge.m_6034_(headPos.f_82479_, headPos.f_82480_, headPos.f_82481_);
            this.m_9236_().m_7967_(charge);
        }
    }

    protected void breathFireAtPos(BlockPos pos) {
        // Safety check
        if (this.getDragonStage() < 5) {
            this.setBreathingFire(false);
            this.fireStopTicks = 0;
            return;
        }
        // Aims at the center of the block by adding 0.5 on each axis.
        this.stimulateFire(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, 3);
    }

    /**
     * Both branches of the breathing check choose the same animation: BITE for m_6162_ dragons and
     * POISONCHARGE for others. The setAnimation calls are guarded so a running animation is not
     * restarted.
     */
    public void riderShootFire(Entity target) {
        if (this.getDragonStage() < 5) {
            this.setBreathingFire(false);
            this.fireStopTicks = 0;
            return;
        }

        if (this.isBreathingFire()) {
            if (this.m_6162_()) {
                if (this.getAnimation() != ANIMATION_BITE) {
                    this.setAnimation(ANIMATION_BITE);
                }
            } else {
                if (this.getAnimation() != ANIMATION_POISONCHARGE) {
                    this.setAnimation(ANIMATION_POISONCHARGE);
                }
            }
        } else {
            if (this.m_6162_()) {
                if (this.getAnimation() != ANIMATION_BITE) {
                    this.setAnimation(ANIMATION_BITE);
                }
            } else {
                if (this.getAnimation() != ANIMATION_POISONCHARGE) {
                    this.setAnimation(ANIMATION_POISONCHARGE);
                }
            }
        }

        Vec3 headPos = getHeadPosition();
        Vec3 lookVec = this.m_6688_() instanceof Player player ? player.m_20154_() : this.m_20154_();
        // The aim point lies 20 blocks along the look vector. For example, a look of (0, 0, 1)
        // aims 20 blocks ahead of the head.
        Vec3 targetPoint = headPos.m_82549_(lookVec.m_82490_(20.0));
        this.stimulateFire(targetPoint.f_82479_, targetPoint.f_82480_, targetPoint.f_82481_, 3);
    }

    @Override
    public void m_8107_() {
        // The base tick runs first. The rest is skipped for dead or dying dragons, with breath
        // cleared.
        super.m_8107_();

        if (this.isMobDead() || this.m_21224_() || !this.m_6084_() || this.m_21223_() <= 0.0F) {
            this.setBreathingFire(false);
            this.fireStopTicks = 0;
            return;
        }

        // Removes the effect each tick; this pairs with m_7301_ refusing it.
        if (this.m_21023_(MobEffects.f_19614_)) {
            this.m_21195_(MobEffects.f_19614_);
        }

        // Fire breathing when target is in range (AI / Automated)
        if (!this.m_9236_().f_46443_) {
            LivingEntity target = this.m_5448_();
            // While breathing at a live target, each tick has a 1-in-5 chance to re-aim and fire
            // at the target's eye height (m_20192_ added to y). fireStopTicks counts down every
            // tick, and at zero the breath stops and attacks are re-rolled.
            if (target != null && target.m_6084_()) {
                double distSq = this.m_20280_(target);

                // If currently breathing fire, sustain it
                if (this.isBreathingFire()) {
                    // Safety check: if somehow we reached here without stage 5, stop.
                    if (this.getDragonStage() < 5) {
                        this.setBreathingFire(false);
                        this.fireStopTicks = 0;
                        return;
                    }

                    // Continue firing with occasional targeting
                    if (this.f_19796_.m_188503_(5) == 0) {
                        this.m_21563_().m_24960_(target, 30.0F, 30.0F);
                        this.stimulateFire(
                                target.m_20185_(),
                                target.m_20186_() + target.m_20192_(),
                                target.m_20189_(),
                                1);
                    }

                    this.fireStopTicks--;
                    if (this.fireStopTicks <= 0) {
                        this.setBreathingFire(false);
                        this.randomizeAttacks();
                    }
                } else if (this.getDragonStage() >= 5 && distSq >= 16.0 && distSq <= 1024.0
                        && this.f_19796_.m_188503_(30) == 0) {
                    // Start breathing fire when target is in medium range (4 to 32 blocks)
                    // Only trigger at stage 5+
                    this.setBreathingFire(true);
                    // Starting needs stage 5, a squared distance of 16 to 1024 (4 to 32 blocks)
                    // and a 1-in-30 roll per tick. The breath then lasts 40 + 0–39, so 40 to 79
                    // ticks.
                    this.fireStopTicks = 40 + this.f_19796_.m_188503_(40);
                    this.m_21563_().m_24960_(target, 30.0F, 30.0F);
                    this.stimulateFire(
                            target.m_20185_(),
                            target.m_20186_() + target.m_20192_(),
                            target.m_20189_(),
                            1);
                }
            } else {
                // Find and interact with Poison Forges if the dragon is free from target
                // Only do this if the dragon is Stage 5 or higher and is an adult
                if (this.getDragonStage() >= 5 && !this.m_6162_()) {
                    // Scans every 20th tick of f_19797_, and only when not breathing: 21 × 11 × 21
                    // = 4851 positions. The break leaves only the innermost z loop, so forges
                    // found on other rows each restart the breath and reset fireStopTicks to 60.
                    // Each found forge gets only the one stimulateFire call made here.
                    if (this.f_19797_ % 20 == 0 && !this.isBreathingFire()) {
                        BlockPos pos = this.m_20183_();
                        // Search in a 21x11x21 region
                        for (int x = -10; x <= 10; x++) {
                            for (int y = -5; y <= 5; y++) {
                                for (int z = -10; z <= 10; z++) {
                                    BlockPos checkPos = pos.m_7918_(x, y, z);
                                    if (this.m_9236_()
                                            .m_7702_(checkPos) instanceof TileEntityPoisonForge forge) {
                                        if (forge.assembled() && forge.canSmelt()) {
                                            // Look at the forge
                                            this.m_21563_().m_24950_(
                                                    checkPos.m_123341_() + 0.5,
                                                    checkPos.m_123342_() + 0.5,
                                                    checkPos.m_123343_() + 0.5,
                                                    30.0F, 30.0F);

                                            // Start breathing fire at the forge
                                            this.setBreathingFire(true);
                                            this.fireStopTicks = 60;
                                            this.stimulateFire(
                                                    checkPos.m_123341_() + 0.5,
                                                    checkPos.m_123342_() + 0.5,
                                                    checkPos.m_123343_() + 0.5,
                                                    1);

                                            // Stop scanning this row once a forge is found
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } else if (this.isBreathingFire()) {
                        // Sustain forge fueling
                        this.fireStopTicks--;
                        if (this.fireStopTicks <= 0) {
                            this.setBreathingFire(false);
                        }
                    }
                } else if (this.isBreathingFire()) {
                    // Not an adult at stage 5+, so stop breathing fire.
                    this.setBreathingFire(false);
                }
            }
        }
    }

    /**
     * Saddle height offset for each age tier. getRideHorizontalBase gives the matching horizontal
     * offset.
     */
    protected float getRideHeightBase() {
        if (this.m_6162_())
            return 0.35F;
        if (this.isTeen())
            return 1.1F;
        return 2.2F;
    }

    protected float getRideHorizontalBase() {
        if (this.m_6162_())
            return -0.2F;
        if (this.isTeen())
            return -0.7F;
        return -1.6F;
    }

    @Override
    public int getArmorOrdinal(ItemStack stack) {
        // ItemDragonArmor stacks map to their type's ordinal plus one, so ordinal 0 gives 1. All
        // other stacks, including empty ones, defer to the base class.
        if (!stack.m_41619_() && stack.m_41720_() instanceof ItemDragonArmor dragonArmor) {
            return dragonArmor.type.ordinal() + 1;
        }
        return super.getArmorOrdinal(stack);
    }
}

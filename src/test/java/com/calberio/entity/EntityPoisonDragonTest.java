/*
 * Tests EntityPoisonDragon's own rules. These cover config stats at 125 days, PoisonVariant
 * through spawn data and NBT, and health refills for dragons not loaded from a save. They also
 * cover refusing and stripping poison, toxic lily mixture breeding from 75 days, the target
 * predicate, and the egg, drop and roar hooks. Each test gets a fresh level. dragon(days) only
 * creates the entity and sets its age; it joins the level only where a test adds it.
 */
package com.calberio.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.calberio.registry.ModEntities;
import com.calberio.registry.ModItems;
import com.github.alexthe666.iceandfire.entity.ai.DragonAITarget;
import com.github.alexthe666.iceandfire.misc.IafSoundRegistry;
import com.github.alexthe666.iceandfire.misc.IafTagRegistry;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

class EntityPoisonDragonTest {
    ServerLevel level = StandInServer.newLevel(false);

    @BeforeAll
    static void load() {
        StandInServer.load();
    }

    EntityPoisonDragon dragon(int days) {
        EntityPoisonDragon d = ModEntities.POISON_DRAGON.get().create(level);
        d.setAgeInDays(days);
        return d;
    }

    void spawn(EntityPoisonDragon d, CompoundTag tag) {
        // Runs the spawn setup with a NATURAL spawn type. The tag may be null or empty.
        d.m_6518_(level, new DifficultyInstance(), MobSpawnType.NATURAL, null, tag);
    }

    @Test
    void spawnedDragonHasConfigStatsAndKeepsItsVariant() {
        EntityPoisonDragon d = dragon(125);
        // Default config at 125 days: 500 max health, full health and 9.0 attack.
        assertEquals(500F, d.m_21233_());
        assertEquals(500F, d.m_21223_());
        assertEquals(9.0, d.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-9);
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("PoisonVariant", 2);
        // The PoisonVariant in the spawn tag must be kept rather than replaced by a random draw.
        spawn(d, tag);
        assertEquals(2, d.getPoisonVariant());
        CompoundTag saved = d.save();
        assertEquals(2, saved.m_128451_("PoisonVariant"));
        EntityPoisonDragon loaded = dragon(0);
        // Loading onto a 0-day dragon restores both the variant and stage 5, so age is saved too.
        loaded.load(saved);
        assertEquals(2, loaded.getPoisonVariant());
        assertEquals(5, loaded.getDragonStage());
    }

    @Test
    void variantDefaultsToZeroOnLoadAndSpawnDrawsOneOfFour() {
        EntityPoisonDragon d = dragon(0);
        d.setPoisonVariant(3);
        // An empty tag resets the variant to 0 even though 3 was set.
        d.load(new CompoundTag());
        assertEquals(0, d.getPoisonVariant());
        Set<Integer> seen = new HashSet<>();
        // Up to 400 spawns, alternating a null tag and an empty tag, stopping once four values are
        // seen. The set must equal exactly 0 to 3, so no other value may appear.
        for (int i = 0; i < 400 && seen.size() < 4; i++) {
            EntityPoisonDragon s = dragon(0);
            spawn(s, i % 2 == 0 ? null : new CompoundTag());
            seen.add(s.getPoisonVariant());
        }
        assertEquals(Set.of(0, 1, 2, 3), seen);
    }

    @Test
    void healthIsRefilledOnlyForDragonsNotLoadedFromSave() {
        EntityPoisonDragon fresh = dragon(125);
        // A fresh dragon drained to 100 is refilled to 500 both by growDragon(0) and by spawn
        // setup.
        fresh.m_21153_(100);
        fresh.growDragon(0);
        assertEquals(500F, fresh.m_21223_());
        fresh.m_21153_(100);
        spawn(fresh, null);
        assertEquals(500F, fresh.m_21223_());
        EntityPoisonDragon loaded = dragon(0);
        loaded.load(dragon(125).save());
        loaded.m_21153_(100);
        loaded.growDragon(0);
        // A dragon loaded from a save keeps its 100 health through both calls.
        spawn(loaded, null);
        assertEquals(100F, loaded.m_21223_());
    }

    @Test
    @SuppressWarnings("unchecked")
    void poisonIsRefusedAndRemovedOnTick() throws Exception {
        EntityPoisonDragon d = dragon(0);
        level.m_7967_(d);
        // Adding poison through m_147207_ returns false, while speed is accepted.
        assertFalse(d.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 100, 0), null));
        assertTrue(d.m_147207_(new MobEffectInstance(MobEffects.SPEED, 100, 0), null));
        // applied anyway, past m_7301_
        Field effects = LivingEntity.class.getDeclaredField("effects");
        effects.setAccessible(true);
        ((Map<Object, Object>) effects.get(d)).put(MobEffects.f_19614_, new MobEffectInstance(MobEffects.f_19614_, 100, 0));
        level.tick();
        assertFalse(d.m_21023_(MobEffects.f_19614_));
        assertTrue(d.m_21023_(MobEffects.SPEED));
    }

    @Test
    void toxicLilyMixtureStartsLoveFromStageFour() {
        ServerPlayer player = new ServerPlayer(level);
        ItemStack lily = new ItemStack(ModItems.TOXIC_LILY_MIXTURE.get(), 3);
        player.m_8061_(EquipmentSlot.MAINHAND, lily);
        EntityPoisonDragon young = dragon(74);
        // At 74 days the mixture gives PASS, no love, and all three items stay.
        assertEquals(InteractionResult.PASS, young.m_6071_(player, InteractionHand.MAIN_HAND));
        assertFalse(young.m_27593_());
        assertEquals(3, lily.m_41613_());
        EntityPoisonDragon d = dragon(75);
        // At 75 days one item is used, love starts and the player is recorded as its cause.
        assertEquals(InteractionResult.CONSUME, d.m_6071_(player, InteractionHand.MAIN_HAND));
        assertTrue(d.m_27593_());
        assertSame(player, d.getLoveCause());
        assertEquals(2, lily.m_41613_());
        // A dragon already in love refuses a second use and uses no item.
        assertEquals(InteractionResult.PASS, d.m_6071_(player, InteractionHand.MAIN_HAND));
        assertEquals(2, lily.m_41613_());
        // A creative player starts love without using an item.
        player.creative = true;
        EntityPoisonDragon c = dragon(75);
        c.m_6071_(player, InteractionHand.MAIN_HAND);
        assertTrue(c.m_27593_());
        assertEquals(2, lily.m_41613_());
    }

    @Test
    void targetSelectorFollowsShouldTarget() {
        EntityPoisonDragon d = dragon(125);
        // The predicate of the first DragonAITarget goal in the target selector.
        Predicate<LivingEntity> target = d.targetSelector().goals.stream().filter(g -> g.goal() instanceof DragonAITarget)
                .map(g -> ((DragonAITarget<?>) g.goal()).targetPredicate).findFirst().orElseThrow();
        // A 1.2 by 0.8 type matches the poison dragon's size, and a 1.3 wide one does not. With
        // these types, a live same-size dragon is a target, while a dead one, a wider one and a
        // 0-day poison dragon are not.
        EntityType<EntityPoisonDragon> same = EntityType.Builder.<EntityPoisonDragon>m_20704_(EntityPoisonDragon::new, MobCategory.CREATURE)
                .m_20699_(1.2F, 0.8F).m_20712_("other_dragon");
        EntityType<EntityPoisonDragon> wide = EntityType.Builder.<EntityPoisonDragon>m_20704_(EntityPoisonDragon::new, MobCategory.CREATURE)
                .m_20699_(1.3F, 0.8F).m_20712_("wide_dragon");
        EntityType<Mob> prey = EntityType.Builder.<Mob>m_20704_(Mob::new, MobCategory.CREATURE).m_20712_("prey");
        // Prey qualifies only through the FIRE_DRAGON_TARGETS tag added here. A plain zombie is
        // not a target.
        prey.tags.add(IafTagRegistry.FIRE_DRAGON_TARGETS);
        EntityPoisonDragon other = same.create(level), dead = same.create(level);
        dead.m_21153_(0);
        ServerPlayer player = new ServerPlayer(level);
        Mob villager = EntityType.VILLAGER.create(level), preyMob = prey.create(level);
        assertFalse(target.test(null));
        assertTrue(target.test(player));
        assertTrue(target.test(other));
        assertFalse(target.test(dead));
        assertFalse(target.test(wide.create(level)));
        assertFalse(target.test(dragon(0)));
        assertTrue(target.test(villager));
        assertTrue(target.test(preyMob));
        assertFalse(target.test(EntityType.ZOMBIE.create(level)));
        // After m_7105_(true) the player and the tagged prey stay targets, while the other dragon
        // and the villager drop out.
        d.m_7105_(true);
        assertTrue(target.test(player));
        assertFalse(target.test(other));
        assertFalse(target.test(villager));
        assertTrue(target.test(preyMob));
    }

    @Test
    void eggDropAndSoundHooks() {
        EntityPoisonDragon d = dragon(125);
        d.m_6034_(3.5, 64, -2.5);
        UUID owner = UUID.randomUUID();
        d.m_21816_(owner);
        // The egg appears at the parent's position, copies its owner and gets a variant from 0 to
        // 3.
        EntityPoisonEgg egg = (EntityPoisonEgg) d.createEgg(dragon(125));
        assertSame(ModEntities.POISON_EGG.get(), egg.m_6095_());
        assertEquals(3.5, egg.m_20185_());
        assertEquals(64, egg.m_20186_());
        assertEquals(-2.5, egg.m_20189_());
        assertEquals(owner, egg.getOwnerId());
        assertTrue(egg.getPoisonVariant() >= 0 && egg.getPoisonVariant() < 4);
        // The owner comes from the dragon that calls createEgg, not from the mate, so an ownerless
        // caller gives a null owner.
        assertNull(((EntityPoisonEgg) dragon(125).createEgg(d)).getOwnerId());
        d.setPoisonVariant(3);
        assertSame(ModItems.getScaleForVariant(3), d.getVariantScale(3));
        assertSame(ModItems.getEggForVariant(3), d.getVariantEgg(3));
        assertSame(ModItems.POISON_DRAGON_BLOOD.get(), d.getBloodItem());
        assertSame(ModItems.POISON_DRAGON_SKULL.get(), d.getSkull().m_41720_());
        assertEquals(new ResourceLocation("calberio", "entities/dragon/poison_dragon"), d.getDeadLootTable());
        // Roar sound by age: 24 days gives the child roar, 74 the teen roar and 75 the adult roar.
        assertSame(IafSoundRegistry.FIREDRAGON_CHILD_ROAR, dragon(24).getRoarSound());
        assertSame(IafSoundRegistry.FIREDRAGON_TEEN_ROAR, dragon(74).getRoarSound());
        assertSame(IafSoundRegistry.FIREDRAGON_ADULT_ROAR, dragon(75).getRoarSound());
    }
}

/*
 * Registers every item of the mod with Forge through a single deferred item register. The items
 * are variant scales and eggs, four sets of scale armor, malachite materials with armor and tools,
 * poison dragonsteel gear and dragon armor, drops, and a spawn egg. Each static field hands the
 * register a supplier, so the item objects are built only when Forge fires its item registry
 * event; the returned RegistryObject is what other code reads. The malachite and dragonsteel tools
 * are anonymous subclasses that add an on-hit effect, and the malachite ones also add a tooltip
 * line, sharing their hit logic through one private helper. register must be given the mod event
 * bus during setup, and the variant lookup methods can only call get() after registration has run.
 */
package com.calberio.registry;

import com.github.alexthe666.iceandfire.item.ItemDragonArmor;
import com.calberio.item.MalachiteArmorItem;
import com.calberio.item.MalachiteArmorMaterial;
import com.calberio.item.MalachiteToolTier;
import com.calberio.item.PoisonDragonArmorItem;
import com.calberio.item.PoisonDragonEggItem;
import com.calberio.item.PoisonDragonSkullItem;
import com.calberio.item.PoisonDragonboneSwordItem;
import com.calberio.item.PoisonDragonsteelArmorItem;
import com.calberio.item.PoisonDragonsteelArmorMaterial;
import com.calberio.item.PoisonDragonsteelToolTier;
import com.calberio.item.PoisonScaleArmorItem;
import com.calberio.item.PoisonScaleItem;
import com.calberio.item.PoisonSummoningCrystalItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.food.Foods;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Nullable;

/**
 * Holds only static state, and all members are created during class initialization in declaration
 * order when the class is first touched.
 */
public class ModItems {
    /**
     * Every item below goes through this one register under the "calberio" namespace, so each
     * registry name must be unique; registering the same name twice makes the deferred register
     * reject it.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "calberio");

    // Scales — one per variant
    public static final RegistryObject<Item> POISON_SCALE_TOXIC_GREEN  = ITEMS.register("poison_scale_toxic_green",
            () -> new PoisonScaleItem(new Item.Properties()));
    /**
     * The four scales share PoisonScaleItem with default properties and differ only by registry
     * name; getScaleForVariant maps the variant numbers 0 to 3 onto these fields.
     */
    public static final RegistryObject<Item> POISON_SCALE_VENOM_PURPLE = ITEMS.register("poison_scale_venom_purple",
            () -> new PoisonScaleItem(new Item.Properties()));
    public static final RegistryObject<Item> POISON_SCALE_PLAGUE_BLACK = ITEMS.register("poison_scale_plague_black",
            () -> new PoisonScaleItem(new Item.Properties()));
    public static final RegistryObject<Item> POISON_SCALE_ACID_YELLOW  = ITEMS.register("poison_scale_acid_yellow",
            () -> new PoisonScaleItem(new Item.Properties()));

    // Dragon eggs — one per variant
    public static final RegistryObject<Item> TOXIC_GREEN_EGG  = ITEMS.register("toxic_green_egg",
            () -> new PoisonDragonEggItem(0, new Item.Properties().m_41487_(1)));
    /**
     * The first int is the variant index, 0 to 3, in the same order getEggForVariant uses, so
     * venom purple is 1 here and there; changing one without the other makes a variant's egg
     * lookup and the egg's own variant disagree. Each egg's properties also get 1 through
     * m_41487_.
     */
    public static final RegistryObject<Item> VENOM_PURPLE_EGG = ITEMS.register("venom_purple_egg",
            () -> new PoisonDragonEggItem(1, new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> PLAGUE_BLACK_EGG = ITEMS.register("plague_black_egg",
            () -> new PoisonDragonEggItem(2, new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> ACID_YELLOW_EGG  = ITEMS.register("acid_yellow_egg",
            () -> new PoisonDragonEggItem(3, new Item.Properties().m_41487_(1)));

    // Scale armor — Netherite equivalent (4 types × 4 variants = 16 items)
    // Toxic Green
    public static final RegistryObject<Item> TOXIC_GREEN_SCALE_HELMET     = ITEMS.register("toxic_green_scale_helmet",     () -> new PoisonScaleArmorItem(ArmorMaterials.NETHERITE, ArmorItem.Type.HELMET,     "toxic_green",  new Item.Properties()));
    /**
     * All four pieces of a set pass the same variant string and the same NETHERITE material, so
     * the only thing that separates them is the ArmorItem.Type slot; the strings are plain text,
     * so a misspelling still compiles.
     */
    public static final RegistryObject<Item> TOXIC_GREEN_SCALE_CHESTPLATE = ITEMS.register("toxic_green_scale_chestplate", () -> new PoisonScaleArmorItem(ArmorMaterials.NETHERITE, ArmorItem.Type.CHESTPLATE, "toxic_green",  new Item.Properties()));
    public static final RegistryObject<Item> TOXIC_GREEN_SCALE_LEGGINGS   = ITEMS.register("toxic_green_scale_leggings",   () -> new PoisonScaleArmorItem(ArmorMaterials.NETHERITE, ArmorItem.Type.LEGGINGS,   "toxic_green",  new Item.Properties()));
    public static final RegistryObject<Item> TOXIC_GREEN_SCALE_BOOTS      = ITEMS.register("toxic_green_scale_boots",      () -> new PoisonScaleArmorItem(ArmorMaterials.NETHERITE, ArmorItem.Type.BOOTS,      "toxic_green",  new Item.Properties()));
    // Venom Purple
    public static final RegistryObject<Item> VENOM_PURPLE_SCALE_HELMET     = ITEMS.register("venom_purple_scale_helmet",     () -> new PoisonScaleArmorItem(ArmorMaterials.NETHERITE, ArmorItem.Type.HELMET,     "venom_purple", new Item.Properties()));
    public static final RegistryObject<Item> VENOM_PURPLE_SCALE_CHESTPLATE = ITEMS.register("venom_purple_scale_chestplate", () -> new PoisonScaleArmorItem(ArmorMaterials.NETHERITE, ArmorItem.Type.CHESTPLATE, "venom_purple", new Item.Properties()));
    public static final RegistryObject<Item> VENOM_PURPLE_SCALE_LEGGINGS   = ITEMS.register("venom_purple_scale_leggings",   () -> new PoisonScaleArmorItem(ArmorMaterials.NETHERITE, ArmorItem.Type.LEGGINGS,   "venom_purple", new Item.Properties()));
    public static final RegistryObject<Item> VENOM_PURPLE_SCALE_BOOTS      = ITEMS.register("venom_purple_scale_boots",      () -> new PoisonScaleArmorItem(ArmorMaterials.NETHERITE, ArmorItem.Type.BOOTS,      "venom_purple", new Item.Properties()));
    // Plague Black
    public static final RegistryObject<Item> PLAGUE_BLACK_SCALE_HELMET     = ITEMS.register("plague_black_scale_helmet",     () -> new PoisonScaleArmorItem(ArmorMaterials.NETHERITE, ArmorItem.Type.HELMET,     "plague_black", new Item.Properties()));
    public static final RegistryObject<Item> PLAGUE_BLACK_SCALE_CHESTPLATE = ITEMS.register("plague_black_scale_chestplate", () -> new PoisonScaleArmorItem(ArmorMaterials.NETHERITE, ArmorItem.Type.CHESTPLATE, "plague_black", new Item.Properties()));
    public static final RegistryObject<Item> PLAGUE_BLACK_SCALE_LEGGINGS   = ITEMS.register("plague_black_scale_leggings",   () -> new PoisonScaleArmorItem(ArmorMaterials.NETHERITE, ArmorItem.Type.LEGGINGS,   "plague_black", new Item.Properties()));
    public static final RegistryObject<Item> PLAGUE_BLACK_SCALE_BOOTS      = ITEMS.register("plague_black_scale_boots",      () -> new PoisonScaleArmorItem(ArmorMaterials.NETHERITE, ArmorItem.Type.BOOTS,      "plague_black", new Item.Properties()));
    // Acid Yellow
    public static final RegistryObject<Item> ACID_YELLOW_SCALE_HELMET     = ITEMS.register("acid_yellow_scale_helmet",     () -> new PoisonScaleArmorItem(ArmorMaterials.NETHERITE, ArmorItem.Type.HELMET,     "acid_yellow", new Item.Properties()));
    public static final RegistryObject<Item> ACID_YELLOW_SCALE_CHESTPLATE = ITEMS.register("acid_yellow_scale_chestplate", () -> new PoisonScaleArmorItem(ArmorMaterials.NETHERITE, ArmorItem.Type.CHESTPLATE, "acid_yellow", new Item.Properties()));
    public static final RegistryObject<Item> ACID_YELLOW_SCALE_LEGGINGS   = ITEMS.register("acid_yellow_scale_leggings",   () -> new PoisonScaleArmorItem(ArmorMaterials.NETHERITE, ArmorItem.Type.LEGGINGS,   "acid_yellow", new Item.Properties()));
    public static final RegistryObject<Item> ACID_YELLOW_SCALE_BOOTS      = ITEMS.register("acid_yellow_scale_boots",      () -> new PoisonScaleArmorItem(ArmorMaterials.NETHERITE, ArmorItem.Type.BOOTS,      "acid_yellow", new Item.Properties()));

    // Malachite
    public static final RegistryObject<Item> RAW_MALACHITE     = ITEMS.register("raw_malachite",     () -> new Item(new Item.Properties()));
    /**
     * Raw malachite, ingot and nugget are plain Item instances with default properties and no
     * overrides, so they carry no behavior of their own.
     */
    public static final RegistryObject<Item> MALACHITE_INGOT   = ITEMS.register("malachite_ingot",   () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MALACHITE_NUGGET  = ITEMS.register("malachite_nugget",  () -> new Item(new Item.Properties()));
    /**
     * The four malachite armor pieces share MalachiteArmorMaterial.MALACHITE, so the set's
     * material values are changed in that one place rather than per piece.
     */
    public static final RegistryObject<Item> MALACHITE_HELMET      = ITEMS.register("malachite_helmet",
            () -> new MalachiteArmorItem(MalachiteArmorMaterial.MALACHITE, ArmorItem.Type.HELMET,     new Item.Properties()));
    public static final RegistryObject<Item> MALACHITE_CHESTPLATE  = ITEMS.register("malachite_chestplate",
            () -> new MalachiteArmorItem(MalachiteArmorMaterial.MALACHITE, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> MALACHITE_LEGGINGS    = ITEMS.register("malachite_leggings",
            () -> new MalachiteArmorItem(MalachiteArmorMaterial.MALACHITE, ArmorItem.Type.LEGGINGS,    new Item.Properties()));
    public static final RegistryObject<Item> MALACHITE_BOOTS       = ITEMS.register("malachite_boots",
            () -> new MalachiteArmorItem(MalachiteArmorMaterial.MALACHITE, ArmorItem.Type.BOOTS,       new Item.Properties()));
    /**
     * The int and float after the tier are modifiers on top of the tier and the base attributes:
     * -2.4 on a base attack speed of 4.0 gives 1.6 attacks per second, and 3 is added to the
     * tier's damage bonus.
     */
    public static final RegistryObject<Item> MALACHITE_SWORD = ITEMS.register("malachite_sword",
            () -> new SwordItem(MalachiteToolTier.INSTANCE, 3, -2.4f, new Item.Properties()) {
                // The hit override runs applyMalachiteToolHit first and then delegates to super
                // with the same arguments, so the base hit handling still happens and its boolean
                // is returned unchanged.
                @Override public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
                    applyMalachiteToolHit(target, attacker); return super.m_7579_(stack, target, attacker); }
                // The tooltip override calls super first so the standard lines come before the
                // added one; the added line is a Component made by m_237115_ from a key shared by
                // all five malachite tools, styled with ChatFormatting.GREEN through m_130940_.
                @Override public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
                    super.m_7373_(stack, level, tooltip, flag); tooltip.add(Component.m_237115_("item.calberio.malachite_tools.desc").m_130940_(ChatFormatting.GREEN)); }
            });
    /**
     * Same two overrides as the sword, repeated per tool; the -2.8 speed modifier leaves 4.0 - 2.8
     * = 1.2 attacks per second.
     */
    public static final RegistryObject<Item> MALACHITE_PICKAXE = ITEMS.register("malachite_pickaxe",
            () -> new PickaxeItem(MalachiteToolTier.INSTANCE, 1, -2.8f, new Item.Properties()) {
                @Override public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
                    applyMalachiteToolHit(target, attacker); return super.m_7579_(stack, target, attacker); }
                @Override public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
                    super.m_7373_(stack, level, tooltip, flag); tooltip.add(Component.m_237115_("item.calberio.malachite_tools.desc").m_130940_(ChatFormatting.GREEN)); }
            });
    /**
     * The axe takes a float damage modifier of 6.0 and a slower -3.1 speed, which gives 0.9
     * attacks per second. Its overrides match the other malachite tools, so any change to the hit
     * or tooltip behavior has to be made in all five.
     */
    public static final RegistryObject<Item> MALACHITE_AXE = ITEMS.register("malachite_axe",
            () -> new AxeItem(MalachiteToolTier.INSTANCE, 6.0f, -3.1f, new Item.Properties()) {
                @Override public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
                    applyMalachiteToolHit(target, attacker); return super.m_7579_(stack, target, attacker); }
                @Override public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
                    super.m_7373_(stack, level, tooltip, flag); tooltip.add(Component.m_237115_("item.calberio.malachite_tools.desc").m_130940_(ChatFormatting.GREEN)); }
            });
    /**
     * Damage modifier 1.5 and speed -3.0, so 1.0 attacks per second.
     */
    public static final RegistryObject<Item> MALACHITE_SHOVEL = ITEMS.register("malachite_shovel",
            () -> new ShovelItem(MalachiteToolTier.INSTANCE, 1.5f, -3.0f, new Item.Properties()) {
                @Override public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
                    applyMalachiteToolHit(target, attacker); return super.m_7579_(stack, target, attacker); }
                @Override public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
                    super.m_7373_(stack, level, tooltip, flag); tooltip.add(Component.m_237115_("item.calberio.malachite_tools.desc").m_130940_(ChatFormatting.GREEN)); }
            });
    /**
     * The negative damage modifier of -1 lowers the tier's bonus by one, and the -1.0 speed leaves
     * 3.0 attacks per second, the fastest of the malachite tools.
     */
    public static final RegistryObject<Item> MALACHITE_HOE = ITEMS.register("malachite_hoe",
            () -> new HoeItem(MalachiteToolTier.INSTANCE, -1, -1.0f, new Item.Properties()) {
                @Override public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
                    applyMalachiteToolHit(target, attacker); return super.m_7579_(stack, target, attacker); }
                @Override public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
                    super.m_7373_(stack, level, tooltip, flag); tooltip.add(Component.m_237115_("item.calberio.malachite_tools.desc").m_130940_(ChatFormatting.GREEN)); }
            });
    // Extra damage to already poisoned targets or those of the checked mob type, then poison
    private static void applyMalachiteToolHit(LivingEntity target, LivingEntity attacker) {
        // The check runs before the effect is added below. A first hit on a target without
        // f_19614_ gets no bonus, while a second hit inside the 80 ticks set below does. A target
        // whose m_6336_ equals MobType.f_21642_ gets the bonus on every hit.
        if (target.m_21023_(MobEffects.f_19614_) || target.m_6336_() == MobType.f_21642_) {
            // The 2.0 bonus is a separate m_6469_ call with a source built from the attacker,
            // dealt in addition to the tool's own attack damage. That hit has just made the target
            // invulnerable, so f_19802_ is cleared first or the bonus would be discarded.
            target.f_19802_ = 0;
            target.m_6469_(attacker.m_269291_().m_269425_(), 2.0f);
        }
        // Runs on every hit whether or not the bonus fired. The MobEffectInstance lasts 80 ticks,
        // which is 4 seconds at 20 ticks per second, at amplifier 0, the lowest level, and the
        // attacker is passed to m_147207_ along with it.
        target.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 80, 0), attacker);
    }

    // Poison dragonbone sword
    public static final RegistryObject<Item> POISON_DRAGONBONE_SWORD = ITEMS.register("poison_dragonbone_sword",
            () -> new PoisonDragonboneSwordItem(new Item.Properties()));

    // Poisondragonsteel
    public static final RegistryObject<Item> POISON_DRAGONSTEEL_INGOT = ITEMS.register("poison_dragonsteel_ingot",
            () -> new Item(new Item.Properties()));

    /**
     * All four pieces share PoisonDragonsteelArmorMaterial.POISON_DRAGONSTEEL, and each calls
     * m_41486_ on its properties, as the dragonsteel tools below do too.
     */
    public static final RegistryObject<Item> POISON_DRAGONSTEEL_HELMET     = ITEMS.register("poison_dragonsteel_helmet",
            () -> new PoisonDragonsteelArmorItem(PoisonDragonsteelArmorMaterial.POISON_DRAGONSTEEL, ArmorItem.Type.HELMET,     new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> POISON_DRAGONSTEEL_CHESTPLATE = ITEMS.register("poison_dragonsteel_chestplate",
            () -> new PoisonDragonsteelArmorItem(PoisonDragonsteelArmorMaterial.POISON_DRAGONSTEEL, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> POISON_DRAGONSTEEL_LEGGINGS   = ITEMS.register("poison_dragonsteel_leggings",
            () -> new PoisonDragonsteelArmorItem(PoisonDragonsteelArmorMaterial.POISON_DRAGONSTEEL, ArmorItem.Type.LEGGINGS,   new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> POISON_DRAGONSTEEL_BOOTS      = ITEMS.register("poison_dragonsteel_boots",
            () -> new PoisonDragonsteelArmorItem(PoisonDragonsteelArmorMaterial.POISON_DRAGONSTEEL, ArmorItem.Type.BOOTS,      new Item.Properties().m_41486_()));

    // Poisondragonsteel Dragon Armor (FIRE type)
    public static final RegistryObject<Item> POISON_DRAGONSTEEL_DRAGON_ARMOR_HEAD  = ITEMS.register("poison_dragonsteel_dragon_armor_head",
            () -> new PoisonDragonArmorItem(ItemDragonArmor.DragonArmorType.FIRE, 0));
    /**
     * Every piece passes DragonArmorType.FIRE, and the int is a slot index from 0 to 3 that
     * follows the head, neck, body, tail order of the registry names. Unlike the other items here,
     * these constructors take no Item.Properties.
     */
    public static final RegistryObject<Item> POISON_DRAGONSTEEL_DRAGON_ARMOR_NECK = ITEMS.register("poison_dragonsteel_dragon_armor_neck",
            () -> new PoisonDragonArmorItem(ItemDragonArmor.DragonArmorType.FIRE, 1));
    public static final RegistryObject<Item> POISON_DRAGONSTEEL_DRAGON_ARMOR_BODY = ITEMS.register("poison_dragonsteel_dragon_armor_body",
            () -> new PoisonDragonArmorItem(ItemDragonArmor.DragonArmorType.FIRE, 2));
    public static final RegistryObject<Item> POISON_DRAGONSTEEL_DRAGON_ARMOR_TAIL = ITEMS.register("poison_dragonsteel_dragon_armor_tail",
            () -> new PoisonDragonArmorItem(ItemDragonArmor.DragonArmorType.FIRE, 3));

    // Poisondragonsteel Tools
    public static final RegistryObject<Item> POISON_DRAGONSTEEL_SWORD = ITEMS.register("poison_dragonsteel_sword",
            () -> new SwordItem(PoisonDragonsteelToolTier.INSTANCE, 24, -2.4f, new Item.Properties().m_41486_()) {
                // The dragonsteel overrides differ from the malachite ones: there is no
                // bonus-damage check and no tooltip, and each hit adds f_19614_ for 100 ticks (5
                // seconds) at amplifier 0 before super runs. The sword pairs a damage modifier of
                // 24 with 1.6 attacks per second.
                @Override public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
                    target.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 100, 0), attacker);
                    return super.m_7579_(stack, target, attacker);
                }
            });
    /**
     * The pickaxe's modifier of 25 is one above the sword's, and its -2.8 speed gives 1.2 attacks
     * per second; the hit override repeats the sword's.
     */
    public static final RegistryObject<Item> POISON_DRAGONSTEEL_PICKAXE = ITEMS.register("poison_dragonsteel_pickaxe",
            () -> new PickaxeItem(PoisonDragonsteelToolTier.INSTANCE, 25, -2.8f, new Item.Properties().m_41486_()) {
                @Override public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
                    target.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 100, 0), attacker);
                    return super.m_7579_(stack, target, attacker);
                }
            });
    /**
     * The axe carries the largest damage modifier, 29.0, and its -3.0 speed gives 1.0 attacks per
     * second.
     */
    public static final RegistryObject<Item> POISON_DRAGONSTEEL_AXE = ITEMS.register("poison_dragonsteel_axe",
            () -> new AxeItem(PoisonDragonsteelToolTier.INSTANCE, 29.0f, -3.0f, new Item.Properties().m_41486_()) {
                @Override public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
                    target.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 100, 0), attacker);
                    return super.m_7579_(stack, target, attacker);
                }
            });
    /**
     * A damage modifier of 25.5 with 1.0 attacks per second, plus the same 100-tick hit effect.
     */
    public static final RegistryObject<Item> POISON_DRAGONSTEEL_SHOVEL = ITEMS.register("poison_dragonsteel_shovel",
            () -> new ShovelItem(PoisonDragonsteelToolTier.INSTANCE, 25.5f, -3.0f, new Item.Properties().m_41486_()) {
                @Override public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
                    target.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 100, 0), attacker);
                    return super.m_7579_(stack, target, attacker);
                }
            });
    /**
     * The hoe keeps a damage modifier of only 1 at 1.0 attacks per second, far below the other
     * dragonsteel tools, yet its hit still applies the same 100-tick effect.
     */
    public static final RegistryObject<Item> POISON_DRAGONSTEEL_HOE = ITEMS.register("poison_dragonsteel_hoe",
            () -> new HoeItem(PoisonDragonsteelToolTier.INSTANCE, 1, -3.0f, new Item.Properties().m_41486_()) {
                @Override public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
                    target.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 100, 0), attacker);
                    return super.m_7579_(stack, target, attacker);
                }
            });

    // Poison Dragon blood, flesh and heart
    public static final RegistryObject<Item> POISON_DRAGON_BLOOD  = ITEMS.register("poison_dragon_blood",
            () -> new Item(new Item.Properties()));
    /**
     * Flesh passes the vanilla Foods.f_38804_ constant to m_41489_, so it shares that existing
     * definition instead of building one here. Blood and heart keep default properties.
     */
    public static final RegistryObject<Item> POISON_DRAGON_FLESH  = ITEMS.register("poison_dragon_flesh",
            () -> new Item(new Item.Properties().m_41489_(Foods.f_38804_)));
    public static final RegistryObject<Item> POISON_DRAGON_HEART  = ITEMS.register("poison_dragon_heart",
            () -> new Item(new Item.Properties()));

    // Poison Summoning Crystal
    public static final RegistryObject<Item> POISON_SUMMONING_CRYSTAL = ITEMS.register("poison_summoning_crystal",
            () -> new PoisonSummoningCrystalItem(new Item.Properties().m_41487_(1)));

    // Poison Dragon Skull
    public static final RegistryObject<Item> POISON_DRAGON_SKULL = ITEMS.register("poison_dragon_skull",
            () -> new PoisonDragonSkullItem(new Item.Properties().m_41487_(1)));

    // Toxic Lily Mixture
    public static final RegistryObject<Item> TOXIC_LILY_MIXTURE = ITEMS.register("toxic_lily_mixture",
            () -> new Item(new Item.Properties()));

    // Poison Dragon spawn egg
    public static final RegistryObject<Item> POISON_DRAGON_SPAWN_EGG = ITEMS.register("poison_dragon_spawn_egg",
            () -> new ForgeSpawnEggItem(
                    ModEntities.POISON_DRAGON,
                    0x1E5E1E, 0xCCFF33,
                    new Item.Properties()));

    /** Returns the scale item for the given dragon variant; unknown variants give the toxic green scale. */
    public static Item getScaleForVariant(int variant) {
        // Variant 0 and any value outside 1 to 3, for example -1 or 7, fall to the default and
        // return the toxic green scale, so no variant number is rejected. The get() calls require
        // item registration to have run already.
        return switch (variant) {
            case 1  -> POISON_SCALE_VENOM_PURPLE.get();
            case 2  -> POISON_SCALE_PLAGUE_BLACK.get();
            case 3  -> POISON_SCALE_ACID_YELLOW.get();
            default -> POISON_SCALE_TOXIC_GREEN.get();
        };
    }

    /**
     * Returns the dragon egg item for the given dragon variant; unknown variants give the toxic green egg.
     */
    public static Item getEggForVariant(int variant) {
        // Uses the same mapping as getScaleForVariant and the indices given to the egg
        // constructors above. For example, variant 2 returns PLAGUE_BLACK_EGG, which was built
        // with 2, while variant 4 returns the toxic green egg, which was built with 0.
        return switch (variant) {
            case 1  -> VENOM_PURPLE_EGG.get();
            case 2  -> PLAGUE_BLACK_EGG.get();
            case 3  -> ACID_YELLOW_EGG.get();
            default -> TOXIC_GREEN_EGG.get();
        };
    }

    /**
     * Call this once with the mod's event bus while the mod is being constructed, before the item
     * registry event fires. Otherwise none of the suppliers above run and every get() on these
     * fields fails.
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}

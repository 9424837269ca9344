/*
 * Checks the client models, textures and number tables of the mod's armor and tools, loading
 * registries once through StandInServer.load. Scale armor is looked up by its variant_scale_piece
 * id to check its texture path and whether its model is the inner one. Dragonsteel armor is
 * checked against the two shared models from ModelPoisonDragonsteelArmor. assertMaterial and
 * assertTier read every value of a material or tier into arrays compared in one step.
 */
package com.calberio.item;

import static com.calberio.registry.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.calberio.client.model.ModelPoisonDragonsteelArmor;
import com.github.alexthe666.iceandfire.client.model.armor.ModelFireDragonScaleArmor;
import java.util.List;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

class ArmorItemsTest {
    @BeforeAll
    static void load() { StandInServer.load(); }

    /**
     * initializeClient hands its extensions to a callback, so a one-element array carries them out
     * of the lambda; the model is then asked for the item's own slot, with the entity and default
     * model passed as null.
     */
    static HumanoidModel<?> model(Item item) {
        IClientItemExtensions[] ext = new IClientItemExtensions[1];
        item.initializeClient(e -> ext[0] = e);
        EquipmentSlot slot = ((ArmorItem) item).getType().slot;
        return ext[0].getHumanoidArmorModel(null, new ItemStack(item), slot, null);
    }

    @Test
    void scaleArmorTexturesAndModelByVariantAndSlot() {
        for (String variant : List.of("toxic_green", "venom_purple", "plague_black", "acid_yellow")) {
            for (String piece : List.of("helmet", "chestplate", "leggings", "boots")) {
                ArmorItem item = (ArmorItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation("calberio", variant + "_scale_" + piece));
                boolean legs = piece.equals("leggings");
                // Leggings use the _legs texture and the inner model, while the other three pieces
                // share the plain texture and an outer model.
                assertEquals("calberio:textures/models/armor/armor_" + variant + (legs ? "_legs.png" : ".png"), item.getArmorTexture(new ItemStack(item), null, item.getType().slot, null));
                assertEquals(legs, ((ModelFireDragonScaleArmor) model(item)).inner);
            }
        }
    }

    @Test
    void dragonsteelArmorUsesSharedInnerModelForLegsOnly() {
        HumanoidModel<?> inner = ModelPoisonDragonsteelArmor.getInstance(EquipmentSlot.LEGS), outer = ModelPoisonDragonsteelArmor.getInstance(EquipmentSlot.HEAD);
        // getInstance gives one model for LEGS and a different one for HEAD, and each dragonsteel
        // item must return that same instance.
        assertNotSame(inner, outer);
        assertSame(inner, model(POISON_DRAGONSTEEL_LEGGINGS.get()));
        for (Item item : List.of(POISON_DRAGONSTEEL_HELMET.get(), POISON_DRAGONSTEEL_CHESTPLATE.get(), POISON_DRAGONSTEEL_BOOTS.get())) assertSame(outer, model(item));
    }

    // Durability then defense, each in type order: helmet, chestplate, leggings, boots.
    static void assertMaterial(RegistryObject<Item> piece, int[] numbers, Item repair) {
        ArmorMaterial m = ((ArmorItem) piece.get()).getMaterial();
        // Slots 0 to 3 hold durability and 4 to 7 hold defense, indexed by ordinal, so this relies
        // on ArmorItem.Type listing helmet first and boots last.
        int[] got = new int[8];
        for (ArmorItem.Type t : ArmorItem.Type.values()) {
            got[t.ordinal()] = m.m_266425_(t);
            got[t.ordinal() + 4] = m.m_7366_(t);
        }
        assertArrayEquals(numbers, got);
        // The repair ingredient must match exactly one item, the set's ingot.
        assertEquals(List.of(repair), m.m_6230_().items);
    }

    static void assertTier(RegistryObject<Item> tool, float[] numbers, Item repair) {
        Tier t = ((TieredItem) tool.get()).getTier();
        // The five tier values are compared in the order they are read here.
        assertArrayEquals(numbers, new float[]{t.m_6609_(), t.m_6624_(), t.m_6631_(), t.m_6604_(), t.m_6601_()});
        assertEquals(List.of(repair), t.m_6282_().items);
    }

    @Test
    void materialsAndTiersGiveTheirNumbers() {
        // Malachite boots stand for the whole malachite material: 165, 240, 225, 195 durability
        // and 2, 5, 4, 2 defense.
        assertMaterial(MALACHITE_BOOTS, new int[]{165, 240, 225, 195, 2, 5, 4, 2}, MALACHITE_INGOT.get());
        assertMaterial(POISON_DRAGONSTEEL_HELMET, new int[]{550, 800, 750, 650, 7, 12, 9, 6}, POISON_DRAGONSTEEL_INGOT.get());
        assertTier(MALACHITE_AXE, new float[]{460, 8.5F, 1.5F, 2, 18}, MALACHITE_INGOT.get());
        assertTier(POISON_DRAGONSTEEL_SWORD, new float[]{8000, 13, 0, 5, 25}, POISON_DRAGONSTEEL_INGOT.get());
    }
}

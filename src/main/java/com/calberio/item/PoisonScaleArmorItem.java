/*
 * Armor piece that keeps a variant string and uses it on the client to pick both its model and its
 * texture. The model is a ModelFireDragonScaleArmor in inner mode for the legs slot, and the
 * texture path appends the variant plus a legs suffix when needed.
 */
package com.calberio.item;

import com.github.alexthe666.iceandfire.client.model.armor.ModelFireDragonScaleArmor;

import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;

public class PoisonScaleArmorItem extends ArmorItem {
    private final String variant;

    public PoisonScaleArmorItem(ArmorMaterial material, Type type, String variant, Properties properties) {
        super(material, type, properties);

        this.variant = variant;
    }

    public String getVariant() {
        return this.variant;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> provider) {
        provider.accept(new IClientItemExtensions() {
            @NotNull
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(
                    LivingEntity entityLiving,
                    ItemStack itemStack,
                    EquipmentSlot armorSlot,
                    HumanoidModel<?> _default) {

                // Only the legs slot uses the inner model; every other slot gets the outer one,
                // and a new model object is made on each call.
                boolean isInner = armorSlot == EquipmentSlot.LEGS;

                return new ModelFireDragonScaleArmor(isInner);
            }
        });
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        // For variant v, legs give calberio:textures/models/armor/armor_v_legs.png and any other
        // slot gives armor_v.png.
        String suffix = (slot == EquipmentSlot.LEGS) ? "_legs.png" : ".png";

        return "calberio:textures/models/armor/armor_" + this.variant + suffix;
    }
}

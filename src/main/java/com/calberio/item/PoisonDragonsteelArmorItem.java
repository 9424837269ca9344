/*
 * An armor item of the poison dragonsteel set that swaps the humanoid armor model on the client.
 * initializeClient registers client extensions whose model hook returns the shared
 * ModelPoisonDragonsteelArmor instance for the worn slot.
 */
package com.calberio.item;

import com.calberio.client.model.ModelPoisonDragonsteelArmor;

import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;

public class PoisonDragonsteelArmorItem extends ArmorItem {

    public PoisonDragonsteelArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(material, type, properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> provider) {
        // The hook ignores the wearer, the stack and the _default model, so the model depends only
        // on armorSlot.
        provider.accept(new IClientItemExtensions() {
            @NotNull
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(
                    LivingEntity entityLiving,
                    ItemStack itemStack,
                    EquipmentSlot armorSlot,
                    HumanoidModel<?> _default) {

                // Leggings get the shared inner model, every other slot the shared outer one.
                return ModelPoisonDragonsteelArmor.getInstance(armorSlot);
            }
        });
    }
}

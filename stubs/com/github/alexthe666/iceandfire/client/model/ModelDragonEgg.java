// Stand-in for Ice and Fire (host): the dragon egg model.
package com.github.alexthe666.iceandfire.client.model;

import com.github.alexthe666.citadel.client.model.AdvancedEntityModel;
import net.minecraft.world.entity.Entity;

public class ModelDragonEgg<T extends Entity> extends AdvancedEntityModel<T> {
}

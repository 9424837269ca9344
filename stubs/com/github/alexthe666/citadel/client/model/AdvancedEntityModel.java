// Stand-in for Citadel (host): the base of animated entity models (drawing records itself, see EntityModel).
package com.github.alexthe666.citadel.client.model;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Entity;

public abstract class AdvancedEntityModel<T extends Entity> extends EntityModel<T> {
}

// Stand-in for Citadel (host): a model read from a Tabula container, with its animator.
package com.github.alexthe666.citadel.client.model;

import com.github.alexthe666.citadel.client.model.container.TabulaModelContainer;
import net.minecraft.world.entity.Entity;

public class TabulaModel<T extends Entity> extends AdvancedEntityModel<T> {
    public final TabulaModelContainer container;
    public final ITabulaModelAnimator animator;

    public TabulaModel(TabulaModelContainer container, ITabulaModelAnimator animator) {
        this.container = container;
        this.animator = animator;
    }
}

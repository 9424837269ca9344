// Stand-in for Ice and Fire (host): client models shared by the dragon renderers.
package com.github.alexthe666.iceandfire.client;

import com.github.alexthe666.citadel.client.model.TabulaModel;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;

public class IafClientSetup {
    public static TabulaModel<EntityDragonBase> FIRE_DRAGON_BASE_MODEL;
}

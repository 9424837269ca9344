/*
 * Renderer for poison dragons, built on Ice and Fire's dragon renderer and fire dragon model. The
 * constructor replaces Ice and Fire's armour layer with this mod's armour layer and adds the
 * glowing eye layer. Texture selection picks one of four colour variants and switches to a
 * sleeping texture while m_5803_ is true.
 */
package com.calberio.client.renderer;

import com.github.alexthe666.citadel.client.model.AdvancedEntityModel;
import com.github.alexthe666.citadel.client.model.TabulaModel;
import com.github.alexthe666.citadel.client.model.container.TabulaModelContainer;
import com.github.alexthe666.iceandfire.client.IafClientSetup;
import com.github.alexthe666.iceandfire.client.model.animator.FireDragonTabulaModelAnimator;
import com.github.alexthe666.iceandfire.client.model.util.TabulaModelHandlerHelper;
import com.github.alexthe666.iceandfire.client.render.entity.RenderDragonBase;
import com.github.alexthe666.iceandfire.client.render.entity.layer.LayerDragonArmor;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.calberio.entity.EntityPoisonDragon;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class PoisonDragonRenderer extends RenderDragonBase {

    /**
     * Indexed by poison variant. It must match TEXTURES_SLEEPING in length and order.
     */
    private static final ResourceLocation[] TEXTURES = {
            new ResourceLocation("calberio", "textures/models/poisondragon/poison_toxic_green.png"),
            new ResourceLocation("calberio", "textures/models/poisondragon/poison_venom_purple.png"),
            new ResourceLocation("calberio", "textures/models/poisondragon/poison_plague_black.png"),
            new ResourceLocation("calberio", "textures/models/poisondragon/poison_acid_yellow.png")
    };

    private static final ResourceLocation[] TEXTURES_SLEEPING = {
            new ResourceLocation("calberio", "textures/models/poisondragon/poison_toxic_green_sleeping.png"),
            new ResourceLocation("calberio", "textures/models/poisondragon/poison_venom_purple_sleeping.png"),
            new ResourceLocation("calberio", "textures/models/poisondragon/poison_plague_black_sleeping.png"),
            new ResourceLocation("calberio", "textures/models/poisondragon/poison_acid_yellow_sleeping.png")
    };

    public PoisonDragonRenderer(EntityRendererProvider.Context context) {
        // The renderer is built with whatever getOrLoadModel returns, including null when loading
        // fails.
        super(context, getOrLoadModel(), 0);

        // Every LayerDragonArmor left by the base constructor is removed, so armour drawing falls
        // to LayerPoisonDragonArmorLayer, added below.
        this.f_115291_.removeIf((RenderLayer<EntityDragonBase, AdvancedEntityModel<EntityDragonBase>> layer) -> layer instanceof LayerDragonArmor);

        // Layers run in the order they are added, so the eyes are drawn before the armour.
        this.m_115326_(new LayerPoisonDragonEyes(this));
        this.m_115326_(new LayerPoisonDragonArmorLayer(this));
    }

    private static AdvancedEntityModel<EntityDragonBase> getOrLoadModel() {
        // Reuses Ice and Fire's shared fire dragon model when it is set. Otherwise it loads the
        // ground Tabula model directly with the fire dragon animator. Any exception during loading
        // is printed and becomes a null model.
        if (IafClientSetup.FIRE_DRAGON_BASE_MODEL != null) {
            return (AdvancedEntityModel<EntityDragonBase>) IafClientSetup.FIRE_DRAGON_BASE_MODEL;
        } else {
            try {
                TabulaModelContainer container = TabulaModelHandlerHelper.loadTabulaModel("/assets/iceandfire/models/tabula/firedragon/firedragon_Ground");
                TabulaModel model = new TabulaModel(container, new FireDragonTabulaModelAnimator());
                return (AdvancedEntityModel<EntityDragonBase>) model;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public ResourceLocation getTextureLocation(EntityDragonBase entity) {
        int variant = 0;
        if (entity instanceof EntityPoisonDragon pd) {
            variant = pd.getPoisonVariant();
        }
        // Out-of-range variants fall back to 0, so variant 5 or -1 gives the toxic green texture.
        // Any dragon that is not an EntityPoisonDragon also uses variant 0.
        if (variant < 0 || variant >= TEXTURES.length) variant = 0;

        // Both arrays are read with the same index: for example, variant 2 gives plague_black, or
        // plague_black_sleeping while m_5803_ is true.
        return entity.m_5803_() ? TEXTURES_SLEEPING[variant] : TEXTURES[variant];
    }

    @Override
    public ResourceLocation m_5478_(EntityDragonBase entity) {
        return getTextureLocation(entity);
    }
}

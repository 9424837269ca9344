/*
 * Checks the client side of the poison dragon content against a level from StandInServer: the
 * renderers and layers found in RENDERERS, the forge menu screen, block render layers, and the
 * texture each renderer picks for each variant and state. The static fields level and dragons are
 * set once in load and reused by every test, so load must run first. The helper dragon builds
 * poison dragons with a given variant and sleep flag. The helper drawn flattens a
 * MultiBufferSource into one "render type, texture, light" string per draw, so each test compares
 * a single list. OtherDragon is a second EntityDragonBase subclass that shows what the renderer
 * and armour layer do for a dragon that is not an EntityPoisonDragon.
 */
package com.calberio.client;

import static net.minecraftforge.client.event.EntityRenderersEvent.RENDERERS;
import static org.junit.jupiter.api.Assertions.*;

import com.calberio.client.gui.GuiPoisonForge;
import com.calberio.client.renderer.*;
import com.calberio.entity.EntityPoisonDragon;
import com.calberio.entity.EntityPoisonDragonCharge;
import com.calberio.entity.EntityPoisonDragonSkull;
import com.calberio.entity.EntityPoisonEgg;
import com.calberio.inventory.ContainerPoisonForge;
import com.calberio.item.MalachiteArmorMaterial;
import com.calberio.item.PoisonDragonsteelArmorMaterial;
import com.calberio.registry.ModBlocks;
import com.calberio.registry.ModEntities;
import com.calberio.registry.ModItems;
import com.calberio.registry.ModMenuTypes;
import com.github.alexthe666.citadel.animation.Animation;
import com.github.alexthe666.citadel.client.model.TabulaModel;
import com.github.alexthe666.iceandfire.client.model.animator.FireDragonTabulaModelAnimator;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.entity.EntityDragonEgg;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import java.util.stream.IntStream;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import org.joml.Quaternionf;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

class ClientRenderersTest {
    /**
     * Shared prefix of every expected calberio texture path.
     */
    static final String T = "calberio:textures/models/";
    /**
     * Every entity built in this class lives in this one level, so load must run before any helper
     * or OtherDragon is constructed.
     */
    static ServerLevel level;
    /**
     * The poison dragon renderer taken from the registry. Its layer list f_115291_ is reached by
     * index later: 0 is the eyes layer and 1 is the armour layer, the order asserted in the first
     * test.
     */
    static PoisonDragonRenderer dragons;

    @BeforeAll
    static void load() {
        level = StandInServer.newLevel(false);
        dragons = (PoisonDragonRenderer) RENDERERS.get(ModEntities.POISON_DRAGON.get());
    }

    static List<String> drawn(MultiBufferSource b) {
        // Output runs in buffer order, then draw order within each buffer, so expected lists
        // depend on the order in which the renderer opens buffers. Example entry: "eyes
        // calberio:textures/models/poisondragon/poison_eyes.png 15728640".
        return b.buffers.stream().flatMap(v -> v.draws.stream().map(d -> v.type.name() + " " + v.type.texture() + " " + d.light())).toList();
    }

    /**
     * The dragon is never added to the level. It only carries the sleep flag and variant that the
     * renderer and layers read.
     */
    static EntityPoisonDragon dragon(int variant, boolean sleeping) {
        EntityPoisonDragon d = new EntityPoisonDragon(level);
        d.sleeping = sleeping;
        d.setPoisonVariant(variant);
        return d;
    }

    @Test
    void clientSetupRegistersRenderersScreenAndLayers() {
        // Order matters here because the eyes and armour tests fetch their layers by position.
        assertEquals(List.of(LayerPoisonDragonEyes.class, LayerPoisonDragonArmorLayer.class), dragons.f_115291_.stream().map(Object::getClass).toList());
        TabulaModel<?> model = (TabulaModel<?>) dragons.model;
        assertEquals("/assets/iceandfire/models/tabula/firedragon/firedragon_Ground", model.container.name());
        assertInstanceOf(FireDragonTabulaModelAnimator.class, model.animator);
        MultiBufferSource buffers = new MultiBufferSource();
        // Variant 2, awake, at light 7. The body is drawn with entity_cutout and the plague_black
        // texture at the light passed in. The eyes layer adds a second draw at 15728640 rather
        // than at 7.
        dragons.m_7392_(dragon(2, false), 0F, 0F, new PoseStack(), buffers, 7);
        assertEquals(List.of("entity_cutout " + T + "poisondragon/poison_plague_black.png 7", "eyes " + T + "poisondragon/poison_eyes.png 15728640"), drawn(buffers));
        assertInstanceOf(PoisonEggRenderer.class, RENDERERS.get(ModEntities.POISON_EGG.get()));
        // ContainerPoisonForge is built from this position and level, so the forge core is placed
        // there first.
        level.m_7731_(BlockPos.f_121853_, ModBlocks.POISON_FORGE_CORE.get().m_49966_(), 3);
        ServerPlayer player = new ServerPlayer(level);
        ContainerPoisonForge menu = new ContainerPoisonForge(1, player.m_150109_(), BlockPos.f_121853_, level);
        // The screen made for the registered menu type must be a GuiPoisonForge that holds this
        // exact menu object.
        GuiPoisonForge screen = (GuiPoisonForge) MenuScreens.create(ModMenuTypes.POISON_FORGE_MENU.get(), menu, player.m_150109_(), Component.m_237113_("forge"));
        assertSame(menu, screen.f_97732_);
        // The lily uses the cutout layer and the poisoned block uses the translucent layer.
        assertEquals("cutout", ItemBlockRenderTypes.LAYERS.get(ModBlocks.POISON_LILY.get()).name());
        assertEquals("translucent", ItemBlockRenderTypes.LAYERS.get(ModBlocks.POISONED_BLOCK.get()).name());
    }

    @Test
    void chargeAndSkullDrawnWithTexturesForgeAsModelsArmorTextured() {
        MultiBufferSource buffers = new MultiBufferSource();
        PoisonDragonChargeRenderer charges = (PoisonDragonChargeRenderer) RENDERERS.get(ModEntities.POISON_DRAGON_CHARGE.get());
        // The charge must be drawn as one quad: a single entity_cutout_no_cull buffer holding four
        // vertices.
        charges.m_7392_(new EntityPoisonDragonCharge(ModEntities.POISON_DRAGON_CHARGE.get(), level), 0F, 0F, new PoseStack(), buffers, 7);
        assertEquals(1, buffers.buffers.size());
        assertEquals(new RenderType("entity_cutout_no_cull", new ResourceLocation(T + "poisondragon/poison_charge.png")), buffers.buffers.get(0).type);
        assertEquals(4, buffers.buffers.get(0).vertices.size());

        EntityPoisonDragonSkull skull = new EntityPoisonDragonSkull(level);
        // The skull is given 90 in the fourth argument. The expected draw rotation is -90 degrees
        // about Y, so the renderer flips the sign of that angle.
        skull.m_7678_(0, 0, 0, 90F, 0F);
        buffers = new MultiBufferSource();
        ((PoisonDragonSkullRenderer) RENDERERS.get(ModEntities.POISON_DRAGON_SKULL.get())).m_7392_(skull, 0F, 0F, new PoseStack(), buffers, 7);
        assertEquals(List.of("entity_cutout_no_cull " + T + "poisondragonskull/poison_skull.png 7"), drawn(buffers));
        assertEquals(new Quaternionf().rotationY((float) Math.toRadians(-90)), buffers.buffers.get(0).draws.get(0).rotation());

        // All three forge blocks must report RenderShape.MODEL for their default state.
        for (Block forge : List.of(ModBlocks.POISON_FORGE_CORE.get(), ModBlocks.POISON_FORGE_BRICK.get(), ModBlocks.POISON_FORGE_INPUT.get())) {
            assertEquals(RenderShape.MODEL, forge.m_7514_(forge.m_49966_()));
        }
        for (ArmorMaterial material : List.of(MalachiteArmorMaterial.MALACHITE, PoisonDragonsteelArmorMaterial.POISON_DRAGONSTEEL)) {
            // A material name of the form calberio:x becomes
            // /assets/calberio/textures/models/armor/x. Both layer files must then exist on the
            // test classpath, and the name serves as the failure message.
            String name = material.m_6082_().replace("calberio:", "/assets/calberio/textures/models/armor/");
            assertNotNull(getClass().getResource(name + "_layer_1.png"), name);
            assertNotNull(getClass().getResource(name + "_layer_2.png"), name);
        }
    }

    @Test
    void dragonTextureFollowsVariantAndSleep() {
        // Expected colour for each input of the IntStream below, in order. Inputs 0 to 3 each get
        // their own colour, while 4 and -1 fall back to toxic_green.
        List<String> colours = List.of("toxic_green", "venom_purple", "plague_black", "acid_yellow", "toxic_green", "toxic_green");
        for (boolean sleeping : new boolean[]{false, true}) {
            // A sleeping dragon gets _sleeping just before .png, for example
            // poison_venom_purple_sleeping.png for variant 1.
            List<String> want = colours.stream().map(c -> T + "poisondragon/poison_" + c + (sleeping ? "_sleeping" : "") + ".png").toList();
            assertEquals(want, IntStream.of(0, 1, 2, 3, 4, -1).mapToObj(v -> dragons.m_5478_(dragon(v, sleeping)).toString()).toList());
        }
        // A dragon that is not an EntityPoisonDragon gets the awake toxic green texture.
        assertEquals(T + "poisondragon/poison_toxic_green.png", dragons.m_5478_(new OtherDragon()).toString());
    }

    @Test
    void eyesOnlyForLiveAwakeDragon() {
        EntityPoisonDragon dead = dragon(0, false);
        // Two cases for the eyes layer, and both must draw nothing: this dragon is given 0 through
        // m_21153_, and the second one sleeps.
        dead.m_21153_(0F);
        for (EntityPoisonDragon d : List.of(dead, dragon(0, true))) {
            MultiBufferSource buffers = new MultiBufferSource();
            dragons.f_115291_.get(0).m_6494_(new PoseStack(), buffers, 7, d, 0F, 0F, 0F, 0F, 0F, 0F);
            assertEquals(List.of(), drawn(buffers));
        }
    }

    @Test
    void armorLayerDrawsPoisonTextureForMatchingPiece() {
        Item head = ModItems.POISON_DRAGONSTEEL_DRAGON_ARMOR_HEAD.get();
        // The head item reports the shared dragon armour key, not a per-piece one.
        assertEquals("item.calberio.poison_dragonsteel_dragon_armor", head.m_5671_(new ItemStack(head)));
        for (EntityDragonBase d : List.of(dragon(1, false), new OtherDragon())) {
            // Four slots are filled: the head piece goes in both HEAD and CHEST, the body piece in
            // LEGS, and blood in FEET. For the poison dragon only three draws come out, two poison
            // textures plus iceandfire's armoriron texture. OtherDragon gets no draws at all.
            d.m_8061_(EquipmentSlot.HEAD, new ItemStack(head));
            d.m_8061_(EquipmentSlot.CHEST, new ItemStack(head));
            d.m_8061_(EquipmentSlot.LEGS, new ItemStack(ModItems.POISON_DRAGONSTEEL_DRAGON_ARMOR_BODY.get()));
            d.m_8061_(EquipmentSlot.FEET, new ItemStack(ModItems.POISON_DRAGON_BLOOD.get()));
            MultiBufferSource buffers = new MultiBufferSource();
            dragons.f_115291_.get(1).m_6494_(new PoseStack(), buffers, 7, d, 0F, 0F, 0F, 0F, 0F, 0F);
            assertEquals(d instanceof OtherDragon ? List.of() : List.of("entity_cutout_no_cull " + T + "poisondragonsteel/dragon_armor_head.png 7",
                    "entity_cutout_no_cull iceandfire:textures/models/firedragon/armoriron.png 7",
                    "entity_cutout_no_cull " + T + "poisondragonsteel/dragon_armor_body.png 7"), drawn(buffers));
        }
    }

    @Test
    void eggSpinsWhileIncubatingWithoutNameTag() {
        PoisonEggRenderer eggs = (PoisonEggRenderer) RENDERERS.get(ModEntities.POISON_EGG.get());
        EntityPoisonEgg egg = new EntityPoisonEgg(level);
        // Egg textures follow the same variant mapping as the dragon, with a _stage0 suffix. The
        // shared path prefix is stripped so only the tail is compared.
        List<String> textures = IntStream.of(0, 1, 2, 3, 4, -1).mapToObj(v -> {
            egg.setPoisonVariant(v);
            return eggs.m_5478_(egg).toString().replace(T + "poisondragonegg/egg_", "");
        }).toList();
        assertEquals(List.of("toxic_green_stage0.png", "venom_purple_stage0.png", "plague_black_stage0.png", "acid_yellow_stage0.png",
                "toxic_green_stage0.png", "toxic_green_stage0.png"), textures);
        // With the 0.5 passed at the call below, the expected spin of 21 degrees equals twice
        // 10.5.
        egg.f_19797_ = 10;
        for (boolean incubating : new boolean[]{true, false}) {
            egg.setIncubating(incubating);
            PoseStack pose = new PoseStack();
            MultiBufferSource buffers = new MultiBufferSource();
            eggs.m_7392_(egg, 0F, 0.5F, pose, buffers, 7);
            // Only an incubating egg is rotated; otherwise the draw carries the identity rotation.
            Quaternionf spin = incubating ? new Quaternionf().rotationY((float) Math.toRadians(21)) : new Quaternionf();
            assertEquals(spin, buffers.buffers.get(0).draws.get(0).rotation());
            // A depth of 1 after rendering means every pose push was matched by a pop.
            assertEquals(1, pose.depth());
        }
        // Neither render recorded a name tag.
        assertEquals(List.of(), eggs.nameTags);
    }

    /**
     * Every abstract hook returns null, zero or false, or does nothing. Only its type matters to
     * the tests. The constructor reads the static level, so it can only run after load.
     */
    static class OtherDragon extends EntityDragonBase {
        OtherDragon() { super(ModEntities.POISON_DRAGON.get(), level, null, 1, 1, 1, 1, 1, 1); }
        public EntityDragonEgg createEgg(EntityDragonBase mate) { return null; }
        public String getVariantName(int v) { return null; }
        public Item getVariantScale(int v) { return null; }
        public Item getVariantEgg(int v) { return null; }
        public Item getSummoningCrystal() { return null; }
        public ItemLike getHeartItem() { return null; }
        public Item getBloodItem() { return null; }
        public Item getFleshItem() { return null; }
        public ItemStack getSkull() { return null; }
        public ResourceLocation getDeadLootTable() { return null; }
        public SoundEvent getRoarSound() { return null; }
        public Animation[] getAnimations() { return null; }
        public void stimulateFire(double x, double y, double z, int r) {}
        protected void breathFireAtPos(BlockPos pos) {}
        public void riderShootFire(Entity e) {}
        protected boolean shouldTarget(Entity e) { return false; }
        protected float getRideHeightBase() { return 0; }
        protected float getRideHorizontalBase() { return 0; }
    }
}

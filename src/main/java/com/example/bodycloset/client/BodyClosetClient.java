/*
 * Registers the mod's client rendering on the mod event bus. It adds an outfit layer to each
 * player skin renderer and registers the closet block entity renderer. Both handlers first call a
 * run-once initializer, so the external skin refresh happens on whichever of the two renderer
 * events fires first.
 */
package com.example.bodycloset.client;

import com.example.bodycloset.ModContent;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = "bodycloset", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class BodyClosetClient {
    /**
     * Shared by both event handlers so that ExternalSkinManager.refresh runs at most once,
     * whatever order the events arrive in.
     */
    private static boolean skinsFolderInitialized;

    private BodyClosetClient() {
    }

    @SubscribeEvent
    public static void registerClientLayers(EntityRenderersEvent.AddLayers event) {
        initializeSkinsFolder();

        for (PlayerSkin.Model model : event.getSkins()) {
            PlayerRenderer renderer = event.getSkin(model);
            if (renderer != null) {
                // The slim flag tells the layer to bake the thin-armed player geometry, so outfit
                // arms line up with the renderer's own model.
                renderer.addLayer(new BodyOutfitLayer(renderer, event.getContext(), model == PlayerSkin.Model.SLIM));
            }
        }
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        initializeSkinsFolder();
        event.registerBlockEntityRenderer(ModContent.CLOSET_BLOCK_ENTITY.get(), ClosetBlockEntityRenderer::new);
    }

    private static void initializeSkinsFolder() {
        if (!skinsFolderInitialized) {
            // The flag is set before the refresh call, so a refresh that throws is not retried by
            // the second event.
            skinsFolderInitialized = true;
            ExternalSkinManager.refresh();
        }
    }
}

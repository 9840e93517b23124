// Stand-in for Minecraft's BlockEntityRenderers (stubs/): not the real game. render() draws a block entity
// with the renderer registered for its type, as the game's dispatcher does.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BlockEntityRenderers {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    private BlockEntityRenderers() {
    }

    public static <T extends BlockEntity> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    @SuppressWarnings("unchecked")
    public static <T extends BlockEntity> void render(T blockEntity, PoseStack poseStack, MultiBufferSource bufferSource) {
        // Builds a new renderer each call, at full light; the game builds them on resource reload
        // and lights each block by position.
        BlockEntityRendererProvider<T> provider = (BlockEntityRendererProvider<T>) PROVIDERS.get(blockEntity.getType());
        provider.create(new BlockEntityRendererProvider.Context())
                .render(blockEntity, 1.0F, poseStack, bufferSource, LightTexture.FULL_BRIGHT, OverlayTexture.NO_OVERLAY);
    }
}

// Stand-in for Minecraft's MultiBufferSource (stubs/): not the real game. BufferSource keeps every buffer it
// handed out, in order.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    class BufferSource implements MultiBufferSource {
        public final List<VertexConsumer> buffers = new ArrayList<>();

        @Override
        public VertexConsumer getBuffer(RenderType renderType) {
            VertexConsumer buffer = new VertexConsumer(renderType);
            buffers.add(buffer);
            return buffer;
        }
    }
}

// Stand-in for blaze3d's VertexConsumer (stubs/): not the real game. Keeps the names of the model parts
// drawn into it, for the render type (and so the texture) it was asked for.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.RenderType;

public class VertexConsumer {
    public final RenderType renderType;
    public final List<String> parts = new ArrayList<>();

    public VertexConsumer(RenderType renderType) {
        this.renderType = renderType;
    }

    @Override
    public String toString() {
        return renderType + " " + parts;
    }
}

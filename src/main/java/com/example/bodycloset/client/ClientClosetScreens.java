/*
 * Opens the closet entry animation screen for the given closet position and facing, replacing any
 * screen currently shown.
 */
package com.example.bodycloset.client;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class ClientClosetScreens {
    private ClientClosetScreens() {
    }

    public static void open(BlockPos pos, Direction facing) {
        Minecraft.getInstance().setScreen(new ClosetEntryScreen(pos, facing));
    }
}

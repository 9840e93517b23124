// Stand-in for Minecraft's CreativeModeTabs (stubs/): not the real game.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class CreativeModeTabs {
    private static final ResourceKey<Registry<CreativeModeTab>> REGISTRY = ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("creative_mode_tab"));
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("building_blocks"));
    public static final ResourceKey<CreativeModeTab> FUNCTIONAL_BLOCKS = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("functional_blocks"));

    private CreativeModeTabs() {
    }
}

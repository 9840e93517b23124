/*
 * Checks what loading the mod sets up. The closet block and its block item (uncommon) are
 * registered under the bodycloset namespace, along with the guide item and the closet block entity
 * type. Both items go, in order, into the functional blocks tab and nothing goes into building
 * blocks, and every player skin renderer gains a BodyOutfitLayer.
 */
package com.example.bodycloset;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.bodycloset.client.BodyOutfitLayer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

import org.junit.jupiter.api.Test;

class BodyClosetModTest {
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("bodycloset", path);
    }

    @Test
    void loadingRegistersTheClosetTheGuideAndTheirTabAndLayers() {
        // Reading TestGame.TABS runs TestGame's static setup, which starts the client once and
        // records the tab events used below.
        var tabs = TestGame.TABS;
        assertInstanceOf(ClosetBlock.class, BuiltInRegistries.BLOCK.get(id("closet")));
        BlockItem closetItem = assertInstanceOf(BlockItem.class, BuiltInRegistries.ITEM.get(id("closet")));
        // The registered item must wrap the very block instance held by ModContent, not just a
        // block of the same class.
        assertSame(ModContent.CLOSET.get(), closetItem.getBlock());
        assertEquals(Rarity.UNCOMMON, new ItemStack(closetItem).getRarity());
        assertInstanceOf(ClosetGuideItem.class, BuiltInRegistries.ITEM.get(id("closet_guide")));
        assertSame(ModContent.CLOSET_BLOCK_ENTITY.get(), BuiltInRegistries.BLOCK_ENTITY_TYPE.get(id("closet")));

        // Comparing whole lists checks both the count and the order: the closet comes first, then
        // the guide, and nothing else is in the tab.
        assertEquals(List.of(closetItem, ModContent.CLOSET_GUIDE.get()), tabs.get(CreativeModeTabs.FUNCTIONAL_BLOCKS)
                .getParentEntries().stream().map(ItemStack::getItem).toList());
        assertTrue(tabs.get(CreativeModeTabs.BUILDING_BLOCKS).getParentEntries().isEmpty());
        // The skin map holds one renderer per player model type, and each one must carry the
        // outfit layer.
        Minecraft.getInstance().getEntityRenderDispatcher().getSkinMap().values()
                .forEach(renderer -> assertTrue(renderer.layers.stream().anyMatch(BodyOutfitLayer.class::isInstance)));
    }
}

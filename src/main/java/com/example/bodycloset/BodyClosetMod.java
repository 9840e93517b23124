/*
 * Mod entry point that wires everything into the loader: it attaches the block, item and
 * block-entity registers and the payload registration to the mod bus, and hooks commands plus
 * login and logout handling to the game bus. The closet and its guide item are added to the
 * functional blocks creative tab.
 */
package com.example.bodycloset;

import com.example.bodycloset.network.ModNetworking;

import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

@Mod(BodyClosetMod.MOD_ID)
public class BodyClosetMod {
    public static final String MOD_ID = "bodycloset";

    public BodyClosetMod(IEventBus modEventBus) {
        ModContent.BLOCKS.register(modEventBus);
        ModContent.ITEMS.register(modEventBus);
        ModContent.BLOCK_ENTITY_TYPES.register(modEventBus);

        modEventBus.addListener(this::addCreativeTabItems);
        modEventBus.addListener(ModNetworking::registerPayloads);

        NeoForge.EVENT_BUS.addListener(BodyClosetCommands::register);
        NeoForge.EVENT_BUS.addListener(BodyClosetState::onPlayerLoggedIn);
        NeoForge.EVENT_BUS.addListener(BodyClosetState::onPlayerLoggedOut);
    }

    private void addCreativeTabItems(BuildCreativeModeTabContentsEvent event) {
        // Any other tab is left untouched, so each item is listed in this one tab only.
        if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
            event.accept(ModContent.CLOSET_ITEM.get());
            event.accept(ModContent.CLOSET_GUIDE.get());
        }
    }
}

/*
 * An item that carries a fixed outfit id given at construction and exposes it unchanged.
 */
package com.example.bodycloset;

import net.minecraft.world.item.Item;

public class OutfitItem extends Item {
    private final String outfitId;

    public OutfitItem(String outfitId, Item.Properties properties) {
        super(properties);
        this.outfitId = outfitId;
    }

    public String outfitId() {
        return outfitId;
    }
}

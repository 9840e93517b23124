/*
 * Gives an item a tooltip of three gray lines, each a translation key ending in its number,
 * whatever the stack or flag.
 */
package com.example.bodycloset;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class ClosetGuideItem extends Item {
    /**
     * Keys run .1 to this count; each needs a lang entry or the raw key shows.
     */
    private static final int TOOLTIP_LINES = 3;

    public ClosetGuideItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        for (int line = 1; line <= TOOLTIP_LINES; line++) {
            tooltipComponents.add(Component.translatable("item.bodycloset.closet_guide.tooltip." + line).withStyle(ChatFormatting.GRAY));
        }
    }
}

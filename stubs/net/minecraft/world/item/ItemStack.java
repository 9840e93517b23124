// Stand-in for Minecraft's ItemStack (stubs/): not the real game.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    private final Item item;

    public ItemStack(ItemLike item) {
        this.item = item.asItem();
    }

    public Item getItem() {
        return item;
    }

    public Rarity getRarity() {
        return item.rarity;
    }

    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        // The name line is the plain translation, while the game's tooltip name also carries the
        // rarity colour.
        List<Component> lines = new ArrayList<>(List.of(Component.translatable(item.getDescriptionId())));
        item.appendHoverText(this, context, lines, flag);
        return lines;
    }
}

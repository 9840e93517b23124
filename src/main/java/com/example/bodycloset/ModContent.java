/*
 * Declares the mod's deferred registers and the closet content: the closet block, its block item,
 * the guide item and the block-entity type bound to the closet block. The registers must be
 * attached to the mod event bus before any holder's get() is called, since entries are created
 * only during registration.
 */
package com.example.bodycloset;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModContent {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(BodyClosetMod.MOD_ID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(BodyClosetMod.MOD_ID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
        DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, BodyClosetMod.MOD_ID);

    /**
     * noOcclusion keeps neighbouring faces from being culled against the closet.
     */
    public static final DeferredBlock<ClosetBlock> CLOSET = BLOCKS.registerBlock(
        "closet",
        ClosetBlock::new,
        BlockBehaviour.Properties.of()
            .strength(1.8F, 3.0F)
            .sound(SoundType.WOOD)
            .noOcclusion()
    );

    /**
     * The supplier runs during item registration, after blocks are registered, so CLOSET.get()
     * already resolves.
     */
    public static final DeferredItem<BlockItem> CLOSET_ITEM = ITEMS.register(
        "closet",
        () -> new BlockItem(CLOSET.get(), new Item.Properties().rarity(Rarity.UNCOMMON))
    );

    public static final DeferredItem<ClosetGuideItem> CLOSET_GUIDE = ITEMS.register(
        "closet_guide",
        () -> new ClosetGuideItem(new Item.Properties().rarity(Rarity.UNCOMMON))
    );

    /**
     * build(null) passes no data-fixer type; the type is valid only on the closet block.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ClosetBlockEntity>> CLOSET_BLOCK_ENTITY =
        BLOCK_ENTITY_TYPES.register(
            "closet",
            () -> BlockEntityType.Builder.of(ClosetBlockEntity::new, CLOSET.get()).build(null)
        );

    private ModContent() {
    }
}

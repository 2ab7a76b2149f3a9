// Stand-in for Minecraft 1.21.1's Block, not the real thing: a kind of block, its default state and the item that places it.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour implements ItemLike {
    // block -> the item that places it (filled by BlockItem)
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final BlockState defaultState = new BlockState(this);

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public BlockBehaviour.Properties properties() { return properties; }

    public BlockState defaultBlockState() { return defaultState; }

    @Override
    public Item asItem() { return BY_BLOCK.getOrDefault(this, Items.AIR); }

    public String getDescriptionId() {
        return "block." + BuiltInRegistries.BLOCK.getKey(this).toString().replace(':', '.');
    }
}

// Stand-in for Minecraft 1.21.1's BlockState, not the real thing: a block as placed (the stand-in's blocks have one state each).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.MapColor;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() { return block; }

    public boolean is(Block other) { return block == other; }

    public boolean is(TagKey<Block> tag) { return BuiltInRegistries.BLOCK.wrapAsHolder(block).is(tag); }

    /**
     * Only Blocks.AIR counts here, unlike the game, where cave air and void air are air too.
     */
    public boolean isAir() { return block == Blocks.AIR; }

    public float getDestroySpeed(Level level, BlockPos pos) { return block.properties().destroyTime; }

    public int getLightEmission() { return block.properties().lightEmission; }

    @Override
    public String toString() { return "Block{" + BuiltInRegistries.BLOCK.getKey(block) + "}"; }
}

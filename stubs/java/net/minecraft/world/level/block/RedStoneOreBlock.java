// Stand-in for Minecraft 1.21.1's RedStoneOreBlock, not the real thing: redstone ore.
package net.minecraft.world.level.block;

public class RedStoneOreBlock extends Block {
    public RedStoneOreBlock(Properties properties) {
        super(properties);
    }
}

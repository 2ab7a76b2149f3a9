// Stand-in for Minecraft 1.21.1's BlockTags, not the real thing: the vanilla ore tags, with their vanilla contents.
package net.minecraft.tags;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> COAL_ORES = ores("coal_ores", "minecraft:coal_ore", "minecraft:deepslate_coal_ore");
    public static final TagKey<Block> IRON_ORES = ores("iron_ores", "minecraft:iron_ore", "minecraft:deepslate_iron_ore");
    public static final TagKey<Block> GOLD_ORES = ores("gold_ores", "minecraft:gold_ore", "minecraft:nether_gold_ore", "minecraft:deepslate_gold_ore");
    public static final TagKey<Block> DIAMOND_ORES = ores("diamond_ores", "minecraft:diamond_ore", "minecraft:deepslate_diamond_ore");
    public static final TagKey<Block> EMERALD_ORES = ores("emerald_ores", "minecraft:emerald_ore", "minecraft:deepslate_emerald_ore");
    public static final TagKey<Block> LAPIS_ORES = ores("lapis_ores", "minecraft:lapis_ore", "minecraft:deepslate_lapis_ore");
    public static final TagKey<Block> REDSTONE_ORES = ores("redstone_ores", "minecraft:redstone_ore", "minecraft:deepslate_redstone_ore");
    public static final TagKey<Block> COPPER_ORES = ores("copper_ores", "minecraft:copper_ore", "minecraft:deepslate_copper_ore");

    /**
     * Fills the tag's contents when the class loads; in Minecraft, BlockTags only creates keys,
     * and the entries come from data packs at load time.
     */
    private static TagKey<Block> ores(String name, String... blocks) {
        TagKey<Block> tag = TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(name));
        BuiltInRegistries.BLOCK.addToTag(tag.location(), List.of(blocks));
        return tag;
    }
}

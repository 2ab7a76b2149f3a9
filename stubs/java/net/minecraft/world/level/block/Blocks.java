// Stand-in for Minecraft 1.21.1's Blocks, not the real thing: the vanilla blocks the mod and its tests use, with their vanilla hardness.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/**
 * Holds only the listed blocks, most as plain Block where Minecraft uses dedicated classes
 * (falling sand and gravel, torch, anvils, spawner, tables), with no explosion resistance, sound
 * or drop rules; strength sets hardness only. Several map colours differ from Minecraft's, such as
 * netherrack, end stone, sandstone, obsidian, deepslate, granite, diorite, blackstone and basalt,
 * which are all STONE here.
 */
public class Blocks {
    public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of()));
    public static final Block STONE = register("stone", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(1.5f)));
    public static final Block DIRT = register("dirt", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.DIRT).strength(0.5f)));
    public static final Block SAND = register("sand", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.SAND).strength(0.5f)));
    public static final Block ANDESITE = register("andesite", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(1.5f)));
    public static final Block GRANITE = register("granite", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(1.5f)));
    public static final Block DIORITE = register("diorite", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(1.5f)));
    public static final Block DEEPSLATE = register("deepslate", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(3.0f)));
    public static final Block NETHERRACK = register("netherrack", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(0.4f)));
    public static final Block END_STONE = register("end_stone", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(3.0f)));
    public static final Block SANDSTONE = register("sandstone", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(0.8f)));
    public static final Block GRAVEL = register("gravel", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(0.6f)));
    public static final Block CALCITE = register("calcite", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(0.75f)));
    public static final Block TUFF = register("tuff", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(1.5f)));
    public static final Block BLACKSTONE = register("blackstone", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(1.5f)));
    public static final Block BASALT = register("basalt", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(1.25f)));
    public static final Block OBSIDIAN = register("obsidian", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(50.0f)));
    public static final Block BEDROCK = register("bedrock", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(-1.0f)));
    public static final Block COAL_ORE = register("coal_ore", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(3.0f)));
    public static final Block IRON_ORE = register("iron_ore", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(3.0f)));
    public static final Block DIAMOND_ORE = register("diamond_ore", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(3.0f)));
    public static final Block REDSTONE_ORE = register("redstone_ore", new RedStoneOreBlock(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(3.0f)));
    public static final Block WHEAT = register("wheat", new CropBlock(BlockBehaviour.Properties.of().mapColor(MapColor.PLANT)));
    public static final Block TORCH = register("torch", new Block(BlockBehaviour.Properties.of().lightLevel(14)));
    public static final Block SMITHING_TABLE = register("smithing_table", new Block(BlockBehaviour.Properties.of().strength(2.5f)));
    public static final Block ENCHANTING_TABLE = register("enchanting_table", new Block(BlockBehaviour.Properties.of().strength(5.0f).lightLevel(7)));
    public static final Block SPAWNER = register("spawner", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(5.0f)));
    public static final Block ANVIL = register("anvil", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(5.0f)));
    public static final Block CHIPPED_ANVIL = register("chipped_anvil", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(5.0f)));
    public static final Block DAMAGED_ANVIL = register("damaged_anvil", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(5.0f)));

    private static Block register(String name, Block block) {
        BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), block);
        return block;
    }
}

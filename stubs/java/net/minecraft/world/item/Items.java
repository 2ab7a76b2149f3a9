// Stand-in for Minecraft 1.21.1's Items, not the real thing: the vanilla items the mod and its tests use, with their vanilla stack sizes and durability.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item AIR = register("air", new BlockItem(Blocks.AIR, new Item.Properties()));
    public static final Item STONE = block("stone", Blocks.STONE);
    public static final Item DIRT = block("dirt", Blocks.DIRT);
    public static final Item SAND = block("sand", Blocks.SAND);
    public static final Item OBSIDIAN = block("obsidian", Blocks.OBSIDIAN);
    public static final Item BEDROCK = block("bedrock", Blocks.BEDROCK);
    public static final Item COAL_ORE = block("coal_ore", Blocks.COAL_ORE);
    public static final Item IRON_ORE = block("iron_ore", Blocks.IRON_ORE);
    public static final Item DIAMOND_ORE = block("diamond_ore", Blocks.DIAMOND_ORE);
    public static final Item REDSTONE_ORE = block("redstone_ore", Blocks.REDSTONE_ORE);
    public static final Item WHEAT_SEEDS = block("wheat_seeds", Blocks.WHEAT);
    public static final Item TORCH = block("torch", Blocks.TORCH);
    public static final Item SMITHING_TABLE = block("smithing_table", Blocks.SMITHING_TABLE);
    public static final Item ENCHANTING_TABLE = block("enchanting_table", Blocks.ENCHANTING_TABLE);
    public static final Item SPAWNER = block("spawner", Blocks.SPAWNER);
    public static final Item ANVIL = block("anvil", Blocks.ANVIL);
    public static final Item COAL = register("coal", new Item(new Item.Properties()));
    public static final Item IRON_INGOT = register("iron_ingot", new Item(new Item.Properties()));
    public static final Item GOLD_INGOT = register("gold_ingot", new Item(new Item.Properties()));
    public static final Item DIAMOND = register("diamond", new Item(new Item.Properties()));
    public static final Item EMERALD = register("emerald", new Item(new Item.Properties()));
    public static final Item NETHERITE_SCRAP = register("netherite_scrap", new Item(new Item.Properties()));
    /**
     * No food component on the golden apples or the golden carrot here, so unlike vanilla they
     * cannot be eaten through finishUsingItem.
     */
    public static final Item GOLDEN_APPLE = register("golden_apple", new Item(new Item.Properties().rarity(Rarity.RARE)));
    public static final Item ENCHANTED_GOLDEN_APPLE = register("enchanted_golden_apple", new Item(new Item.Properties().rarity(Rarity.EPIC)));
    public static final Item GOLDEN_CARROT = register("golden_carrot", new Item(new Item.Properties()));
    public static final Item ENDER_PEARL = register("ender_pearl", new Item(new Item.Properties().stacksTo(16)));
    public static final Item SHIELD = register("shield", new Item(new Item.Properties().durability(336)));
    public static final Item BOW = register("bow", new Item(new Item.Properties().durability(384)));
    public static final Item CROSSBOW = register("crossbow", new Item(new Item.Properties().durability(465)));
    /**
     * The diamond tools here carry only durability, with no attribute modifiers, so unlike vanilla
     * the sword adds no attack damage and the pickaxe mines no faster.
     */
    public static final Item DIAMOND_SWORD = register("diamond_sword", new Item(new Item.Properties().durability(1561)));
    public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", new Item(new Item.Properties().durability(1561)));
    public static final Item DIAMOND_CHESTPLATE = register("diamond_chestplate", new Item(new Item.Properties().durability(528)));

    private static Item block(String name, Block block) {
        return register(name, new BlockItem(block, new Item.Properties()));
    }

    private static Item register(String name, Item item) {
        BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
        return item;
    }
}

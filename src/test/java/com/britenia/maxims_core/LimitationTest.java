/*
 * Checks the rules that refuse an action or an item: entities and curios listed for a difficulty,
 * blocks that need a worn torch curio, blocks that need enough travel experience, and enchantment
 * costs beyond a player's capacity. The config file is written before the game loads, so its
 * easy-difficulty list is in force for every test. Refusals are seen through a FAIL interaction
 * result, an unchanged target, a dropped item or an overlay message. The tooltip test shows how
 * the total enchantment cost is summed and coloured against the capacity.
 */
package com.britenia.maxims_core;

import static org.junit.jupiter.api.Assertions.*;

import com.britenia.maxims_core.registry.AttributeRegistry;
import com.britenia.maxims_core.registry.ModEnchantments;
import com.britenia.maxims_core.registry.ModItems;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.GameType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

class LimitationTest {
    @TempDir
    static Path gameDir;
    static StandInLoader host;
    /**
     * A fixed spot away from the player's origin, reused for every block placement.
     */
    static final BlockPos POS = new BlockPos(3, 64, 3);

    @BeforeAll
    static void load() throws Exception {
        // The config must exist before the game loads, because load reads it at startup.
        Path file = gameDir.resolve("config/maxims_core-common.toml");
        Files.createDirectories(file.getParent());
        // Lists zombies and Original War as disabled on easy difficulty.
        Files.writeString(file, """
                ["Difficulty Disable Setting"]
                "Difficulty Disable easy" = ["minecraft:zombie", "maxims_core:original_war"]
                """);
        host = StandInLoader.load(Dist.DEDICATED_SERVER, gameDir);
    }

    private static Holder<Enchantment> enchantment(ResourceKey<Enchantment> key) {
        return host.registryAccess.lookupOrThrow(Registries.ENCHANTMENT).get(key).orElseThrow();
    }

    private static ItemStack enchanted(Item item, ResourceKey<Enchantment> key, int level) {
        ItemStack stack = new ItemStack(item);
        stack.enchant(enchantment(key), level);
        return stack;
    }

    private static ICuriosItemHandler curios(ServerPlayer player) {
        return CuriosApi.getCuriosInventory(player).orElseThrow();
    }

    @Test
    void anEntityListedForTheDifficultyIsRefused() {
        ServerLevel level = host.createLevel(Difficulty.EASY);
        ServerPlayer player = new ServerPlayer(level, "Alex");
        Zombie zombie = EntityType.ZOMBIE.create(level);
        // Interacting with a listed entity on easy returns FAIL and sends an overlay message in
        // gold.
        assertEquals(InteractionResult.FAIL, player.interactOn(zombie, InteractionHand.MAIN_HAND));
        assertEquals("overlay.easy_message", player.overlayMessages.get(0).getString());
        assertEquals(ChatFormatting.GOLD.getColor(), player.overlayMessages.get(0).getStyle().getColor().getValue());
    }

    @Test
    void aTorchOnlyBlockNeedsTheEtherealShadowflameTorchWorn() {
        ServerLevel level = host.createLevel(Difficulty.NORMAL);
        level.setBlockAndUpdate(POS, Blocks.BEDROCK.defaultBlockState());
        ServerPlayer player = new ServerPlayer(level, "Alex");
        // With no torch worn, using bedrock fails and names the required curio in the overlay.
        assertEquals(InteractionResult.FAIL, player.gameMode.useItemOn(InteractionHand.MAIN_HAND, POS));
        assertEquals("overlay.ethereal_shadowflame_message", player.overlayMessages.get(0).getString());

        curios(player).setEquippedCurio("charm", 0, new ItemStack(ModItems.ETHEREAL_SHADOWFLAME_TORCH.get()));
        assertEquals(InteractionResult.SUCCESS, player.gameMode.useItemOn(InteractionHand.MAIN_HAND, POS));
    }

    @Test
    void tooLittleTravelExperienceRefusesALockedBlock() {
        ServerLevel level = host.createLevel(Difficulty.NORMAL);
        level.setBlockAndUpdate(POS, Blocks.ENCHANTING_TABLE.defaultBlockState());
        ServerPlayer player = new ServerPlayer(level, "Alex");
        // With the attribute left at its default, breaking the enchanting table goes ahead.
        assertEquals(InteractionResult.SUCCESS, player.gameMode.handleBlockBreakAction(POS));
        player.getAttribute(AttributeRegistry.TRAVEL_EXPERIENCE).setBaseValue(5);
        // Lowering travel experience to 5 makes the same break fail.
        assertEquals(InteractionResult.FAIL, player.gameMode.handleBlockBreakAction(POS));
    }

    @Test
    void anEnchantmentCostAboveTheCapacityRefusesTheAttack() {
        ServerLevel level = host.createLevel(Difficulty.NORMAL);
        ServerPlayer player = new ServerPlayer(level, "Alex");
        Zombie zombie = EntityType.ZOMBIE.create(level);
        // famished hand (weight 5) IV costs 0.8 * 4 = 3.2
        player.setItemSlot(EquipmentSlot.MAINHAND, enchanted(Items.DIAMOND_SWORD, ModEnchantments.FAMISHED_HAND, 4));
        // A capacity of 3 is below the 3.2 cost, so the attack deals no damage and sends the
        // overlay message.
        player.getAttribute(AttributeRegistry.ENCHANTMENT_CAPACITY).setBaseValue(3);
        player.attack(zombie);
        assertEquals(20.0f, zombie.getHealth());
        assertEquals("overlay.enchantment_mystery_message", player.overlayMessages.get(0).getString());

        // Capacity equal to the cost, 3.2, is enough for the attack to land.
        player.getAttribute(AttributeRegistry.ENCHANTMENT_CAPACITY).setBaseValue(3.2);
        player.attack(zombie);
        assertTrue(zombie.getHealth() < 20.0f);
    }

    @Test
    void aCreativePlayerIsNeverRefused() {
        ServerLevel level = host.createLevel(Difficulty.EASY);
        level.setBlockAndUpdate(POS, Blocks.BEDROCK.defaultBlockState());
        ServerPlayer player = new ServerPlayer(level, "Alex");
        player.setGameMode(GameType.CREATIVE);
        // Zero capacity, a costly sword, bedrock and a listed zombie would each cause a refusal
        // for a survival player.
        player.getAttribute(AttributeRegistry.ENCHANTMENT_CAPACITY).setBaseValue(0);
        player.setItemSlot(EquipmentSlot.MAINHAND, enchanted(Items.DIAMOND_SWORD, ModEnchantments.FAMISHED_HAND, 4));
        assertEquals(InteractionResult.SUCCESS, player.gameMode.useItemOn(InteractionHand.MAIN_HAND, POS));
        assertNotEquals(InteractionResult.FAIL, player.interactOn(EntityType.ZOMBIE.create(level), InteractionHand.MAIN_HAND));
        // No refusal message is sent to the creative player at all.
        assertTrue(player.overlayMessages.isEmpty());
    }

    @Test
    void refusedArmourAndCuriosAreDropped() {
        ServerLevel level = host.createLevel(Difficulty.EASY);
        ServerPlayer player = new ServerPlayer(level, "Alex");
        player.getAttribute(AttributeRegistry.ENCHANTMENT_CAPACITY).setBaseValue(0);
        player.setItemSlot(EquipmentSlot.CHEST, enchanted(Items.DIAMOND_CHESTPLATE, ModEnchantments.LIT_SHADOW_SCOUT, 1));
        // With zero capacity the enchanted chestplate does not stay in the chest slot.
        assertTrue(player.getItemBySlot(EquipmentSlot.CHEST).isEmpty());

        curios(player).setEquippedCurio("charm", 0, new ItemStack(ModItems.ORIGINAL_WAR.get()));
        // The listed curio is not kept either, since the level is easy and the config lists
        // Original War.
        assertTrue(curios(player).findFirstCurio(ModItems.ORIGINAL_WAR.get()).isEmpty());
        // The refused curio leaves this attribute at 1.0.
        assertEquals(1.0, player.getAttributeValue(AttributeRegistry.MAXIMS_DAMAGE_EFFICACY), 1e-9);

        List<Item> dropped = level.getAllEntities().stream().filter(e -> e instanceof ItemEntity)
                .map(e -> ((ItemEntity) e).getItem().getItem()).toList();
        // Both refused items lie in the level as item entities, the chestplate first and then the
        // curio, the order in which they were equipped.
        assertEquals(List.of(Items.DIAMOND_CHESTPLATE, ModItems.ORIGINAL_WAR.get()), dropped);
    }

    @Test
    void theTooltipShowsTheEnchantmentCostRedAboveTheCapacity() {
        ServerLevel level = host.createLevel(Difficulty.NORMAL);
        ServerPlayer player = new ServerPlayer(level, "Alex");
        // attract (treasure, weight 2) II: 5 - 2 = 3; sputtering (weight 10) II: 0.5 * 2 = 1; excavation empty (treasure, weight 1) I: 5 + 1.5
        ItemStack bow = enchanted(Items.BOW, ModEnchantments.ATTRACT, 2);
        bow.enchant(enchantment(ModEnchantments.SPUTTERING), 2);
        bow.enchant(enchantment(ModEnchantments.EXCAVATION_EMPTY), 1);
        List<Component> lines = bow.getTooltipLines(Item.TooltipContext.of(level), player, TooltipFlag.NORMAL);
        Component cost = lines.get(lines.size() - 1);
        // The total cost is 3 + 1 + 6.5 = 10.5 and is shown on the last tooltip line.
        assertEquals("tooltip.maxims_core.enchantment_cost: 10.5", cost.getString());
        // With the capacity at its default the line is dark purple, so that default is not below
        // 10.5.
        assertEquals(TextColor.fromLegacyFormat(ChatFormatting.DARK_PURPLE), cost.getStyle().getColor());

        player.getAttribute(AttributeRegistry.ENCHANTMENT_CAPACITY).setBaseValue(10);
        lines = bow.getTooltipLines(Item.TooltipContext.of(level), player, TooltipFlag.NORMAL);
        // A capacity of 10 is below 10.5, so the same line turns red.
        assertEquals(TextColor.fromLegacyFormat(ChatFormatting.RED), lines.get(lines.size() - 1).getStyle().getColor());
    }
}

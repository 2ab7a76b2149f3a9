/*
 * Dedicated-server checks that the mod reads a common config file edited before loading. The
 * @BeforeAll step writes a partial TOML file first and only then loads the game, so every test
 * sees the edited values: a raised trigger damage, a suffocation percentage, a travel-experience
 * lock on stone and an item disabled on Normal. Each test builds its own level and player from the
 * shared host.
 */
package com.britenia.maxims_core;

import static org.junit.jupiter.api.Assertions.*;

import com.britenia.maxims_core.registry.AttributeRegistry;
import com.britenia.maxims_core.registry.ModItems;
import com.google.common.collect.ImmutableMultimap;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import top.theillusivec4.curios.api.CuriosApi;

class ConfigFileTest {
    @TempDir
    static Path gameDir;
    static StandInLoader host;

    @BeforeAll
    static void loadWithEditedConfig() throws Exception {
        // The path must match the file the mod reads, or its defaults would be used instead.
        Path file = gameDir.resolve("config/maxims_core-common.toml");
        Files.createDirectories(file.getParent());
        // Only a few keys are given. Any setting left out keeps its default, and the first test
        // checks that the default is written back into the file.
        Files.writeString(file, """
                ["Maxims Config"]
                "Initial trigger damage" = 1000.0
                "Suffocation Percentage" = 0.1
                ["Item Lock Config"]
                travel_experience_lock = ["minecraft:stone,50"]
                ["Difficulty Disable Setting"]
                "Difficulty Disable normal" = ["minecraft:ender_pearl"]
                """);
        // Loading has to come after the write so the edited file is what gets read.
        host = StandInLoader.load(Dist.DEDICATED_SERVER, gameDir);
    }

    @Test
    void theFileKeepsEverySettingAndFillsInTheMissingOnes() throws Exception {
        // Reads the file after loading: the edited 0.1 must survive, the missing freezing
        // percentage must be added with its default 0.012, and comment lines must be written too.
        String written = Files.readString(gameDir.resolve("config/maxims_core-common.toml"));
        assertTrue(written.contains("\"Suffocation Percentage\" = 0.1"));
        assertTrue(written.contains("\"Frezzing Percentage\" = 0.012"));
        assertTrue(written.contains("#Hunger damage amplification percentage (maximum health)"));
    }

    @Test
    void anItemListedForNormalIsRefusedOnNormal() {
        ServerPlayer player = new ServerPlayer(host.createLevel(Difficulty.NORMAL), "Alex");
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.ENDER_PEARL));
        // Using an ender pearl on Normal must fail and show the normal-difficulty overlay key.
        assertEquals(InteractionResult.FAIL, player.gameMode.useItem(InteractionHand.MAIN_HAND));
        assertEquals("overlay.normal_message", player.overlayMessages.get(0).getString());

        ServerPlayer onHard = new ServerPlayer(host.createLevel(Difficulty.HARD), "Alex");
        onHard.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.ENDER_PEARL));
        // The same item on Hard isn't refused, since only the Normal list names it.
        assertNotEquals(InteractionResult.FAIL, onHard.gameMode.useItem(InteractionHand.MAIN_HAND));
    }

    @Test
    void suffocationUsesItsOwnPercentageAndFreezingKeepsItsDefault() {
        ServerLevel level = host.createLevel(Difficulty.PEACEFUL);
        ServerPlayer suffocating = new ServerPlayer(level, "Alex");
        suffocating.setAirSupply(0);
        // Air supply 0 with an in-wall source sets off the suffocation rule, which uses the edited
        // 0.1 rather than its default.
        suffocating.hurt(level.damageSources().inWall(), 1.0f);
        // max health 20 * 0.1 * (1 + armour 0 / 50 + armour efficacy 1) + 1
        assertEquals(15.0f, suffocating.getHealth(), 1e-4);

        ServerPlayer freezing = new ServerPlayer(level, "Alex");
        freezing.setTicksFrozen(100);
        freezing.hurt(level.damageSources().freeze(), 1.0f);
        // Freezing keeps the default 0.012 with the same doubling factor: 20 × 0.012 × 2 + 1 =
        // 1.48, leaving 18.52 health.
        assertEquals(20.0f - (20 * 0.012f * 2 + 1), freezing.getHealth(), 1e-4);
    }

    @Test
    void aRaisedTriggerDamageBlessesTheHitOnceWithoutRecursing() {
        ServerLevel level = host.createLevel(Difficulty.PEACEFUL);
        ServerPlayer player = new ServerPlayer(level, "Alex");
        var curios = CuriosApi.getCuriosInventory(player).orElseThrow();
        curios.addPermanentSlotModifiers(ImmutableMultimap.of("charm", new AttributeModifier(ResourceLocation.fromNamespaceAndPath("curios", "test"), 1, AttributeModifier.Operation.ADD_VALUE)));
        curios.setEquippedCurio("charm", 0, new ItemStack(ModItems.THOUSAND_PROVERBS.get()));
        curios.setEquippedCurio("charm", 1, new ItemStack(ModItems.RADIANT_BLAZE_TORCH.get()));
        // damage efficacy 0.5 * the torch's all efficacy 2: chance (1000 - 1) / 50 * 1, and the Radiant's extra hit of 1 * 1
        player.getAttribute(AttributeRegistry.MAXIMS_DAMAGE_EFFICACY).setBaseValue(0.5);
        Zombie zombie = EntityType.ZOMBIE.create(level);
        player.attack(zombie);
        // The zombie loses the attack's 1 plus the extra hit's 1, ending at 18.
        assertEquals(20.0f - 1.0f - 1.0f, zombie.getHealth(), 1e-4);
        // There is only one overlay, so the extra hit doesn't set off the blessing a second time.
        assertEquals(1, player.overlayMessages.size());
    }

    @Test
    void aTravelExperienceLockRefusesABlockBelowIt() {
        ServerLevel level = host.createLevel(Difficulty.NORMAL);
        ServerPlayer player = new ServerPlayer(level, "Alex");
        BlockPos pos = new BlockPos(0, 64, 0);
        level.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
        // The edited list locks stone at 50 and the player's travel experience is below that, so
        // using an item on it fails and shows the travel-experience overlay.
        assertEquals(InteractionResult.FAIL, player.gameMode.useItemOn(InteractionHand.MAIN_HAND, pos));
        assertEquals("overlay.travel_experience_message20.0overlay.travel_experience_message150.0", player.overlayMessages.get(0).getString());

        level.setBlockAndUpdate(pos, Blocks.SMITHING_TABLE.defaultBlockState());
        // The smithing table isn't listed, so the same use succeeds.
        assertEquals(InteractionResult.SUCCESS, player.gameMode.useItemOn(InteractionHand.MAIN_HAND, pos));
    }
}

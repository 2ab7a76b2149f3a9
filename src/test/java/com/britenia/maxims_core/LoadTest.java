/*
 * Loads the mod in a dedicated-server host rooted at a temporary game directory and checks what
 * loading left behind. It looks for the named items, two mob effects and the attributes in the
 * built-in registries, plus the mod's creative tab with its icon and nine display items. It then
 * makes a normal-difficulty level with a player and posts events on NeoForge's bus, so those
 * checks pass only if loading subscribed the mod's handlers. The level's registry access supplies
 * both the damage source and the enchantment lookup.
 */
package com.britenia.maxims_core;

import static org.junit.jupiter.api.Assertions.*;

import com.britenia.maxims_core.registry.ModEnchantments;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadTest {
    /**
     * Static, so JUnit creates the directory once before the test runs and the loader can be
     * pointed at it.
     */
    @TempDir
    static Path gameDir;

    /**
     * Every id checked below lives in the mod's own namespace.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MaximsCore.MODID, path);
    }

    @Test
    void theLoadedModHasItsRegistryEntriesAndItsHandlersReceiveGameEvents() {
        // Must come first: the registry entries and event subscriptions asserted below exist only
        // after the mod is loaded.
        StandInLoader host = StandInLoader.load(Dist.DEDICATED_SERVER, gameDir);

        // Each id is passed as the assertion message, so a failure names the entry that is
        // missing.
        for (String item : List.of("thousand_proverbs", "original_war", "wisdamn_crystal", "radiant_blaze_torch", "ethereal_shadowflame_torch", "supreme_squid_pot",
                "moonlit_yanmo", "infused_meat_recipe", "pestilence_drink", "iron_bone_chip_grinding"))
            assertTrue(BuiltInRegistries.ITEM.containsKey(id(item)), item);
        assertTrue(BuiltInRegistries.MOB_EFFECT.containsKey(id("broken_body")));
        assertTrue(BuiltInRegistries.MOB_EFFECT.containsKey(id("blood_plague")));
        for (String attribute : List.of("resistance_rate", "enchantment_capacity", "travel_experience", "maxims_all_efficacy", "maxims_damage_efficacy",
                "maxims_luck_efficacy", "maxims_armor_efficacy", "maxims_health_efficacy", "maxims_experience_efficacy"))
            assertTrue(BuiltInRegistries.ATTRIBUTE.containsKey(id(attribute)), attribute);
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id("maxims_core"));
        // The tab's display items are filled by buildContents, so this call has to come before the
        // count check.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        assertEquals(BuiltInRegistries.ITEM.get(id("thousand_proverbs")), tab.getIconItem().getItem());
        assertEquals(9, tab.getDisplayItems().size());

        ServerLevel level = host.createLevel(Difficulty.NORMAL);
        ServerPlayer player = new ServerPlayer(level, "Steve");
        // EventRegistry.onIncomingDamage cancels a NaN hit
        assertTrue(NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(player, level.damageSources().generic(), Float.NaN)).isCanceled());
        // MaximsCore registers TooltipHandler: an enchanted stack's tooltip shows its cost
        ItemStack bow = new ItemStack(Items.BOW);
        bow.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(ModEnchantments.SPUTTERING).orElseThrow(), 2);
        List<Component> lines = bow.getTooltipLines(Item.TooltipContext.of(level), player, TooltipFlag.NORMAL);
        // Only the last tooltip line is checked, and the key stays untranslated because chat text
        // shows translation keys as the key.
        assertEquals("tooltip.maxims_core.enchantment_cost: 1.0", lines.get(lines.size() - 1).getString());
    }
}

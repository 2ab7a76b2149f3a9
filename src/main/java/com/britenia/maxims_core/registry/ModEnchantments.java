/*
 * Holds registry keys for the mod's enchantments and does not register them. Each key names an
 * entry in the enchantment registry, and code resolves it at runtime through a level's registry
 * access, as WitheredHandHandler does for WITHERED_HAND. The lookup returns an empty result when
 * no entry with that id is loaded.
 */
package com.britenia.maxims_core.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

public class ModEnchantments {
    /**
     * Each key's path must match the id of the entry it looks up, here maxims_core:attract. A
     * mismatch does not fail at startup; lookups just come back empty.
     */
    public static final ResourceKey<Enchantment> ATTRACT = ResourceKey.create(
            Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("maxims_core", "attract"));
    public static final ResourceKey<Enchantment> Crushing_Power = ResourceKey.create(
            Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("maxims_core", "crushing_power"));
    public static final ResourceKey<Enchantment> DIAMOND_DRILL = ResourceKey.create(
            Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("maxims_core", "diamond_drill"));
    public static final ResourceKey<Enchantment> FAMISHED_HAND = ResourceKey.create(
            Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("maxims_core", "famished_hand"));
    /**
     * WitheredHandHandler reads this key. If the entry is missing, the level there stays 0 and the
     * effect never triggers.
     */
    public static final ResourceKey<Enchantment> WITHERED_HAND = ResourceKey.create(
            Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("maxims_core", "withered_hand"));
    public static final ResourceKey<Enchantment> LIT_SHADOW_SCOUT = ResourceKey.create(
            Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("maxims_core", "lit_shadow_scout"));
    public static final ResourceKey<Enchantment> OBSIDIAN_ARCHERY = ResourceKey.create(
            Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("maxims_core", "obsidian_archery"));
    public static final ResourceKey<Enchantment> SNIPE = ResourceKey.create(
            Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("maxims_core", "snipe"));
    public static final ResourceKey<Enchantment> SPECTRALIZATION = ResourceKey.create(
            Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("maxims_core", "spectralization"));
    public static final ResourceKey<Enchantment> SPUTTERING = ResourceKey.create(
            Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("maxims_core", "sputtering"));
    public static final ResourceKey<Enchantment> EXCAVATION_EMPTY = ResourceKey.create(
            Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("maxims_core", "excavation_empty"));
    public static final ResourceKey<Enchantment> EXCAVATION_SMELTER_MENDING = ResourceKey.create(
            Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("maxims_core", "excavation_smelter_mending"));

}

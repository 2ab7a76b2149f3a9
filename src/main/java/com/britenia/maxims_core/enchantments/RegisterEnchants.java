/*
 * Builds one Forge DeferredRegister for enchantments under the "maxims_core" namespace. Every
 * enchantment of this package is declared there as a RegistryObject whose supplier constructs the
 * instance. The static fields add their entries to ENCHANTS when the class initialises. The
 * suppliers run only when Forge fires the registry event, so register(eventBus) must be called
 * during mod setup, before any RegistryObject.get().
 */
package com.britenia.maxims_core.enchantments;

import com.britenia.maxims_core.util.CustomEnchantmentCategory;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RegisterEnchants {
    /**
     * This must stay above the RegistryObject fields, because static initialisers run in textual
     * order. Placed below them, ENCHANTS would still be null when they call register.
     */
    public static final DeferredRegister<Enchantment> ENCHANTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "maxims_core");

    /**
     * Calling this static method initialises the class first, so every entry below is already
     * added to ENCHANTS before it is attached to the mod event bus.
     */
    public static void register(IEventBus eventBus){
        ENCHANTS.register(eventBus);
    }

    /**
     * Each string becomes the registry path under maxims_core. The field names reuse the class
     * names they construct.
     */
    public static final RegistryObject<Enchantment> Withered_Hand = ENCHANTS.register(
            "withered_hand", () -> new Withered_Hand(Enchantment.Rarity.UNCOMMON, CustomEnchantmentCategory.WEAPON_DIGGER,
                    new EquipmentSlot[]{EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND}));

    public static final RegistryObject<Enchantment> Poisonous_Hand = ENCHANTS.register(
            "poisonous_hand", () -> new Poisonous_Hand(Enchantment.Rarity.UNCOMMON, CustomEnchantmentCategory.WEAPON_DIGGER,
                    new EquipmentSlot[]{EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND}));

    public static final RegistryObject<Enchantment> Famished_Hand = ENCHANTS.register(
            "famished_hand", () -> new Famished_Hand(Enchantment.Rarity.UNCOMMON, CustomEnchantmentCategory.WEAPON_DIGGER,
                    new EquipmentSlot[]{EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND}));

    public static final RegistryObject<Enchantment> Crushing_Power = ENCHANTS.register(
            "crushing_power", () -> new Crushing_Power(Enchantment.Rarity.RARE, CustomEnchantmentCategory.WEAPON_DIGGER,
                    new EquipmentSlot[]{EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND}));

    /**
     * The Excavation entries use vanilla DIGGER. Empty and Smelter_Mending are VERY_RARE, and
     * Diamond_Drill is RARE.
     */
    public static final RegistryObject<Enchantment> Excavation_Empty = ENCHANTS.register(
            "excavation_empty", () -> new Excavation_Empty(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.DIGGER,
                    new EquipmentSlot[]{EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND}));

    public static final RegistryObject<Enchantment> Excavation_Diamond_Drill = ENCHANTS.register(
            "excavation_diamond_drill", () -> new Excavation_Diamond_Drill(Enchantment.Rarity.RARE, EnchantmentCategory.DIGGER,
                    new EquipmentSlot[]{EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND}));

    public static final RegistryObject<Enchantment> Sputtering = ENCHANTS.register(
            "sputtering", () -> new Sputtering(Enchantment.Rarity.COMMON, EnchantmentCategory.BOW,
                    new EquipmentSlot[]{EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND}));

    /**
     * The BOW-category entries list both hands. Crossbows reach Attract, Obsidian_Archery and
     * Snipe only through each class's own m_6081_.
     */
    public static final RegistryObject<Enchantment> Attract = ENCHANTS.register(
            "attract", () -> new Attract(Enchantment.Rarity.RARE, EnchantmentCategory.BOW,
                    new EquipmentSlot[]{EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND}));

    public static final RegistryObject<Enchantment> Obsidian_Archery = ENCHANTS.register(
            "obsidian_archery", () -> new Obsidian_Archery(Enchantment.Rarity.COMMON, EnchantmentCategory.BOW,
                    new EquipmentSlot[]{EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND}));

    public static final RegistryObject<Enchantment> Excavation_Smelter_Mending = ENCHANTS.register(
            "excavation_smelter_mending", () -> new Excavation_Smelter_Mending(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.DIGGER,
                    new EquipmentSlot[]{EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND}));

    /**
     * Each armour entry uses the single slot that matches its category: CHEST for Spectralization
     * and HEAD for Lit_Shadow_Scout.
     */
    public static final RegistryObject<Enchantment> Spectralization = ENCHANTS.register(
            "spectralization", () -> new Spectralization(Enchantment.Rarity.RARE, EnchantmentCategory.ARMOR_CHEST,
                    new EquipmentSlot[]{EquipmentSlot.CHEST}));

    public static final RegistryObject<Enchantment> Lit_Shadow_Scout = ENCHANTS.register(
            "lit_shadow_scout", () -> new Lit_Shadow_Scout(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.ARMOR_HEAD,
                    new EquipmentSlot[]{EquipmentSlot.HEAD}));

    public static final RegistryObject<Enchantment> Snipe = ENCHANTS.register(
            "snipe", () -> new Snipe(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.BOW,
                    new EquipmentSlot[]{EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND}));
}

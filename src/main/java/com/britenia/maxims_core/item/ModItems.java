/*
 * Declares the mod's items in one deferred register under the maxims_core namespace and attaches
 * that register to the given event bus. Each field holds a lazy supplier, and the item objects are
 * only built when the register fires on that bus. For that reason register must run during mod
 * setup, and the RegistryObject fields may only be read with get after registration.
 */
package com.britenia.maxims_core.item;

import com.britenia.maxims_core.handler.CuriosTool;
import com.britenia.maxims_core.item.DATA.Food_Data;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * Declared before the item fields because each of their initialisers calls Items.register.
     * Java runs static initialisers in textual order, so moving this below them would leave it
     * null.
     */
    public static final DeferredRegister<Item> Items = DeferredRegister.create(ForgeRegistries.ITEMS, "maxims_core");
    public static void register(IEventBus eventBus) {
        Items.register(eventBus);
    }
    /**
     * The tier, damage 16 and speed -2.0 go into Moonlit_Yanmo's createAttributes call. The
     * remaining chained calls configure the properties as they stand.
     */
    public static final RegistryObject<Item> moonlit_yanmo = Items.register("moonlit_yanmo", () -> new Moonlit_Yanmo(Tiers.DIAMOND, 16, -2.0F, new Item.Properties().m_41487_(1).m_41497_(CuriosTool.legendRarity).m_41499_(1234)));
    public static final RegistryObject<Item> thousand_proverbs = Items.register("thousand_proverbs", () -> new Thousand_Proverbs(new Item.Properties().m_41487_(1).m_41497_(CuriosTool.legendRarity)));
    /**
     * Original_War subscribes itself to the NeoForge event bus in its constructor, so it matters
     * that the register runs this supplier only once at registration.
     */
    public static final RegistryObject<Item> original_war = Items.register("original_war", () -> new Original_War(new Item.Properties().m_41487_(1).m_41497_(CuriosTool.damage_maxims)));
    public static final RegistryObject<Item> wisdamn_crystal = Items.register("wisdamn_crystal", () -> new Wisdamn_Crystal(new Item.Properties().m_41487_(1).m_41497_(CuriosTool.legendRarity)));
    public static final RegistryObject<Item> radiant_blaze_torch = Items.register("radiant_blaze_torch", () -> new Radiant_Blaze_Torch(new Item.Properties().m_41487_(1).m_41497_(CuriosTool.legendRarity)));
    public static final RegistryObject<Item> ethereal_shadowflame_torch = Items.register("ethereal_shadowflame_torch", () -> new Ethereal_Shadowflame_Torch(new Item.Properties().m_41487_(1).m_41497_(CuriosTool.gloomy_ember)));
    public static final RegistryObject<Item> Infused_Meat_Recipe = Items.register("infused_meat_recipe", () -> new Infused_Meat_Recipe(new Item.Properties().m_41489_(Food_Data.Infused_Meat_Recipe_DATA).m_41497_(CuriosTool.damage_maxims)));
    /**
     * These two use the plain Item class, so they get no custom tooltip, attributes or curio
     * behaviour. Their behaviour comes only from their properties and Food_Data.
     */
    public static final RegistryObject<Item> Supreme_Squid_Pot = Items.register("supreme_squid_pot", () -> new Item(new Item.Properties().m_41489_(Food_Data.Supreme_Squid_Pot_DATA).m_41487_(1)));
    public static final RegistryObject<Item> Pestilence_Drink = Items.register("pestilence_drink", () -> new Item(new Item.Properties().m_41489_(Food_Data.Pestilence_Drink_DATA).m_41487_(1)));
    public static final RegistryObject<Item> Iron_Bone_Chip_Grinding = Items.register("iron_bone_chip_grinding", () -> new Iron_Bone_Chip_Grinding(new Item.Properties().m_41489_(Food_Data.Iron_Bone_Chip_Grinding_DATA).m_41497_(CuriosTool.damage_maxims)));
}

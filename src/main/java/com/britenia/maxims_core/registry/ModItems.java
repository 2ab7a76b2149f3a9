/*
 * Registers the mod's items in a deferred register under the maxims_core namespace, taking
 * rarities from CuriosHandler's constants and food stats from Food_Data. Each supplier builds its
 * item only when the registry event fires, so register must be called with the mod event bus
 * during startup. Until then the DeferredItem fields cannot be read.
 */
package com.britenia.maxims_core.registry;

import com.britenia.maxims_core.handler.CuriosHandler;
import com.britenia.maxims_core.item.DATA.Food_Data;
import com.britenia.maxims_core.item.Ethereal_Shadowflame_Torch;
import com.britenia.maxims_core.item.Infused_Meat_Recipe;
import com.britenia.maxims_core.item.Iron_Bone_Chip_Grinding;
import com.britenia.maxims_core.item.Moonlit_Yanmo;
import com.britenia.maxims_core.item.Original_War;
import com.britenia.maxims_core.item.Radiant_Blaze_Torch;
import com.britenia.maxims_core.item.Thousand_Proverbs;
import com.britenia.maxims_core.item.Wisdamn_Crystal;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("maxims_core");


    /**
     * Single-stack item. The rarity sets the color of the item's name, and legendRarity and
     * damage_maxims both map to EPIC.
     */
    public static final DeferredItem<Item> THOUSAND_PROVERBS = ITEMS.register("thousand_proverbs",
            () -> new Thousand_Proverbs(new Item.Properties().stacksTo(1).rarity(CuriosHandler.legendRarity)));

    public static final DeferredItem<Item> ORIGINAL_WAR = ITEMS.register("original_war",
            () -> new Original_War(new Item.Properties().stacksTo(1).rarity(CuriosHandler.damage_maxims)));

    public static final DeferredItem<Item> WISDAMN_CRYSTAL = ITEMS.register("wisdamn_crystal",
            () -> new Wisdamn_Crystal(new Item.Properties().stacksTo(1).rarity(CuriosHandler.legendRarity)));

    public static final DeferredItem<Item> RADIANT_BLAZE_TORCH = ITEMS.register("radiant_blaze_torch",
            () -> new Radiant_Blaze_Torch(new Item.Properties().stacksTo(1).rarity(CuriosHandler.legendRarity)));

    public static final DeferredItem<Item> ETHEREAL_SHADOWFLAME_TORCH = ITEMS.register("ethereal_shadowflame_torch",
            () -> new Ethereal_Shadowflame_Torch(new Item.Properties().stacksTo(1).rarity(CuriosHandler.gloomy_ember)));

    public static final DeferredItem<Item> MOONLIT_YANMO = ITEMS.register("moonlit_yanmo",
            () -> new Moonlit_Yanmo(Tiers.DIAMOND, 16, -2.0F, new Item.Properties().stacksTo(1).rarity(CuriosHandler.legendRarity).durability(1234)));

    public static final DeferredItem<Item> INFUSED_MEAT_RECIPE = ITEMS.register("infused_meat_recipe",
            () -> new Infused_Meat_Recipe(new Item.Properties().food(Food_Data.Infused_Meat_Recipe_DATA).rarity(CuriosHandler.damage_maxims)));

    /**
     * A plain Item with food properties, so eating it applies only what Pestilence_Drink_DATA
     * defines.
     */
    public static final DeferredItem<Item> PESTILENCE_DRINK = ITEMS.register("pestilence_drink",
            () -> new Item(new Item.Properties().food(Food_Data.Pestilence_Drink_DATA).stacksTo(1)));

    public static final DeferredItem<Item> IRON_BONE_CHIP_GRINDING = ITEMS.register("iron_bone_chip_grinding",
            () -> new Iron_Bone_Chip_Grinding(new Item.Properties().food(Food_Data.Iron_Bone_Chip_Grinding_DATA).rarity(CuriosHandler.damage_maxims)));


    // ---------- ITEMS REGISTRY ----------
    public static final DeferredItem<Item> SUPREME_SQUID_POT = ITEMS.register("supreme_squid_pot",
            () -> new Item(new Item.Properties()
                // 注册食物组件，定义所有效果
                .food(new FoodProperties.Builder()
                        .nutrition(10)
                        .saturationModifier(0.8F)
                        // 效果 1：移动缓慢 III
                        .effect(() -> new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 6000, 2), 0.6F)
                        // 效果 2：水下呼吸 I
                        .effect(() -> new MobEffectInstance(MobEffects.WATER_BREATHING, 24000, 0), 1.0F)
                        // 效果 3：海豚的恩惠 II
                        .effect(() -> new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 6000, 1), 0.8F)
                        // 效果 4：失明 I
                        .effect(() -> new MobEffectInstance(MobEffects.BLINDNESS, 1200, 0), 0.2F)
                        .build())
                .stacksTo(1)) // 设置叠加数为 1
    );


    /**
     * Call once with the mod event bus; without it none of these items are registered.
     */
    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}

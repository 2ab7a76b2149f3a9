/*
 * Holds the food settings for four edible items as shared constants, each built once when the
 * class loads and then read wherever an item is given these properties.
 */
package com.britenia.maxims_core.item.DATA;

import com.britenia.maxims_core.registry.ModEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

public class Food_Data {
    /**
     * Two hunger points with a modifier of 2 give 2 × 2 × 2 = 8 saturation under the game's
     * nutrition-times-modifier-times-two rule. Each effect is created fresh by its supplier on
     * eating and has chance 1, so all four always apply, each lasting 400 ticks (20 seconds) at
     * level I.
     */
    public static final FoodProperties Infused_Meat_Recipe_DATA = new FoodProperties
                                                                .Builder().nutrition(2).saturationModifier(2f)
                                                                .effect(() -> new MobEffectInstance(MobEffects.HUNGER, 400, 0),1f)
                                                                .effect(() -> new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 400, 0),1f)
                                                                .effect(() -> new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 400, 0),1f)
                                                                .effect(() -> new MobEffectInstance(MobEffects.WITHER, 400, 0),1f)
                                                                .build();
    /**
     * Slowness amplifier 2 is level III for 6000 ticks (5 minutes), and water breathing lasts
     * 24000 ticks. Dolphin's grace is rolled at chance 0.8 and blindness at 0.2, each on its own,
     * so one meal can give both, one or neither.
     */
    public static final FoodProperties Supreme_Squid_Pot_DATA = new FoodProperties
                                                                .Builder().nutrition(10).saturationModifier(0.8f)
                                                                .effect(() -> new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 6000, 2),1f)
                                                                .effect(() -> new MobEffectInstance(MobEffects.WATER_BREATHING, 24000, 0),1f)
                                                                .effect(() -> new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 6000, 1),0.8f)
                                                                .effect(() -> new MobEffectInstance(MobEffects.BLINDNESS, 1200, 0),0.2f)
                                                                .build();
    /**
     * A zero modifier means eating adds 8 hunger points but no saturation, and alwaysEdible lets
     * it be eaten even at full hunger.
     */
    public static final FoodProperties Iron_Bone_Chip_Grinding_DATA = new FoodProperties
                                                                .Builder().nutrition(8).saturationModifier(0.00f)
                                                                .alwaysEdible().build();
    /**
     * The custom blood plague effect is rolled at chance 0.2 for 6000 ticks. fast shortens the
     * eating time, and alwaysEdible allows eating when full.
     */
    public static final FoodProperties Pestilence_Drink_DATA = new FoodProperties
                                                                .Builder().nutrition(4).saturationModifier(0.1f)
                                                                .effect(() -> new MobEffectInstance(ModEffects.BLOOD_PLAGUE, 6000, 0),0.2f)
                                                                .alwaysEdible().fast().build();



}

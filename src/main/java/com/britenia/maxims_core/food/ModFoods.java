/*
 * Defines the food properties of Supreme_Squid_Pot as one shared constant, built once when the
 * class loads.
 */
package com.britenia.maxims_core.food;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

public class ModFoods {
    /**
     * Four effects are attached. The first two always apply (chance 1.0), the third applies with
     * chance 0.8 and the fourth with chance 0.2; durations are in ticks.
     */
    public static final FoodProperties Supreme_Squid_Pot = (new FoodProperties.Builder()).m_38760_(10).m_38758_(0.8F).m_38762_(new MobEffectInstance(MobEffects.f_19597_, 6000, 2), 1.0F).m_38762_(new MobEffectInstance(MobEffects.f_19608_, 24000, 0), 1.0F).m_38762_(new MobEffectInstance(MobEffects.f_19593_,6000, 1), 0.8F).m_38762_(new MobEffectInstance(MobEffects.f_19610_,1200, 0), 0.2F).m_38757_().m_38767_();

}

package com.britenia.maxims_core.item.DATA;

import com.britenia.maxims_core.effect.MOB_EFFECTS;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

public class Food_Data {
    public static final FoodProperties Infused_Meat_Recipe_DATA = new FoodProperties
                                                                .Builder().m_38760_(2).m_38758_(2f)
                                                                .m_38762_(new MobEffectInstance(MobEffects.f_19612_, 400, 0),1f)
                                                                .m_38762_(new MobEffectInstance(MobEffects.f_19597_, 400, 0),1f)
                                                                .m_38762_(new MobEffectInstance(MobEffects.f_19599_, 400, 0),1f)
                                                                .m_38762_(new MobEffectInstance(MobEffects.f_19615_, 400, 0),1f)
                                                                .m_38757_().m_38767_();
    public static final FoodProperties Supreme_Squid_Pot_DATA = new FoodProperties
                                                                .Builder().m_38760_(10).m_38758_(0.8f)
                                                                .m_38762_(new MobEffectInstance(MobEffects.f_19597_, 6000, 2),1f)
                                                                .m_38762_(new MobEffectInstance(MobEffects.f_19608_, 24000, 0),1f)
                                                                .m_38762_(new MobEffectInstance(MobEffects.f_19593_, 6000, 1),0.8f)
                                                                .m_38762_(new MobEffectInstance(MobEffects.f_19610_, 1200, 0),0.2f)
                                                                .m_38757_().m_38767_();
    public static final FoodProperties Iron_Bone_Chip_Grinding_DATA = new FoodProperties
                                                                .Builder().m_38760_(8).m_38758_(0.00f)
                                                                .m_38765_().m_38767_();
    public static final FoodProperties Pestilence_Drink_DATA = new FoodProperties
                                                                .Builder().m_38760_(4).m_38758_(0.1f)
                                                                .m_38762_(new MobEffectInstance(MOB_EFFECTS.Blood_Plague.get(), 6000, 0),0.2f)
                                                                .m_38765_().m_38766_().m_38767_();



}

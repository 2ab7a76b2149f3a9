/*
 * Two event handlers tie the registered effects to combat. The LivingHurtEvent handler acts only
 * on server players and scales everything by modifier, which is the player's m_21133_ value for
 * Attributes.f_22276_ divided by 100. Without Broken_Body it rolls the shared RANDOM and may build
 * a fresh instance; with it present it builds a longer, higher-amplifier one. The
 * AttackEntityEvent handler builds a halved Blood_Plague instance from the attacker's and passes
 * it to a living target.
 */
package com.britenia.maxims_core.effect;

import com.britenia.maxims_core.Config;

import java.util.Random;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "maxims_core")
public class DoModEffect {
    private static final Random RANDOM = new Random();
    @SubscribeEvent
    public void BrokenBody(LivingHurtEvent event){
        if (event.getEntity() instanceof ServerPlayer player){
            float base_damage = event.getAmount();
            double health = player.m_21133_(Attributes.f_22276_);
            double modifier = health / 100.0;
            if (base_damage >= 0){
                // Example: with m_21133_ at 20, modifier is 0.2. Ten damage against a config value
                // of 50 gives a 10 / 50 × 0.2 = 0.04 chance, and a successful roll builds an
                // instance of 400 × 15 × 0.2 = 1200 ticks at amplifier 0.
                if(!player.m_21023_(MOB_EFFECTS.Broken_Body.get()) && RANDOM.nextFloat() <= (base_damage / Config.Broken_Body_effect_probility.get() * modifier)){
                    player.m_7292_(new MobEffectInstance(MOB_EFFECTS.Broken_Body.get(), (int) (400 * 15 * modifier), 0));
                }else if(player.m_21023_(MOB_EFFECTS.Broken_Body.get())){
                    // Already afflicted: extend the duration and raise the amplifier
                    MobEffectInstance oldEffect = player.m_21124_(MOB_EFFECTS.Broken_Body.get());
                    // The repeated m_21023_ test keeps a missed roll out of this branch. With
                    // modifier 0.23 the duration grows by 4.6, which the int cast truncates to 4.
                    // The check is inclusive, so the highest amplifier built is 256.
                    if (oldEffect != null && oldEffect.m_19564_() <= 255){
                        player.m_7292_(new MobEffectInstance(
                                MOB_EFFECTS.Broken_Body.get(),
                                (int) (oldEffect.m_19557_() + 20 * modifier),
                                oldEffect.m_19564_() + 1
                        ));
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void BloodPlague(AttackEntityEvent event){
        if (event.getTarget() instanceof LivingEntity target){
            if (event.getEntity().m_21023_(MOB_EFFECTS.Blood_Plague.get())) {
                MobEffectInstance Blood_Plague_ori = event.getEntity().m_21124_(MOB_EFFECTS.Blood_Plague.get());
                assert Blood_Plague_ori != null;
                // Integer division halves both values, so 301 and 3 become 150 and 1. The > 1 test
                // below means a target never receives amplifier 0 this way.
                MobEffectInstance Blood_Plague = new MobEffectInstance(MOB_EFFECTS.Blood_Plague.get(), Blood_Plague_ori.m_19557_() / 2, Blood_Plague_ori.m_19564_() / 2);
                if(Blood_Plague_ori.m_19564_() > 1){
                    target.m_7292_(Blood_Plague);
                }
            }
        }
    }
}

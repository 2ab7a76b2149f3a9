/*
 * Raises or stacks Broken_Body on a server-side player whenever onLivingHurt receives a
 * LivingHurtEvent. A factor taken from the player's Attributes.f_22276_ value scales both the
 * chance and the durations. Without the effect, a random roll weighted by damage may start it at
 * amplifier 0. With the effect, a new instance one level higher and slightly longer is passed to
 * m_7292_.
 */
package com.britenia.maxims_core.effect.BrokenBody;

import com.britenia.maxims_core.Config;
import com.britenia.maxims_core.effect.MOB_EFFECTS;

import java.util.Random;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "maxims_core")
public class DoBrokenBody {
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            float base_damage = event.getAmount();
            double health = player.m_21133_(Attributes.f_22276_);
            // With a value of 20, the factor is 0.2; the same factor then gives a starting
            // duration of 6000 * 0.2 = 1200.
            double modifier = health / 100;
            if (base_damage >= 0) {
                // For example, damage 5, a config value of 10 and a factor of 0.2 give a threshold
                // of 0.1. If the player lacks the effect and the roll fails, neither branch runs.
                if (!player.m_21023_(MOB_EFFECTS.Broken_Body.get()) && RANDOM.nextFloat() <= base_damage / Config.Broken_Body_effect_probility.get() * modifier) {
                    player.m_7292_(new MobEffectInstance(MOB_EFFECTS.Broken_Body.get(), (int) (6000 * modifier), 0));
                } else if (player.m_21023_(MOB_EFFECTS.Broken_Body.get())) {
                    MobEffectInstance oldEffect = player.m_21124_(MOB_EFFECTS.Broken_Body.get());
                    // Stacking continues while the amplifier is at most 255, so it can reach 256;
                    // each step adds 20 * factor to the duration.
                    if (oldEffect != null && oldEffect.m_19564_() <= 255) {
                        player.m_7292_(new MobEffectInstance(MOB_EFFECTS.Broken_Body.get(),
                                (int) (oldEffect.m_19557_() + 20 * modifier), oldEffect.m_19564_() + 1));
                    }
                }
            }
        }
    }
}

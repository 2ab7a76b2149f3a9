/*
 * After a creature has taken damage, gives the attacker a level-based chance to inflict Slowness
 * and Hunger on it, both with the same duration and amplifier. The level comes from the Famished
 * Hand enchantment on the attacker's equipment, and only attackers holding something in their main
 * hand qualify.
 */
package com.britenia.maxims_core.enchantment;

import com.britenia.maxims_core.registry.ModEnchantments;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

public class FamishedHandHandler {
    //飢餓的手: 設定機率 7% * Lv 的機率讓被攻擊的人獲得減速和飢餓效果
    @SubscribeEvent
    public void onLivingDamagePost(LivingDamageEvent.Post event) {
        if (!(event.getSource().getEntity() instanceof LivingEntity attacker)) return;
        var target = event.getEntity();
        // Work happens only on the server; the level read below also needs a server world,
        // otherwise level stays 0 and the handler stops.
        if (target.level().isClientSide) return;
        var stack = attacker.getMainHandItem();
        if (stack.isEmpty()) return;
        int level = 0;
        if (attacker.level() instanceof ServerLevel serverLevel) {
            var enchantmentRegistry = serverLevel.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT);
            var enchantmentHolder = enchantmentRegistry.get(ModEnchantments.FAMISHED_HAND).orElse(null);
            if (enchantmentHolder != null) {
                level = EnchantmentHelper.getEnchantmentLevel(enchantmentHolder, attacker);
            }
        }
        
        if (level <= 0) return;
        // Seven percent per level: level 3 succeeds when the roll is under 0.21.
        if (attacker.getRandom().nextFloat() < 0.07f * level) {
            // Level 1 gives 620 ticks, level 3 gives 860, and level 4 wraps back to 500.
            int duration = 500 + (level % 4) * 120; // Duration depends on level modulo 4
            // Odd levels give amplifier 1 and even levels amplifier 0; amplifier 0 is the effect's
            // first tier.
            int amplifier = level % 2; // Amplifier alternates between even and odd levels
            target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, duration, amplifier));
            target.addEffect(new MobEffectInstance(MobEffects.HUNGER, duration, amplifier));
        }
    }
}

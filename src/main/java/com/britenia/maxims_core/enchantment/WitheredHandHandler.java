/*
 * Gives attacks from any living entity a level-scaled chance to poison and wither whatever they
 * hit, driven by the withered_hand enchantment. The listener runs after damage has been dealt. It
 * skips hits on the client side and attackers with an empty main hand, reads the enchantment level
 * through the server's registry, and rolls once per hit.
 */
package com.britenia.maxims_core.enchantment;

import com.britenia.maxims_core.registry.ModEnchantments;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

/**
 * Holds no state, but its listener is an instance method, so the event bus must be given an
 * instance of this class rather than the class itself.
 */
public class WitheredHandHandler {

    @SubscribeEvent
    public void onLivingDamagePost(LivingDamageEvent.Post event) {
        // Check if the attacker is a LivingEntity (Any type of mob)
        if (!(event.getSource().getEntity() instanceof LivingEntity attacker)) {
            return;
        }

        LivingEntity target = event.getEntity();
        if (target.level().isClientSide) return;

        ItemStack stack = attacker.getMainHandItem();
        if (stack.isEmpty()) {
            return;
        }

        // Get enchantment level using Holder
        int level = 0;
        if (attacker.level() instanceof ServerLevel serverLevel) {
            HolderLookup.RegistryLookup<Enchantment> enchantmentRegistry = serverLevel.registryAccess()
                    .lookupOrThrow(Registries.ENCHANTMENT);
            // If no withered_hand entry is loaded, the holder is null and level stays 0, so the
            // method returns below. EnchantmentHelper reports the highest level of the enchantment
            // across all of the attacker's equipped items.
            Holder<Enchantment> enchantmentHolder = enchantmentRegistry.get(ModEnchantments.WITHERED_HAND).orElse(null);
            if (enchantmentHolder != null) {
                level = EnchantmentHelper.getEnchantmentLevel(enchantmentHolder, attacker);
            }
        }
        if (level <= 0) return;

        // Trigger chance
        if (attacker.getRandom().nextFloat() < (0.06F * level)) {
            // Duration: 500 ticks plus 120 ticks per level
            int duration = 500 + level * 120;
            // Amplifier: 1 for levels 1 and 2, 2 for levels 3 and 4
            int amplifier = (level + 1) / 2;

            // Add dual effects: Poison and Wither
            target.addEffect(new MobEffectInstance(MobEffects.POISON, duration, amplifier));
            target.addEffect(new MobEffectInstance(MobEffects.WITHER, duration, amplifier));
        }
    }

}

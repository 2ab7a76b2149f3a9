/*
 * Once per second on the server, gives a player whose chest item carries the Lit Shadow Scout
 * enchantment Night Vision and Speed while they stand in darkness. The tick handler filters by
 * timing, slot and enchantment, then hands off to the effect routine. That routine checks the
 * light level and tops up each effect only when it is missing or nearly spent.
 */
package com.britenia.maxims_core.enchantment;

import com.britenia.maxims_core.registry.ModEnchantments;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.bus.api.SubscribeEvent;

public class LitShadowScoutHandler {
    @SubscribeEvent
    public void onLivingTick(net.neoforged.neoforge.event.tick.PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.level().isClientSide) return;
        // tickCount is a multiple of 20 once every 20 ticks, so the checks run about once per
        // second.
        if (player.tickCount % 20 != 0) return;
        var stack = player.getItemBySlot(EquipmentSlot.CHEST);
        if (stack.isEmpty()) return;
        // Check if enchantment exists and level > 0

        if (player.level() instanceof ServerLevel serverLevel) {
            var registry = serverLevel.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT);
            var holder = registry.get(ModEnchantments.LIT_SHADOW_SCOUT).orElse(null);

            if (holder != null) {
                // Read enchantments from DataComponents instead of NBT tags
                ItemEnchantments enchantments = stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
                // Only the chest item's own enchantments are read, so the same enchantment on
                // other equipment does nothing here.
                int level = enchantments.getLevel(holder); // Direct level lookup

                if (level > 0) {
                    performEffect(player);
                }
            }
        }
    }

    /**
     * Only grants the effects; nothing here removes them when the player returns to light, so they
     * simply run out their remaining duration.
     */
    private void performEffect(ServerPlayer player) {
        BlockPos pos = player.blockPosition();
        int lightLevel = player.level().getMaxLocalRawBrightness(pos);

        // Light levels 0 to 3 count as dark.
        if (lightLevel < 4) {
            int duration = 4000; // 200 seconds
            
            // Logic: Refresh the effect if it's not present or is about to expire.
            // We refresh if the effect exists but duration is less than 10 seconds (200 ticks).
            boolean needNightVision = !player.hasEffect(MobEffects.NIGHT_VISION) || 
                                    Objects.requireNonNull(player.getEffect(MobEffects.NIGHT_VISION)).getDuration() < 200;
            // requireNonNull is reached only when hasEffect returned true, because || stops at the
            // first true operand.
            boolean needSpeed = !player.hasEffect(MobEffects.MOVEMENT_SPEED) || 
                                Objects.requireNonNull(player.getEffect(MobEffects.MOVEMENT_SPEED)).getDuration() < 200;

            // Refreshing below 200 ticks while checking every 20 ticks keeps the effect from
            // lapsing as long as the player stays in the dark; the longer 4000-tick instance takes
            // over from the shorter one.
            if (needNightVision) {
                // Ambient and visible are both false, so no particles or effect icon are shown.
                player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, duration, 0, false, false));
            }
            if (needSpeed) {
                player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, duration, 0, false, false));
            }
        }
    }
}

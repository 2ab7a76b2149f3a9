/*
 * Before damage is applied, reshapes an attacker's hit using the Snipe enchantment level on their
 * equipment. A level-based roll may turn the hit into a finishing blow scaled by the target's
 * maximum health. Otherwise the damage grows when the measured distance exceeds 8 blocks per
 * level, and shrinks, down to a tenth, when it does not. Distance runs from the damage source's
 * position to the attacker's eyes.
 */
package com.britenia.maxims_core.enchantment;

import com.britenia.maxims_core.registry.ModEnchantments;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

public class SnipeHandler {
    //狙擊: 距離超過 8 * Lv 格時提升傷害，否則對應減少傷害，並有機率造成斬殺傷害
    @SubscribeEvent
    public void onLivingDamagePre(LivingDamageEvent.Pre event) {
        if (!(event.getSource().getEntity() instanceof LivingEntity attacker)) return;
        var stack = attacker.getMainHandItem();
        if (stack.isEmpty()) return;
        int level = 0;
        if (attacker.level() instanceof ServerLevel serverLevel) {
            var enchantmentRegistry = serverLevel.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
            var enchantmentHolder = enchantmentRegistry.get(ModEnchantments.SNIPE).orElse(null);
            if (enchantmentHolder != null) {
                level = EnchantmentHelper.getEnchantmentLevel(enchantmentHolder, attacker);
            }
        }
        if (level <= 0) return;
        Vec3 projectilePos;
        projectilePos = event.getSource().getSourcePosition();
        if(projectilePos == null) {
            // If the source position is null, use the attacker's position as fallback
            projectilePos = attacker.position();
        }
        // With the null fallback, the distance becomes just the attacker's eye height.
        double distance = projectilePos.distanceTo(attacker.getEyePosition());
        // Five percent per level; this roll is checked before distance, so a success ignores range
        // entirely.
        if (attacker.getRandom().nextFloat() < 0.05f * level) {
            if (attacker instanceof ServerPlayer player) {
                // Passing true shows the text above the hotbar rather than in chat.
                player.displayClientMessage(net.minecraft.network.chat.Component.literal("§o§4§lGOT YOU ~"), true);
            }
            // Skill of success
            float targetMaxHealth = event.getEntity().getMaxHealth();
            float currentDamage = event.getNewDamage();
            // This replaces the damage rather than adding to it: a 20-health target hit for 6
            // takes 4 + 7.2 = 11.2.
            float bonusDamage = targetMaxHealth / 5.0f + (currentDamage * 1.2f); // Bonus scales with target max health
            event.setNewDamage(bonusDamage);
        } else {
            if (distance > 8 * level ) {
                float currentDamage = event.getNewDamage();
                // Level 2 at distance 30 is past the 16-block threshold and gives 1.3×.
                float multiplier = 1.0f + (float)(distance * 0.005 * level);
                event.setNewDamage(currentDamage * multiplier);
            } else {
                float currentDamage = event.getNewDamage();
                // Level 2 at distance 10 gives 0.96×; the floor below keeps at least a tenth of
                // the damage.
                float multiplier = 1.0f - (float)(distance * 0.002 * level);
                if (multiplier < 0.1f) {
                    multiplier = 0.1f;
                }
                event.setNewDamage(currentDamage * multiplier);
            }
        }
    }
}

/*
 * After an arrow hit, deals splash damage to other living creatures around the struck target,
 * sized by the Sputtering enchantment level on the shooter's equipment. A box around the target's
 * block position grows with the level. Each living creature found in it, apart from the target and
 * the shooter, takes a fixed generic hit.
 */
package com.britenia.maxims_core.enchantment;

import com.britenia.maxims_core.registry.ModEnchantments;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

public class SputteringHandler {
    //濺射: 遠程攻擊命中敵人時會對碰撞體積內的生物造成傷害
    @SubscribeEvent
    public void onLivingDamagePost(LivingDamageEvent.Post event) {
        DamageSource source = event.getSource();
        if (!(source.getEntity() instanceof LivingEntity attacker)) return;
        // Only hits whose direct cause is an arrow set off the splash.
        if (!(source.getDirectEntity() instanceof net.minecraft.world.entity.projectile.AbstractArrow)) return;
        var stack = attacker.getMainHandItem();
        if (stack.isEmpty()) return;
        int level = 0;
        if (attacker.level() instanceof ServerLevel serverLevel) {
            var enchantmentRegistry = serverLevel.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT);
            var enchantmentHolder = enchantmentRegistry.get(ModEnchantments.SPUTTERING).orElse(null);
            if (enchantmentHolder != null) {
                level = EnchantmentHelper.getEnchantmentLevel(enchantmentHolder, attacker);
            }
        }
        
        if (level <= 0) return;
        LivingEntity target = event.getEntity();
        // The box is centred on the integer block coordinates, which mark the block's corner, not
        // the target's exact position.
        BlockPos posT = target.blockPosition();
        double radiusH = 0.25 + 0.75 * level; // Horizontal radius increases with level
        // Level 2 gives a box 3.5 wide and 2.0 tall (radii 1.75 and 1.0).
        double radiusV = 0.8 + 0.1 * level; // Vertical radius increases with level
        // Create a bounding box around the target entity
        var area = new AABB(
                posT.getX() - radiusH,
                posT.getY() - radiusV,
                posT.getZ() - radiusH,
                posT.getX() + radiusH,
                posT.getY() + radiusV,
                posT.getZ() + radiusH
        );
        // Passing the target as the excluded entity keeps it out of the list.
        var list = target.level().getEntities(target, area);
        // Apply damage to the area around the target
        float damageAmount = 1.0f + (0.2f * level); // Damage scales with level
        for (var e : list) {
            if (e instanceof LivingEntity entity && e != attacker) {
                // The generic source has no causing entity, so these hits fail the attacker check
                // above and set off no further splashes; level 2 deals 1.4 to each creature.
                entity.hurt(target.level().damageSources().generic(), damageAmount);
            }
        }
    }
}

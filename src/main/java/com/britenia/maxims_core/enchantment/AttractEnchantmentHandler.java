/*
 * Pulls a creature toward whoever shot it when it takes arrow damage, on the server only, with
 * strength set by the Attract enchantment level on the shooter's equipment. The offset from target
 * to shooter is measured between block positions. It is then turned into a speed that grows with
 * distance, and that speed is written straight into the target's motion.
 */
package com.britenia.maxims_core.enchantment;

import com.britenia.maxims_core.registry.ModEnchantments;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

public class AttractEnchantmentHandler {

    @SubscribeEvent
    public void onLivingDamagePost(LivingDamageEvent.Post event) {
        var target = event.getEntity();
        var source = event.getSource();
        if (target.level().isClientSide) return;
        // Only hits whose direct cause is an arrow count; the shooter is then read from the
        // source's causing entity.
        if (!(source.getDirectEntity() instanceof net.minecraft.world.entity.projectile.AbstractArrow)) return;
        var attackerEntity = source.getEntity();
        if (!(attackerEntity instanceof LivingEntity attacker)) return;

        int level = 0;
        if (target.level() instanceof ServerLevel serverLevel) {
            var enchantmentRegistry = serverLevel.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT);
            var enchantmentHolder = enchantmentRegistry.get(ModEnchantments.ATTRACT).orElse(null);
            if (enchantmentHolder != null) {
                // The level is read from the attacker's equipment rather than from the arrow; a
                // missing registry entry leaves it at 0, and the handler stops.
                level = EnchantmentHelper.getEnchantmentLevel(enchantmentHolder, attacker);
            }
        }

        if (level <= 0) return;
        BlockPos attackerPos = attacker.blockPosition();
        BlockPos targetPos = target.blockPosition();
        double x, y, z;
        x = attackerPos.getX() - targetPos.getX();
        y = attackerPos.getY() - targetPos.getY();
        z = attackerPos.getZ() - targetPos.getZ();
        double distance = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2) + Math.pow(z, 2));
        // Shooter and target in the same block give distance 0, which would divide by zero below.
        if (distance == 0) return;

        // Factor rises with distance and then levels off: about 1.6 at distance 1, 3.4 at 10, 6.2
        // at 20 and 8.3 at 30.
        double factor = 14.0 / (0.012 * distance + 1.0 + Math.pow(1.2, -1.2 * (0.5 * distance - 10.0)));
        double velX, velY, velZ;
        // Components point from target toward shooter, so the target is pulled in, not knocked
        // back; all three are later multiplied by level × 0.5, so level 2 keeps them as computed.
        velX = factor * x / distance;
        // Height gaps of one block or less give no vertical push; larger gaps are damped by
        // distance^1.3 + 1, so vertical speed stays weaker than horizontal.
        velY = (y <= 1 && y >= -1) ? 0 : (factor * y / (Math.pow(distance, 1.3) + 1));
        velZ = factor * z / distance;

        // Apply motion to the target entity
        target.setDeltaMovement(velX * level * 0.5, velY * level * 0.5, velZ * level * 0.5);
        target.hurtMarked = true; // Ensure velocity is synced to client
    }
}

/*
 * Before damage is applied, gives an attacker a level-based chance to more than double a hit
 * against a lightly armoured target. It uses the Obsidian Archery enchantment level on the
 * attacker's equipment, and the attacker must be holding something in the main hand.
 */
package com.britenia.maxims_core.enchantment;

import com.britenia.maxims_core.registry.ModEnchantments;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

public class ObsidianArcheryHandler {
    //黑曜為基的棄械者: 對護甲值低的目標有機率造成加倍傷害
    @SubscribeEvent
    public void onLivingDamagePre(LivingDamageEvent.Pre event) {
        if (!(event.getSource().getEntity() instanceof LivingEntity attacker)) return;
        ItemStack stack = attacker.getMainHandItem();
        if (stack.isEmpty()) return;
        int level = 0;
        // Only a server world reads the level; elsewhere it stays 0 and the handler returns.
        if (attacker.level() instanceof net.minecraft.server.level.ServerLevel serverLevel) {
            var enchantmentRegistry = serverLevel.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT);
            var enchantmentHolder = enchantmentRegistry.get(ModEnchantments.OBSIDIAN_ARCHERY).orElse(null);
            if (enchantmentHolder != null) {
                level = EnchantmentHelper.getEnchantmentLevel(enchantmentHolder, attacker);
            }
        }
        if (level <= 0) return;
        LivingEntity target = event.getEntity();
        double armorValue = target.getArmorValue();
        // At level 4 the target's armour must be below 2; an unarmoured target qualifies at any
        // level of 1 or more.
        if (armorValue < 0.5 * level) { // If armor value is less than half the level, you can deal extra damage
            // Ten percent per level; at level 10 or above the roll always succeeds.
            if (attacker.getRandom().nextFloat() < 0.1f * level) {
                float currentDamage = event.getNewDamage();
                // Level 4 gives 2.4×, so 5 pending damage becomes 12.
                float multiplier = 2.0f + (0.1f * level); // Increase damage based on enchantment level
                event.setNewDamage(currentDamage * multiplier);
            }
        }
    }
}

/*
 * Before damage is applied, shifts how much a creature takes using the Spectralization enchantment
 * level on its equipment, provided it wears something in the chest slot. Magic, drowning and
 * explosion damage are raised in proportion to the level. Most other damage is scaled down by a
 * per-level factor, and falling out of the world is left unchanged.
 */
package com.britenia.maxims_core.enchantment;

import com.britenia.maxims_core.registry.ModEnchantments;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

public class SpectralizationHandler {
    //細化: 魔法、溺水與爆炸傷害提高，其他傷害降低
    @SubscribeEvent
    public void onLivingDamagePre(LivingDamageEvent.Pre event) {
        LivingEntity victim = event.getEntity();
        // The chest item only has to exist; the level is read from the victim as a whole, not from
        // this item alone.
        ItemStack stack = victim.getItemBySlot(EquipmentSlot.CHEST);
        if (stack.isEmpty()) return;
        // The level getting logic
        int level = 0;
        // Only a server world reads the level; on the client it stays 0 and the damage is
        // untouched.
        if (victim.level() instanceof net.minecraft.server.level.ServerLevel serverLevel) {
            var enchantmentRegistry = serverLevel.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT);
            var enchantmentHolder = enchantmentRegistry.get(ModEnchantments.SPECTRALIZATION).orElse(null);
            if (enchantmentHolder != null) {
                level = EnchantmentHelper.getEnchantmentLevel(enchantmentHolder, victim);
            }
        }
        
        if (level <= 0) return;
        DamageSource source = event.getSource();
        float currentDamage = event.getNewDamage();

        // Separation of damage type
        boolean isMagic = source.is(DamageTypes.MAGIC) || source.is(DamageTypes.INDIRECT_MAGIC);
        boolean isDrown = source.is(DamageTypes.DROWN);
        // Explosions are matched by tag, so every damage type carrying that tag counts.
        boolean isExplosion = source.is(DamageTypeTags.IS_EXPLOSION);
        float newDamage;
        if (isMagic || isDrown || isExplosion) {
            // The damage is multiplied by the level itself: level 1 gives 1.38× and level 3 gives
            // 4.14×, so 10 magic damage becomes 41.4.
            newDamage = 1.38f * currentDamage * level;
        } else {
            // Check for Out of World - if so, skip shielding
            if (source.is(DamageTypes.FELL_OUT_OF_WORLD)) return;
            
            // Reduce non-magic/non-drown/non-explosion damage by a factor of 0.92 per level
            newDamage = (float) (currentDamage * Math.pow(0.92f, level));
        }
        // For the reduced case, level 3 keeps 0.92³ ≈ 0.779 of the damage, so 10 becomes about
        // 7.8.
        event.setNewDamage(newDamage);
    }
}

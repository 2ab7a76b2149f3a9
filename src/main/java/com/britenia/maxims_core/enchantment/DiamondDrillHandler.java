package com.britenia.maxims_core.enchantment;

import com.britenia.maxims_core.registry.ModEnchantments;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * Speeds up mining of blocks whose hardness is far from 1.5, whether harder or softer.
 */
public class DiamondDrillHandler {

    private static final float STANDARD_HARDNESS = 1.5f;

    @SubscribeEvent
    public void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();
        ItemStack stack = player.getMainHandItem();

        if (stack.isEmpty()) return;

        // Get Enchantment Level safely using the Registry
        // Read on both sides, so the client's mining speed matches the server's
        int level = 0;
        var enchantmentRegistry = player.level().registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT);
        var enchantmentHolder = enchantmentRegistry.get(ModEnchantments.DIAMOND_DRILL).orElse(null);

        if (enchantmentHolder != null) {
            level = EnchantmentHelper.getEnchantmentLevel(enchantmentHolder, player);
        }
        
        if (level <= 0) return;

        // Get Block State and Hardness
        BlockState state = event.getState();
        Optional<BlockPos> pos = event.getPosition();
        
        // Calculate hardness at the event position, falling back to the player's position
        float hardness = pos.map(p -> state.getDestroySpeed(player.level(), p))
                            .orElse(state.getDestroySpeed(player.level(), player.blockPosition()));

        if (hardness < 0) return; // Cannot break

        // Logic Calculation
        float deviation = Math.abs(hardness - STANDARD_HARDNESS);
        // Blocks within 0.1 of the standard hardness keep their normal speed.
        if (deviation < 0.1f) return;

        // Example: hardness 50 at level 2 gives deviation 48.5 and a factor of 49.5; hardness 0.5
        // at level 1 gives 1.5.
        float factor = 1.0f + (deviation * 0.5f * level);
        
        // Set New Speed
        event.setNewSpeed(event.getOriginalSpeed() * factor);
    }
}

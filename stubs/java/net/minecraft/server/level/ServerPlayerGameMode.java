// Stand-in for Minecraft 1.21.1's ServerPlayerGameMode, not the real thing: a player's clicks on blocks and items, with NeoForge's events (each may be cancelled).
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

public class ServerPlayerGameMode {
    private final ServerPlayer player;

    ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    // left click on a block: starts breaking it
    public InteractionResult handleBlockBreakAction(BlockPos pos) {
        return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, pos)).isCanceled() ? InteractionResult.FAIL : InteractionResult.SUCCESS;
    }

    // the block is broken: BreakEvent, then it leaves the level and drops, and the tool in hand wears by one
    public boolean destroyBlock(BlockPos pos) {
        BlockState state = player.level().getBlockState(pos);
        if (NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(player.level(), pos, state, player)).isCanceled()) return false;
        player.getMainHandItem().hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
        return player.level().destroyBlock(pos, !player.isCreative());
    }

    // right click on a block with what the hand holds
    public InteractionResult useItemOn(InteractionHand hand, BlockPos pos) {
        return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, pos)).isCanceled() ? InteractionResult.FAIL : InteractionResult.SUCCESS;
    }

    // right click with an item in the air: a food is eaten
    public InteractionResult useItem(InteractionHand hand) {
        if (NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand)).isCanceled()) return InteractionResult.FAIL;
        ItemStack stack = player.getItemInHand(hand);
        if (!stack.has(DataComponents.FOOD)) return InteractionResult.PASS;
        stack.finishUsingItem(player.level(), player);
        return InteractionResult.CONSUME;
    }
}

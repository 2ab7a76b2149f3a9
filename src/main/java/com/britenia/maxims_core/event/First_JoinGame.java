/*
 * On every login, gives the player one thousand_proverbs stack, but only when the inventory check
 * finds none and CuriosTool reports none worn. A player who holds it in either place gets no
 * second copy.
 */
package com.britenia.maxims_core.event;

import com.britenia.maxims_core.handler.CuriosTool;
import com.britenia.maxims_core.item.ModItems;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "maxims_core")
public class First_JoinGame {

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event){
        boolean in_inventory = event.getEntity().m_150109_().m_36063_(new ItemStack(ModItems.thousand_proverbs.get()));
        boolean not_worn = !CuriosTool.hasCurio(event.getEntity(), ModItems.thousand_proverbs.get());
        // Both flags are already computed, so the non-short-circuit & gives the same result as &&.
        if (!in_inventory & not_worn){
            ItemStack itemStack = new ItemStack(ModItems.thousand_proverbs.get());
            event.getEntity().m_150109_().m_36054_(itemStack);
        }
    }

}

/*
 * Shared name colors and item rarities for the mod's items, plus a check for whether an entity has
 * a given item equipped in its Curios slots.
 */
package com.britenia.maxims_core.handler;

import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public class CuriosHandler {


    //color

    public static final ChatFormatting LEGEND_COLOR = ChatFormatting.GOLD;
    public static final ChatFormatting DAMAGE_MAXIMS_COLOR = ChatFormatting.DARK_RED;
    public static final ChatFormatting GLOOMY_EMBER_COLOR = ChatFormatting.DARK_AQUA;


    //Rarity
    public static final Rarity legendRarity = Rarity.EPIC;
    public static final Rarity damage_maxims = Rarity.EPIC;
    public static final Rarity gloomy_ember = Rarity.RARE;

    /**
     * Universal method to check if the entity has a specific curio.
     */

    public static boolean hasCurio(LivingEntity entity, Item curio) {
        if (entity == null || curio == null) return false;

        // Returns false for null input, and also when the entity has no Curios inventory, because
        // the empty Optional falls through to orElse(false). Otherwise it returns true as soon as
        // findCurios reports at least one equipped stack of that item.
        Optional<ICuriosItemHandler> curiosInventory = CuriosApi.getCuriosInventory(entity);

        return curiosInventory.map(handler -> !handler.findCurios(curio).isEmpty()).orElse(false);
    }
}

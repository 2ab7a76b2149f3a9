/*
 * Holds one helper that adds a translatable component for a key to a list.
 */
package com.britenia.maxims_core.handler;

import java.util.List;

import net.minecraft.network.chat.Component;

public class Item_Handler {

    public static void addLocalizedString(List<Component> list, String key) {
        list.add(Component.translatable(key));
    }
}

// Stand-in for Minecraft 1.21.1's Screen, not the real thing: a titled screen (no rendering) and the shift-key check tooltips use.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class Screen {
    protected final Component title;

    protected Screen(Component title) {
        this.title = title;
    }

    /**
     * Reads a settable flag; the real Screen polls the keyboard.
     */
    public static boolean hasShiftDown() {
        return Minecraft.getInstance() != null && Minecraft.getInstance().isShiftDown();
    }
}

// Stand-in for Minecraft 1.21.1's TextColor, not the real thing: an RGB text colour.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record TextColor(int value) {
    public static TextColor fromLegacyFormat(ChatFormatting format) {
        return format.isColor() ? new TextColor(format.getColor()) : null;
    }

    public int getValue() { return value; }
}

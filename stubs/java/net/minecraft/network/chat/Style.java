// Stand-in for Minecraft 1.21.1's Style, not the real thing: a colour and the bold/italic flags of a text.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(TextColor color, boolean bold, boolean italic) {
    public static final Style EMPTY = new Style(null, false, false);

    public Style applyFormat(ChatFormatting format) {
        if (format.isColor()) return new Style(TextColor.fromLegacyFormat(format), bold, italic);
        if (format == ChatFormatting.RESET) return EMPTY;
        return new Style(color, bold || format == ChatFormatting.BOLD, italic || format == ChatFormatting.ITALIC);
    }

    public TextColor getColor() { return color; }
}

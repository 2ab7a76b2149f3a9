// Stand-in for Minecraft 1.21.1's DataComponentType, not the real thing: the name of one kind of item stack data.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {
}

// Stand-in for Minecraft 1.21.1's AdvancementHolder, not the real thing: an advancement by its id.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

public record AdvancementHolder(ResourceLocation id) {
}

// Stand-in for Minecraft 1.21.1's EnchantmentTags, not the real thing.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

public class EnchantmentTags {
    public static final TagKey<Enchantment> TREASURE = TagKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("treasure"));
    public static final TagKey<Enchantment> CURSE = TagKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("curse"));
}

// Stand-in for Minecraft 1.21.1's SoundEvents, not the real thing: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent ANVIL_LAND = new SoundEvent(ResourceLocation.withDefaultNamespace("block.anvil.land"));
}

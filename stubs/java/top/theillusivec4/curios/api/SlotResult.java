// Stand-in for Curios 9's SlotResult, not the real thing: a worn curio and where it is.
package top.theillusivec4.curios.api;

import net.minecraft.world.item.ItemStack;

public record SlotResult(SlotContext slotContext, ItemStack stack) {
}

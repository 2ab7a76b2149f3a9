// Stand-in for Curios 9's CurioUnequipEvent, not the real thing: a curio is taken out of its slot.
package top.theillusivec4.curios.api.event;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.living.LivingEvent;

import top.theillusivec4.curios.api.SlotContext;

public class CurioUnequipEvent extends LivingEvent {
    private final SlotContext slotContext;
    private final ItemStack stack;

    public CurioUnequipEvent(SlotContext slotContext, ItemStack stack) {
        super(slotContext.entity());
        this.slotContext = slotContext;
        this.stack = stack;
    }

    public ItemStack getStack() { return stack; }
}

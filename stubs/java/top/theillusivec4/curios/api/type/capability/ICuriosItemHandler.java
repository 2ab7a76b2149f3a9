// Stand-in for Curios 9's ICuriosItemHandler, not the real thing: an entity's curio slots.
package top.theillusivec4.curios.api.type.capability;

import java.util.List;
import java.util.Optional;

import com.google.common.collect.Multimap;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotResult;

public interface ICuriosItemHandler {
    Optional<SlotResult> findFirstCurio(Item item);

    List<SlotResult> findCurios(Item item);

    int getSlots(String identifier);

    void setEquippedCurio(String identifier, int index, ItemStack stack);

    // slot modifiers keyed by slot identifier, kept until removed (as Curios' "/curios add" command gives)
    void addPermanentSlotModifiers(Multimap<String, AttributeModifier> modifiers);
}

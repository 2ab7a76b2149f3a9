// Stand-in for Minecraft 1.21.1's Inventory, not the real thing: 36 main slots, 4 armour slots and the offhand.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = Arrays.asList(filled(36));
    public final List<ItemStack> armor = Arrays.asList(filled(4));
    public final List<ItemStack> offhand = Arrays.asList(filled(1));
    public final Player player;
    public int selected;

    public Inventory(Player player) {
        this.player = player;
    }

    private static ItemStack[] filled(int size) {
        ItemStack[] stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.EMPTY);
        return stacks;
    }

    /**
     * No hotbar check here: a selected index from 9 up returns that main slot, where vanilla gives
     * an empty stack.
     */
    public ItemStack getSelected() { return items.get(selected); }

    public int getContainerSize() { return items.size() + armor.size() + offhand.size(); }

    private List<ItemStack> compartment(int slot) {
        return slot < items.size() ? items : slot < items.size() + armor.size() ? armor : offhand;
    }

    private int indexIn(int slot) {
        return slot < items.size() ? slot : slot < items.size() + armor.size() ? slot - items.size() : slot - items.size() - armor.size();
    }

    public ItemStack getItem(int slot) { return compartment(slot).get(indexIn(slot)); }

    public void setItem(int slot, ItemStack stack) { compartment(slot).set(indexIn(slot), stack); }

    // merges into stacks of the same item first, then fills empty main slots; false when some of it did not fit
    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) return false;
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            ItemStack slot = items.get(i);
            if (!slot.isEmpty() && ItemStack.isSameItemSameComponents(slot, stack)) {
                int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                slot.grow(moved);
                stack.shrink(moved);
            }
        }
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) {
                int moved = Math.min(stack.getCount(), stack.getMaxStackSize());
                items.set(i, stack.copyWithCount(moved));
                stack.shrink(moved);
            }
        }
        // Vanilla tries the selected and offhand slots first and returns true once any of the
        // stack went in; this stub returns false whenever part is left over.
        return stack.isEmpty();
    }

    public boolean contains(ItemStack stack) {
        for (List<ItemStack> compartment : List.of(items, armor, offhand))
            for (ItemStack held : compartment)
                if (!held.isEmpty() && ItemStack.isSameItemSameComponents(held, stack)) return true;
        return false;
    }

    public int countItem(net.minecraft.world.item.Item item) {
        int count = 0;
        for (int i = 0; i < getContainerSize(); i++) if (getItem(i).is(item)) count += getItem(i).getCount();
        return count;
    }
}

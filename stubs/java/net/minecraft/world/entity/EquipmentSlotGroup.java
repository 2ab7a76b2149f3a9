// Stand-in for Minecraft 1.21.1's EquipmentSlotGroup, not the real thing: the slots an enchantment or modifier acts in.
package net.minecraft.world.entity;

import java.util.Locale;

public enum EquipmentSlotGroup {
    ANY, MAINHAND, OFFHAND, HAND, FEET, LEGS, CHEST, HEAD, ARMOR, BODY;

    public boolean test(EquipmentSlot slot) {
        return switch (this) {
            case ANY -> true;
            case HAND -> slot.getType() == EquipmentSlot.Type.HAND;
            case ARMOR -> slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR;
            default -> slot.name().equals(name());
        };
    }

    public static EquipmentSlotGroup byName(String name) {
        return valueOf(name.toUpperCase(Locale.ROOT));
    }
}

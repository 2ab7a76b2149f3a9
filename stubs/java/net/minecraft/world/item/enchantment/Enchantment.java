// Stand-in for Minecraft 1.21.1's Enchantment, not the real thing: an enchantment as its data file defines it (the parts the mod reads: weight and slots).
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;

/**
 * Holds only description, weight and slot groups, unlike Minecraft's record, which also has costs,
 * max level, exclusive set and effects; descriptions are only translate keys or plain strings.
 */
public class Enchantment {
    private final Component description;
    private final int weight;
    private final List<EquipmentSlotGroup> slots;

    public Enchantment(Component description, int weight, List<EquipmentSlotGroup> slots) {
        this.description = description;
        this.weight = weight;
        this.slots = slots;
    }

    // reads data/<namespace>/enchantment/<path>.json
    public static Enchantment fromJson(JsonObject json) {
        JsonElement description = json.get("description");
        List<EquipmentSlotGroup> slots = new ArrayList<>();
        for (String slot : strings(json.get("slots"))) slots.add(EquipmentSlotGroup.byName(slot));
        return new Enchantment(description.isJsonObject() ? Component.translatable(description.getAsJsonObject().get("translate").getAsString())
                : Component.literal(description.getAsString()), json.get("weight").getAsInt(), slots);
    }

    private static List<String> strings(JsonElement element) {
        List<String> values = new ArrayList<>();
        for (JsonElement value : (JsonArray) element) values.add(value.getAsString());
        return values;
    }

    public Component description() { return description; }

    public int getWeight() { return weight; }

    public boolean matchingSlot(EquipmentSlot slot) {
        return slots.stream().anyMatch(group -> group.test(slot));
    }
}

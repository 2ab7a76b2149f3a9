// Stand-in for Minecraft 1.21.1's Enchantment, not the real thing: an enchantment as its data file defines it (weight, levels, items, slots).
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;

public class Enchantment {
    private final Component description;
    private final List<String> supportedItems;
    private final int weight;
    private final int maxLevel;
    private final List<EquipmentSlotGroup> slots;
    private final List<String> exclusiveSet;

    public Enchantment(Component description, List<String> supportedItems, int weight, int maxLevel, List<EquipmentSlotGroup> slots, List<String> exclusiveSet) {
        this.description = description;
        this.supportedItems = supportedItems;
        this.weight = weight;
        this.maxLevel = maxLevel;
        this.slots = slots;
        this.exclusiveSet = exclusiveSet;
    }

    // reads data/<namespace>/enchantment/<path>.json
    public static Enchantment fromJson(JsonObject json) {
        JsonElement description = json.get("description");
        List<EquipmentSlotGroup> slots = new ArrayList<>();
        for (String slot : strings(json.get("slots"))) slots.add(EquipmentSlotGroup.byName(slot));
        return new Enchantment(description.isJsonObject() ? Component.translatable(description.getAsJsonObject().get("translate").getAsString())
                : Component.literal(description.getAsString()), strings(json.get("supported_items")), json.get("weight").getAsInt(),
                json.get("max_level").getAsInt(), slots, strings(json.get("exclusive_set")));
    }

    private static List<String> strings(JsonElement element) {
        List<String> values = new ArrayList<>();
        if (element == null) return values;
        if (element.isJsonArray()) for (JsonElement value : (JsonArray) element) values.add(value.getAsString());
        else values.add(element.getAsString());
        return values;
    }

    public Component description() { return description; }

    public List<String> getSupportedItems() { return supportedItems; }

    public int getWeight() { return weight; }

    public int getMaxLevel() { return maxLevel; }

    public List<String> getExclusiveSet() { return exclusiveSet; }

    public boolean matchingSlot(EquipmentSlot slot) {
        return slots.stream().anyMatch(group -> group.test(slot));
    }
}

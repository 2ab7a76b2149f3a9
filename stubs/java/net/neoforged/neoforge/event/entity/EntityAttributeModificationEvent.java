// Stand-in for NeoForge 21.1's EntityAttributeModificationEvent, not the real thing: lets mods add attributes to living entity types.
package net.neoforged.neoforge.event.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * Gathers living types from the entity type registry and writes into each type's default attribute
 * map, where NeoForge edits attribute builders it is given.
 */
public class EntityAttributeModificationEvent extends Event implements IModBusEvent {
    private final List<EntityType<? extends LivingEntity>> types = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public EntityAttributeModificationEvent() {
        for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) if (type.isLiving()) types.add((EntityType<? extends LivingEntity>) type);
    }

    public List<EntityType<? extends LivingEntity>> getTypes() { return types; }

    public boolean has(EntityType<? extends LivingEntity> type, Holder<Attribute> attribute) {
        return type.getDefaultAttributes().keySet().stream().anyMatch(h -> h.value() == attribute.value());
    }

    public void add(EntityType<? extends LivingEntity> type, Holder<Attribute> attribute, double value) {
        type.getDefaultAttributes().keySet().removeIf(h -> h.value() == attribute.value());
        type.getDefaultAttributes().put(attribute, value);
    }

    public void add(EntityType<? extends LivingEntity> type, Holder<Attribute> attribute) {
        add(type, attribute, attribute.value().getDefaultValue());
    }
}

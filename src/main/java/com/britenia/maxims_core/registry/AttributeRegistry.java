/*
 * Declares the mod's custom entity attributes in a deferred register under the maxims_core
 * namespace. They exist only after register has been called with the mod event bus, and only then
 * does each holder resolve to its attribute. Every one is ranged and synced to the client, so
 * client code such as the tooltip handler can read the values.
 */
package com.britenia.maxims_core.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AttributeRegistry {





    public static final DeferredRegister<Attribute> ATTRIBUTES =
            DeferredRegister.create(Registries.ATTRIBUTE, "maxims_core");


    /**
     * The RangedAttribute arguments are translation key, default, minimum and maximum. Computed
     * values are clamped into that range, so resistance_rate stays between -10 and 10 whatever
     * modifiers add.
     */
    public static final DeferredHolder<Attribute, Attribute> RESISTANCE_RATE = ATTRIBUTES.register(
            "resistance_rate",
            () -> new RangedAttribute("attribute.maxims_core.resistance_rate", 0.0, -10.0, 10.0)
                    .setSyncable(true)
    );

    /**
     * The default capacity is 25. TooltipHandler compares an item's enchantment cost against the
     * player's value of this attribute.
     */
    public static final DeferredHolder<Attribute, Attribute> ENCHANTMENT_CAPACITY = ATTRIBUTES.register(
            "enchantment_capacity",
            () -> new RangedAttribute("attribute.maxims_core.enchantment_capacity", 25.0, 0.0, 1024.0)
                    .setSyncable(true)
    );
    public static final DeferredHolder<Attribute, Attribute> TRAVEL_EXPERIENCE = ATTRIBUTES.register(
            "travel_experience",
            () -> new RangedAttribute("attribute.maxims_core.travel_experience", 20.0, -10.0, 999.0)
                    .setSyncable(true)
    );
    public static final DeferredHolder<Attribute, Attribute> NATURAL_HEALING = ATTRIBUTES.register(
            "natural_healing",
            () -> new RangedAttribute("attribute.maxims_core.natural_healing", 0.0, -1.0, 999.0)
                    .setSyncable(true)
    );
    /**
     * The efficacy attributes default to 1 rather than 0, with the same -10 to 10 bounds.
     */
    public static final DeferredHolder<Attribute, Attribute> MAXIMS_ALL_EFFICACY = ATTRIBUTES.register(
            "maxims_all_efficacy",
            () -> new RangedAttribute("attribute.maxims_core.maxims_all_efficacy", 1, -10.0, 10.0)
                    .setSyncable(true)
    );
    public static final DeferredHolder<Attribute, Attribute> MAXIMS_DAMAGE_EFFICACY = ATTRIBUTES.register(
            "maxims_damage_efficacy",
            () -> new RangedAttribute("attribute.maxims_core.maxims_damage_efficacy", 1, -10.0, 10.0)
                    .setSyncable(true)
    );
    public static final DeferredHolder<Attribute, Attribute> MAXIMS_LUCK_EFFICACY = ATTRIBUTES.register(
            "maxims_luck_efficacy",
            () -> new RangedAttribute("attribute.maxims_core.maxims_luck_efficacy", 1, -10.0, 10.0)
                    .setSyncable(true)
    );
    public static final DeferredHolder<Attribute, Attribute> MAXIMS_ARMOR_EFFICACY = ATTRIBUTES.register(
            "maxims_armor_efficacy",
            () -> new RangedAttribute("attribute.maxims_core.maxims_armor_efficacy", 1, -10.0, 10.0)
                    .setSyncable(true)
    );
    public static final DeferredHolder<Attribute, Attribute> MAXIMS_HEALTH_EFFICACY = ATTRIBUTES.register(
            "maxims_health_efficacy",
            () -> new RangedAttribute("attribute.maxims_core.maxims_health_efficacy", 1, -10.0, 10.0)
                    .setSyncable(true)
    );
    public static final DeferredHolder<Attribute, Attribute> MAXIMS_EXPERIENCE_EFFICACY = ATTRIBUTES.register(
            "maxims_experience_efficacy",
            () -> new RangedAttribute("attribute.maxims_core.maxims_experience_efficacy", 1, -10.0, 10.0)
                    .setSyncable(true)
    );




    /**
     * Must run during mod construction, before the registry events fire. Reading a holder's value
     * before registration fails.
     */
    public static void register(IEventBus modEventBus) {
        ATTRIBUTES.register(modEventBus);
    }
}

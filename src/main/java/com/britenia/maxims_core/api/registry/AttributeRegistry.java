/*
 * Declares ten ranged attributes in the maxims_core namespace and attaches all ten to every entity
 * type that the attribute modification event reports. A deferred register collects the entries.
 * register must be given the mod event bus so the entries exist before modifyEntityAttributes
 * calls get() on each RegistryObject. The subscriber annotation puts that handler on the mod bus.
 */
package com.britenia.maxims_core.api.registry;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "maxims_core", bus = Mod.EventBusSubscriber.Bus.MOD)
public class AttributeRegistry {
    /**
     * This field shares its name with the imported Attribute type. Where the name is used as an
     * expression, as in Attribute.register below, Java resolves it to this field; inside
     * DeferredRegister<Attribute> it is the type. The field must stay above the RegistryObject
     * fields, because static initializers run in text order and those fields call register on it.
     */
    private static final DeferredRegister<Attribute> Attribute = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "maxims_core");

    public static void register(IEventBus eventBus) {
        Attribute.register(eventBus);
    }

    /**
     * RangedAttribute takes a translation key, default, minimum and maximum, and clamps values to
     * that range. Here the range is -999 to 0.99 with a default of 0, and each entry is passed
     * through m_22084_(true).
     */
    public static final RegistryObject<Attribute> damage_resistance= Attribute.register("damage_resistance", () ->
            (new RangedAttribute("attribute.maxims_core.damage_resistance", 0.0D, -999D, 0.99D)).m_22084_(true));

    public static final RegistryObject<Attribute> natural_healing= Attribute.register("natural_healing", () ->
            (new RangedAttribute("attribute.maxims_core.natural_healing", 0.0D, -1.0D, 999D)).m_22084_(true));

    /**
     * enchantment_mystery and travel_experience start above zero, at 10 and 20. Every
     * maxims_*_efficacy entry defaults to 1 within -10 to 10.
     */
    public static final RegistryObject<Attribute> enchantment_mystery= Attribute.register("enchantment_mystery", () ->
            (new RangedAttribute("attribute.maxims_core.enchantment_mystery", 10.0D, -10D, 99D)).m_22084_(true));

    public static final RegistryObject<Attribute> travel_experience= Attribute.register("travel_experience", () ->
            (new RangedAttribute("attribute.maxims_core.travel_experience", 20.0D, -10D, 999D)).m_22084_(true));

    public static final RegistryObject<Attribute> maxims_damage_efficacy= Attribute.register("maxims_damage_efficacy", () ->
            (new RangedAttribute("attribute.maxims_core.maxims_damage_efficacy", 1D, -10D, 10D)).m_22084_(true));

    public static final RegistryObject<Attribute> maxims_all_efficacy= Attribute.register("maxims_all_efficacy", () ->
            (new RangedAttribute("attribute.maxims_core.maxims_all_efficacy", 1D, -10D, 10D)).m_22084_(true));

    public static final RegistryObject<Attribute> maxims_luck_efficacy= Attribute.register("maxims_luck_efficacy", () ->
            (new RangedAttribute("attribute.maxims_core.maxims_luck_efficacy", 1.0D, -10D, 10D)).m_22084_(true));

    public static final RegistryObject<Attribute> maxims_armor_efficacy= Attribute.register("maxims_armor_efficacy", () ->
            (new RangedAttribute("attribute.maxims_core.maxims_armor_efficacy", 1.0D, -10D, 10D)).m_22084_(true));

    public static final RegistryObject<Attribute> maxims_health_efficacy= Attribute.register("maxims_health_efficacy", () ->
            (new RangedAttribute("attribute.maxims_core.maxims_health_efficacy", 1.0D, -10D, 10D)).m_22084_(true));

    public static final RegistryObject<Attribute> maxims_experience_efficacy= Attribute.register("maxims_experience_efficacy", () ->
            (new RangedAttribute("attribute.maxims_core.maxims_experience_efficacy", 1.0D, -10D, 10D)).m_22084_(true));


    @SubscribeEvent
    public static void modifyEntityAttributes(EntityAttributeModificationEvent e) {
        // add with only a type and an attribute uses the attribute's default. In this order each
        // type gets 0, 0, 10, 1 and 20, then 1 for the last five.
        e.getTypes().forEach(entity -> {
            e.add(entity, damage_resistance.get());
            e.add(entity, natural_healing.get());
            e.add(entity, enchantment_mystery.get());
            e.add(entity, maxims_all_efficacy.get());
            e.add(entity, travel_experience.get());
            e.add(entity, maxims_damage_efficacy.get());
            e.add(entity, maxims_luck_efficacy.get());
            e.add(entity, maxims_armor_efficacy.get());
            e.add(entity, maxims_health_efficacy.get());
            e.add(entity, maxims_experience_efficacy.get());
        });
    }
}

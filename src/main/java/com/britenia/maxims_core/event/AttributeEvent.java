/*
 * Scales every heal at highest priority by one plus the entity's NATURAL_HEALING attribute value,
 * so listeners of lower priority see the scaled amount.
 */
package com.britenia.maxims_core.event;

import com.britenia.maxims_core.registry.AttributeRegistry;

import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;

@EventBusSubscriber(modid = "maxims_core")
public class AttributeEvent {
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void Natural_Healing_Result(LivingHealEvent event) {
        // Entities lacking the attribute keep the heal unchanged; a value of 0.5 turns a heal of 4
        // into 6, and a value of -1 reduces it to 0.
        if (event.getEntity().getAttributes().hasAttribute(AttributeRegistry.NATURAL_HEALING)) {
            float natural_healing = (float) (1 + event.getEntity().getAttributeValue(AttributeRegistry.NATURAL_HEALING));
            event.setAmount(event.getAmount() * natural_healing);
        }
    }
}

package com.britenia.maxims_core.event;

import com.britenia.maxims_core.api.registry.AttributeRegistry;

import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "maxims_core")
public class AttributeEvent {
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void Natural_Healing_Result(LivingHealEvent event) {
        if (event.getEntity().m_21204_().m_22171_(AttributeRegistry.natural_healing.get())) {
            float natural_healing = (float) (1 + event.getEntity().m_21133_(AttributeRegistry.natural_healing.get()));
            event.setAmount(event.getAmount() * natural_healing);
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void Resistance_Result(LivingHurtEvent event) {
        if (event.getEntity().m_21204_().m_22171_(AttributeRegistry.damage_resistance.get())) {
            double damage_resistance = 1 - event.getEntity().m_21133_(AttributeRegistry.damage_resistance.get());
            event.setAmount((float) (event.getAmount() * damage_resistance));
        }
    }
}

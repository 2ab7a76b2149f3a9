/*
 * Registers the mod's two harmful status effects under the maxims_core namespace through a
 * deferred register. The suppliers create the effect objects only when the registry event fires,
 * and the holders resolve only after register has been called with the mod event bus.
 */
package com.britenia.maxims_core.registry;

import com.britenia.maxims_core.effect.BloodPlague;
import com.britenia.maxims_core.effect.BrokenBody;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEffects {


        public static final DeferredRegister<MobEffect> MOB_EFFECTS =
                DeferredRegister.create(Registries.MOB_EFFECT, "maxims_core");


        public static final DeferredHolder<MobEffect, BrokenBody> BROKEN_BODY = MOB_EFFECTS.register(
                "broken_body",
                () -> new BrokenBody(MobEffectCategory.HARMFUL,0x444444)
        );
        public static final DeferredHolder<MobEffect, BloodPlague> BLOOD_PLAGUE = MOB_EFFECTS.register(
                "blood_plague",
                () -> new BloodPlague(MobEffectCategory.HARMFUL,0xff0000)
        );


        /**
         * Call once with the mod event bus; without it neither effect is registered.
         */
        public static void register(IEventBus modEventBus) {
            MOB_EFFECTS.register(modEventBus);
        }

}

/*
 * Registers the two effects through one deferred register. Register must receive the mod event bus
 * before the get() calls in DoModEffect can succeed.
 */
package com.britenia.maxims_core.effect;

import com.britenia.maxims_core.effect.BrokenBody.BrokenBody;
import com.britenia.maxims_core.effect.Plague.BloodPlague;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MOB_EFFECTS {
    /**
     * Inside this class the name MOB_EFFECTS resolves to this field, not the class, so the entries
     * below call register on it. The field must stay above them because static fields initialize
     * in text order.
     */
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "maxims_core");

    public static final RegistryObject<MobEffect> Broken_Body = MOB_EFFECTS.register("brokenbody",
            () -> new BrokenBody(MobEffectCategory.HARMFUL, 0x444444)
    );

    public static final RegistryObject<MobEffect> Blood_Plague = MOB_EFFECTS.register("bloodplague",
            () -> new BloodPlague(MobEffectCategory.NEUTRAL, 0xFF0000)
    );

    public static void Register(IEventBus eventBus){
        MOB_EFFECTS.register(eventBus);
    }
}

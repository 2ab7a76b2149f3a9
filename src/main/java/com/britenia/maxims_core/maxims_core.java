/*
 * Acts as the mod entry point. The constructor registers the common config, attaches every
 * deferred register to the mod event bus, and registers handler instances on the Forge event bus.
 * Common setup later fills the config-derived map. On the physical client only, a render listener
 * cancels the fire overlay under certain player conditions.
 */
package com.britenia.maxims_core;

import com.mojang.logging.LogUtils;
import com.britenia.maxims_core.api.registry.AttributeRegistry;
import com.britenia.maxims_core.block.ModBlocks;
import com.britenia.maxims_core.effect.DoModEffect;
import com.britenia.maxims_core.effect.MOB_EFFECTS;
import com.britenia.maxims_core.enchantments.RegisterEnchants;
import com.britenia.maxims_core.event.AttributeEvent;
import com.britenia.maxims_core.event.EnchantmentEvent;
import com.britenia.maxims_core.event.ItemEvent;
import com.britenia.maxims_core.event.Limitation_Event;
import com.britenia.maxims_core.event.Maxims_Event;
import com.britenia.maxims_core.event.Optimize;
import com.britenia.maxims_core.handler.CuriosTool;
import com.britenia.maxims_core.handler.SpawnHandler;
import com.britenia.maxims_core.item.ModItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderBlockScreenEffectEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

@Mod("maxims_core")
public class maxims_core
{
    public static final String MODID = "maxims_core";

    /**
     * Resolves to "maxims_core:spawn_limitation".
     */
    public static final ResourceLocation Limit = new ResourceLocation(MODID, "spawn_limitation");
    /**
     * The anonymous CapabilityToken subclass keeps the SpawnHandler type argument at runtime, so
     * CapabilityManager can tell which capability to return.
     */
    public static Capability<SpawnHandler> INSTANCE = CapabilityManager.get(new CapabilityToken<SpawnHandler>(){});
    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();


    /**
     * Everything here runs during mod construction, before the registry and setup events fire.
     * That ordering is what lets the listeners and deferred registers attached here receive those
     * events.
     */
    public maxims_core() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.CONFIG);
        // Register the enqueueIMC method for modloading
        modEventBus.addListener(this::enqueueIMC);
        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);

        // Deferred registers must be attached at this point. After the registry events have fired,
        // their entries would never be created.
        MOB_EFFECTS.Register(modEventBus);
        ModItems.Items.register(modEventBus);
        ModBlocks.Blocks.register(modEventBus);
        AttributeRegistry.register(modEventBus);
        RegisterEnchants.register(modEventBus);
        ModeTap.CREATIVE_MODE_TABS.register(modEventBus);

        // The render event exists only on the client, so the listener is added only when the
        // physical side is the client.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            MinecraftForge.EVENT_BUS.addListener(maxims_core.this::Disappear_Flame);
        }

        // Registering instances rather than classes means their non-static @SubscribeEvent methods
        // receive Forge bus events.
        MinecraftForge.EVENT_BUS.register(new DoModEffect());

        MinecraftForge.EVENT_BUS.register(new CuriosTool());
        MinecraftForge.EVENT_BUS.register(new Limitation_Event());
        MinecraftForge.EVENT_BUS.register(new Maxims_Event());
        MinecraftForge.EVENT_BUS.register(new AttributeEvent());
        MinecraftForge.EVENT_BUS.register(new ItemEvent());
        MinecraftForge.EVENT_BUS.register(new EnchantmentEvent());
        MinecraftForge.EVENT_BUS.register(new Optimize());
    }

    private void commonSetup(final FMLCommonSetupEvent event)
    {
        // Runs after the common config is loaded, so travel_experience is filled from the
        // configured list at this point.
        Config.load();
    }

    public void enqueueIMC(final InterModEnqueueEvent event)
    {
    }

    // You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents
    {
        /**
         * Subscribed on the mod bus for the client only, but its body is empty and does nothing
         * yet.
         */
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event)
        {
        }
    }

    // Hides the fire overlay for spectators and players with fire resistance
    private void Disappear_Flame(RenderBlockScreenEffectEvent event){
        if(event.getOverlayType() == RenderBlockScreenEffectEvent.OverlayType.FIRE
            &&(
                event.getPlayer().m_5825_()||
                    event.getPlayer().m_21023_(MobEffects.f_19607_)
            )
        ){
            // Cancelling affects only this frame's FIRE overlay. Other overlay types pass through
            // untouched.
            event.setCanceled(true);
        }

    }

}

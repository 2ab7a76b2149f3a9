/*
 * Client-only entry point that registers NeoForge's built-in configuration screen for the mod
 * list, logs the local user name during client setup, and hides the burning screen overlay when
 * the player is fire-immune or has Fire Resistance.
 */
package com.britenia.maxims_core;

import net.minecraft.client.Minecraft;
import net.minecraft.world.effect.MobEffects;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RenderBlockScreenEffectEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

// 使它正确显示为来自该MOD
@Mod(value = MaximsCore.MODID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = MaximsCore.MODID, value = Dist.CLIENT)
public class MaximsCoreClient {
    public MaximsCoreClient(ModContainer container) {
        // 允许NeoForge 为您的模组显示配置屏幕
        // 当按下“配置”或模组列表中的按钮时
        // 如果没有这一行，配置按钮将不会出现
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        // 某些客户端设置代码
        MaximsCore.LOGGER.info("HELLO FROM CLIENT SETUP");
        // Minecraft.getInstance() exists only on the physical client; the dist = CLIENT marker
        // keeps this class from loading on a dedicated server.
        MaximsCore.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());
    }

    // 对免疫火焰或拥有抗火效果的玩家隐藏着火画面
    @SubscribeEvent
    static void Disappear_Flame(RenderBlockScreenEffectEvent event){
        // Only the FIRE overlay type is cancelled, and cancelling skips just the drawing, so the
        // player still burns as usual.
        if(event.getOverlayType() == RenderBlockScreenEffectEvent.OverlayType.FIRE
            &&(
                event.getPlayer().fireImmune()||
                    event.getPlayer().hasEffect(MobEffects.FIRE_RESISTANCE)
            )
        ){
            event.setCanceled(true);
        }

    }
}

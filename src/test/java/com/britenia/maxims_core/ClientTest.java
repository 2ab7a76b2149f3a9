/*
 * Client-side checks, against a game loaded once for the class in a temporary directory, that the
 * mod's configuration screen lists its settings and that the fire overlay is skipped when the
 * player has fire resistance.
 */
package com.britenia.maxims_core;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.ScreenEffectRenderer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.client.event.RenderBlockScreenEffectEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientTest {
    @TempDir
    static Path gameDir;
    static StandInLoader host;

    @BeforeAll
    static void load() {
        // Runs once before both tests, and both read the shared host.
        host = StandInLoader.load(Dist.CLIENT, gameDir);
    }

    @Test
    void theConfigScreenListsTheModsSettings() {
        // Gets the mod's registered config screen factory from its container; orElseThrow fails
        // the test if none is registered.
        Screen screen = host.container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(host.container, null);
        List<String> entries = ((ConfigurationScreen) screen).getEntries();
        assertTrue(entries.contains("COMMON Maxims Config.Initial trigger damage = 20.0"));
        assertTrue(entries.contains("COMMON Other Settings.Generate Limits IN HARD = 200"));
        // There must be one entry per value in Config.SPEC, so every setting is shown exactly
        // once.
        assertEquals(Config.SPEC.getValues().size(), entries.size());
    }

    @Test
    void theFireOverlayIsHiddenWithFireResistance() {
        ServerPlayer player = new ServerPlayer(host.createLevel(Difficulty.NORMAL), "Dev");
        player.igniteForSeconds(5);
        // A burning player gets exactly a FIRE overlay; once the Fire Resistance effect is added,
        // the list must be empty.
        assertEquals(List.of(RenderBlockScreenEffectEvent.OverlayType.FIRE), ScreenEffectRenderer.renderScreenEffect(player));
        player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 200, 0));
        assertEquals(List.of(), ScreenEffectRenderer.renderScreenEffect(player));
    }
}

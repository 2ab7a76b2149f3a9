// Stand-in for NeoForge 21.1's ConfigurationScreen, not the real thing: lists a mod's config settings with their values (no rendering).
package net.neoforged.neoforge.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigurationScreen extends Screen {
    private final ModContainer mod;
    private final Screen parent;

    public ConfigurationScreen(ModContainer mod, Screen parent) {
        super(Component.literal(mod.getModId() + " configuration"));
        this.mod = mod;
        this.parent = parent;
    }

    public Screen getParent() { return parent; }

    // one line per setting of each of the mod's configs: "<type> <path> = <value>"
    public List<String> getEntries() {
        List<String> entries = new ArrayList<>();
        for (ModConfig config : mod.getConfigs()) {
            for (ModConfigSpec.ConfigValue<?> value : config.spec().getValues()) {
                entries.add(config.type() + " " + String.join(".", value.getPath()) + " = "
                        + (config.spec().isLoaded() ? value.get() : value.getDefault()));
            }
        }
        return entries;
    }
}

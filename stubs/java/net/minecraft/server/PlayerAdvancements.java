// Stand-in for Minecraft 1.21.1's PlayerAdvancements, not the real thing: the advancements a player has earned; earning one posts AdvancementEarnEvent.
package net.minecraft.server;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.AdvancementEvent;

public class PlayerAdvancements {
    private final Player player;
    private final Set<ResourceLocation> done = new HashSet<>();

    public PlayerAdvancements(Player player) {
        this.player = player;
    }

    // the stand-in's advancements have one criterion each: meeting it earns the advancement, once
    public boolean award(AdvancementHolder advancement, String criterion) {
        if (!done.add(advancement.id())) return false;
        NeoForge.EVENT_BUS.post(new AdvancementEvent.AdvancementEarnEvent(player, advancement));
        return true;
    }
}

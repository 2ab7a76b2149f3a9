// Stand-in for Minecraft 1.21.1's ScreenEffectRenderer, not the real thing: decides which screen overlays a frame draws for the player (no drawing).
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.RenderBlockScreenEffectEvent;
import net.neoforged.neoforge.common.NeoForge;

public class ScreenEffectRenderer {
    // the overlays drawn this frame: fire while the player burns, unless RenderBlockScreenEffectEvent is cancelled
    public static List<RenderBlockScreenEffectEvent.OverlayType> renderScreenEffect(Player player) {
        List<RenderBlockScreenEffectEvent.OverlayType> drawn = new ArrayList<>();
        if (player.isOnFire() && !NeoForge.EVENT_BUS.post(new RenderBlockScreenEffectEvent(player, RenderBlockScreenEffectEvent.OverlayType.FIRE)).isCanceled())
            drawn.add(RenderBlockScreenEffectEvent.OverlayType.FIRE);
        return drawn;
    }
}

// Stand-in for Minecraft 1.21.1's ServerPlayer, not the real thing: a player on the server, with its game mode and respawn point.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.GameType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    private final PlayerAdvancements advancements = new PlayerAdvancements(this);
    private GameType gameType = GameType.SURVIVAL;
    private BlockPos respawnPosition;

    public ServerPlayer(ServerLevel level, String name) {
        super(EntityType.PLAYER, level, name);
    }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }

    public PlayerAdvancements getAdvancements() { return advancements; }

    /**
     * Only stores the mode and reports a change; unlike Minecraft, no NeoForge game mode change
     * event is posted and abilities are not updated.
     */
    public boolean setGameMode(GameType gameMode) {
        boolean changed = this.gameType != gameMode;
        this.gameType = gameMode;
        return changed;
    }

    @Override
    public boolean isCreative() { return gameType == GameType.CREATIVE; }

    public void setExperienceLevels(int level) { experienceLevel = level; }

    public BlockPos getRespawnPosition() { return respawnPosition; }
}

// Stand-in for Minecraft 1.21.1's ServerPlayer, not the real thing: a player on the server, with its game mode and respawn point.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.GameType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    private GameType gameMode = GameType.SURVIVAL;
    private BlockPos respawnPosition;

    public ServerPlayer(ServerLevel level, String name) {
        super(EntityType.PLAYER, level, name);
    }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }

    public boolean setGameMode(GameType gameMode) {
        boolean changed = this.gameMode != gameMode;
        this.gameMode = gameMode;
        return changed;
    }

    @Override
    public boolean isCreative() { return gameMode == GameType.CREATIVE; }

    public void setExperienceLevels(int level) { experienceLevel = level; }

    public BlockPos getRespawnPosition() { return respawnPosition; }

    public void setRespawnPosition(BlockPos pos) { this.respawnPosition = pos; }
}

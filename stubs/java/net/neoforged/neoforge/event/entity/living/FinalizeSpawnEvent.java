// Stand-in for NeoForge 21.1's FinalizeSpawnEvent, not the real thing: a mob is about to be spawned; the spawn may be cancelled.
package net.neoforged.neoforge.event.entity.living;

import com.mojang.datafixers.util.Either;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Only spawn cancellation is offered in this stub; NeoForge's event also carries the difficulty
 * and spawn data and can itself be cancelled.
 */
public class FinalizeSpawnEvent extends LivingEvent {
    private final ServerLevel level;
    private final double x, y, z;
    private final MobSpawnType spawnType;
    private final Either<BlockEntity, Entity> spawner;
    private boolean spawnCancelled;

    public FinalizeSpawnEvent(Mob mob, ServerLevel level, double x, double y, double z, MobSpawnType spawnType, Either<BlockEntity, Entity> spawner) {
        super(mob);
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.spawnType = spawnType;
        this.spawner = spawner;
    }

    public ServerLevel getLevel() { return level; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public MobSpawnType getSpawnType() { return spawnType; }

    public Either<BlockEntity, Entity> getSpawner() { return spawner; }

    public void setSpawnCancelled(boolean cancel) { this.spawnCancelled = cancel; }

    public boolean isSpawnCancelled() { return spawnCancelled; }
}

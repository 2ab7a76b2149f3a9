// Stand-in for Minecraft 1.21.1's BaseSpawner, not the real thing: spawns its mob next to the spawner, one per spawn tick, each open to FinalizeSpawnEvent.
package net.minecraft.world.level;

import com.mojang.datafixers.util.Either;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;

public class BaseSpawner {
    private final Either<BlockEntity, Entity> owner;
    private EntityType<?> entityType;

    public BaseSpawner(Either<BlockEntity, Entity> owner) {
        this.owner = owner;
    }

    public void setEntityId(EntityType<?> type) { this.entityType = type; }

    // a spawn tick: the mob is made beside pos and joins the level unless a listener cancels the spawn
    public void serverTick(ServerLevel level, BlockPos pos) {
        if (!(entityType.create(level) instanceof Mob mob)) return;
        mob.setPos(pos.getX() + level.random.nextDouble(), pos.getY(), pos.getZ() + level.random.nextDouble());
        FinalizeSpawnEvent event = new FinalizeSpawnEvent(mob, level, mob.getX(), mob.getY(), mob.getZ(), MobSpawnType.SPAWNER, owner);
        if (!NeoForge.EVENT_BUS.post(event).isSpawnCancelled()) level.addFreshEntity(mob);
    }
}

// Stand-in for Minecraft 1.21.1's MinecartSpawner, not the real thing: a minecart carrying a mob spawner.
package net.minecraft.world.entity.vehicle;

import com.mojang.datafixers.util.Either;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.BaseSpawner;
import net.minecraft.world.level.Level;

public class MinecartSpawner extends Entity {
    private final BaseSpawner spawner = new BaseSpawner(Either.right(this));

    public MinecartSpawner(EntityType<? extends MinecartSpawner> type, Level level) {
        super(type, level);
    }

    public BaseSpawner getSpawner() { return spawner; }
}

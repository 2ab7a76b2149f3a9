// Stand-in for Minecraft 1.21.1's AbstractArrow, not the real thing: a shot projectile that remembers who shot it.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AbstractArrow extends Entity {
    private Entity owner;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    public void setOwner(Entity owner) {
        this.owner = owner;
        if (owner != null) setPos(owner.getX(), owner.getEyePosition().y - 0.1, owner.getZ());
    }
}

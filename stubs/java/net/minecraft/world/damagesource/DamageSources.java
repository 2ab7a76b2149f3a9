// Stand-in for Minecraft 1.21.1's DamageSources, not the real thing: makes damage sources of the vanilla types.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;

public class DamageSources {
    private final Registry<DamageType> damageTypes;

    public DamageSources(RegistryAccess registryAccess) {
        this.damageTypes = registryAccess.registryOrThrow(Registries.DAMAGE_TYPE);
    }

    public DamageSource source(ResourceKey<DamageType> type, Entity direct, Entity causing) {
        return new DamageSource(damageTypes.get(type).orElseThrow(), direct, causing);
    }

    public DamageSource source(ResourceKey<DamageType> type) { return source(type, null, null); }

    public DamageSource generic() { return source(DamageTypes.GENERIC); }

    public DamageSource magic() { return source(DamageTypes.MAGIC); }

    public DamageSource drown() { return source(DamageTypes.DROWN); }

    public DamageSource inWall() { return source(DamageTypes.IN_WALL); }

    public DamageSource freeze() { return source(DamageTypes.FREEZE); }

    public DamageSource starve() { return source(DamageTypes.STARVE); }

    /**
     * Always EXPLOSION here; Minecraft picks PLAYER_EXPLOSION when both a direct and a causing
     * entity are given.
     */
    public DamageSource explosion(Entity direct, Entity causing) { return source(DamageTypes.EXPLOSION, direct, causing); }

    public DamageSource mobAttack(LivingEntity mob) { return source(DamageTypes.MOB_ATTACK, mob, mob); }

    public DamageSource playerAttack(Player player) { return source(DamageTypes.PLAYER_ATTACK, player, player); }

    public DamageSource arrow(AbstractArrow arrow, Entity owner) { return source(DamageTypes.ARROW, arrow, owner); }

    /**
     * The causing entity is null here; Minecraft passes the falling block as both direct and
     * causing entity.
     */
    public DamageSource anvil(Entity fallingBlock) { return source(DamageTypes.FALLING_ANVIL, fallingBlock, null); }
}

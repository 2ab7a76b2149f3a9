// Stand-in for Minecraft 1.21.1's DamageTypes, not the real thing: the vanilla damage types the mod and its tests use, and the vanilla tags over them.
package net.minecraft.world.damagesource;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;

public class DamageTypes {
    public static final ResourceKey<DamageType> GENERIC = register("generic");
    public static final ResourceKey<DamageType> MAGIC = register("magic");
    public static final ResourceKey<DamageType> INDIRECT_MAGIC = register("indirect_magic");
    public static final ResourceKey<DamageType> DROWN = register("drown");
    public static final ResourceKey<DamageType> FELL_OUT_OF_WORLD = register("fell_out_of_world");
    public static final ResourceKey<DamageType> EXPLOSION = register("explosion");
    public static final ResourceKey<DamageType> PLAYER_EXPLOSION = register("player_explosion");
    public static final ResourceKey<DamageType> PLAYER_ATTACK = register("player_attack");
    public static final ResourceKey<DamageType> MOB_ATTACK = register("mob_attack");
    public static final ResourceKey<DamageType> ARROW = register("arrow");
    public static final ResourceKey<DamageType> ON_FIRE = register("on_fire");
    public static final ResourceKey<DamageType> IN_WALL = register("in_wall");
    public static final ResourceKey<DamageType> FREEZE = register("freeze");
    public static final ResourceKey<DamageType> STARVE = register("starve");
    public static final ResourceKey<DamageType> FALLING_ANVIL = register("falling_anvil");

    static {
        // Only two members here; vanilla's is_explosion tag also lists other types, such as
        // fireworks.
        BuiltInRegistries.DAMAGE_TYPE.addToTag(DamageTypeTags.IS_EXPLOSION.location(), List.of("minecraft:explosion", "minecraft:player_explosion"));
    }

    /**
     * Registers into a built-in registry; in Minecraft damage types form a data-driven registry
     * read from data packs, and DamageTypes holds only keys.
     */
    private static ResourceKey<DamageType> register(String name) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        BuiltInRegistries.DAMAGE_TYPE.register(id, new DamageType(name));
        return ResourceKey.create(Registries.DAMAGE_TYPE, id);
    }
}

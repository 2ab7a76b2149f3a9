// Stand-in for Minecraft 1.21.1's EntityType, not the real thing: makes entities of one kind and holds the attributes that kind has.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.vehicle.MinecartSpawner;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<ServerPlayer> PLAYER = register("player", null, false,
            living(Map.of(Attributes.ATTACK_DAMAGE, 1.0, Attributes.MOVEMENT_SPEED, 0.1, Attributes.ATTACK_SPEED, 4.0, Attributes.LUCK, 0.0, Attributes.ENTITY_INTERACTION_RANGE, 3.0)));
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Zombie::new, false,
            living(Map.of(Attributes.FOLLOW_RANGE, 35.0, Attributes.MOVEMENT_SPEED, 0.23, Attributes.ATTACK_DAMAGE, 3.0, Attributes.ARMOR, 2.0, Attributes.ATTACK_KNOCKBACK, 0.0)));
    public static final EntityType<Skeleton> SKELETON = register("skeleton", Skeleton::new, false,
            living(Map.of(Attributes.FOLLOW_RANGE, 16.0, Attributes.MOVEMENT_SPEED, 0.25, Attributes.ATTACK_DAMAGE, 2.0, Attributes.ATTACK_KNOCKBACK, 0.0)));
    /**
     * In this stub create gives null for items, as no factory is given, whereas vanilla builds
     * ITEM with ItemEntity::new and so creates one.
     */
    public static final EntityType<ItemEntity> ITEM = register("item", null, false, null);
    public static final EntityType<Arrow> ARROW = register("arrow", Arrow::new, false, null);
    public static final EntityType<MinecartSpawner> SPAWNER_MINECART = register("spawner_minecart", MinecartSpawner::new, false, null);
    /**
     * Likewise create gives null here, while vanilla's FALLING_BLOCK has a FallingBlockEntity
     * factory.
     */
    public static final EntityType<FallingBlockEntity> FALLING_BLOCK = register("falling_block", null, false, null);

    private final BiFunction<EntityType<T>, Level, T> factory;
    private final boolean fireImmune;
    // null for entities that are not living
    private final Map<Holder<Attribute>, Double> attributes;

    private EntityType(BiFunction<EntityType<T>, Level, T> factory, boolean fireImmune, Map<Holder<Attribute>, Double> attributes) {
        this.factory = factory;
        this.fireImmune = fireImmune;
        this.attributes = attributes;
    }

    /**
     * The living defaults here are a short list; vanilla's living attributes also hold others,
     * such as scale and jump strength, which no type here gets.
     */
    private static Map<Holder<Attribute>, Double> living(Map<Holder<Attribute>, Double> extra) {
        Map<Holder<Attribute>, Double> attributes = new LinkedHashMap<>();
        for (Holder<Attribute> attribute : new Holder[] {Attributes.MAX_HEALTH, Attributes.KNOCKBACK_RESISTANCE, Attributes.MOVEMENT_SPEED,
                Attributes.ARMOR, Attributes.ARMOR_TOUGHNESS, Attributes.STEP_HEIGHT, Attributes.GRAVITY}) {
            attributes.put(attribute, attribute.value().getDefaultValue());
        }
        attributes.putAll(extra);
        return attributes;
    }

    private static <T extends Entity> EntityType<T> register(String name, BiFunction<EntityType<T>, Level, T> factory, boolean fireImmune,
                                                             Map<Holder<Attribute>, Double> attributes) {
        EntityType<T> type = new EntityType<>(factory, fireImmune, attributes);
        BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.withDefaultNamespace(name), type);
        return type;
    }

    public T create(Level level) {
        return factory == null ? null : factory.apply(this, level);
    }

    public boolean fireImmune() { return fireImmune; }

    public boolean isLiving() { return attributes != null; }

    // the attributes a new entity of this type starts with (EntityAttributeModificationEvent adds to them)
    public Map<Holder<Attribute>, Double> getDefaultAttributes() { return attributes; }
}

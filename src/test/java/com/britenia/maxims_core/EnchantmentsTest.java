/*
 * Checks the mod's enchantments end to end in a dedicated-server game that is loaded once into a
 * temporary directory. A test builds an enchanted stack with enchanted and gives it to a zombie or
 * player placed by spawn. It seeds that holder's random so chance rolls go one way, then makes a
 * hit, shot, tick or block break. It compares the resulting health, motion, effects, durability,
 * sounds or overlay text with figures worked out inside the assertion. Shots are modelled by
 * hurting the target with an arrow damage source whose arrow sits at a chosen x, so range-based
 * effects see a known distance.
 */
package com.britenia.maxims_core;

import static org.junit.jupiter.api.Assertions.*;

import com.britenia.maxims_core.registry.ModEnchantments;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EnchantmentsTest {
    // a seed whose first roll is 0.0018: any chance roll of the enchantments succeeds
    static final long LUCKY = 593925;
    // a seed whose first roll is 0.73
    static final long UNLUCKY = 0;
    @TempDir
    static Path gameDir;
    static StandInLoader host;
    ServerLevel level = host.createLevel(Difficulty.PEACEFUL);

    @BeforeAll
    static void load() {
        host = StandInLoader.load(Dist.DEDICATED_SERVER, gameDir);
    }

    static ItemStack enchanted(Item item, ResourceKey<Enchantment> key, int level) {
        ItemStack stack = new ItemStack(item);
        // Looks the enchantment up in the loaded game's registries; orElseThrow makes an
        // unregistered key fail the test at once instead of yielding an unenchanted stack.
        stack.enchant(host.registryAccess.lookupOrThrow(Registries.ENCHANTMENT).get(key).orElseThrow(), level);
        return stack;
    }

    <T extends LivingEntity> T spawn(T entity, double x, double y, double z) {
        // The position must be set before addFreshEntity, so the entity enters the level where
        // later distance checks expect it.
        entity.setPos(x, y, z);
        level.addFreshEntity(entity);
        return entity;
    }

    /**
     * Every zombie stands at y 64, z 0, so its x is also its distance from an archer standing at
     * the origin.
     */
    Zombie zombie(double x) { return spawn(EntityType.ZOMBIE.create(level), x, 64, 0); }

    Zombie armedZombie(ItemStack weapon, long seed) {
        Zombie attacker = zombie(0);
        attacker.setItemSlot(EquipmentSlot.MAINHAND, weapon);
        // Seeding after equipping means the next roll the zombie makes, during the hit, is the
        // first roll of this seed.
        attacker.getRandom().setSeed(seed);
        return attacker;
    }

    ServerPlayer archer(ItemStack bow, long seed) {
        // Puts the player at the origin, so its eyes are at x 0 and the target's x is the shot's
        // range.
        ServerPlayer player = spawn(new ServerPlayer(level, "Alex"), 0, 64, 0);
        player.setItemSlot(EquipmentSlot.MAINHAND, bow);
        player.getRandom().setSeed(seed);
        return player;
    }

    void shoot(ServerPlayer player, LivingEntity target, double fromX, float damage) {
        Arrow arrow = EntityType.ARROW.create(level);
        arrow.setOwner(player);
        // The arrow sits at the archer's eye height and at fromX, so its distance from the eyes is
        // just the x offset, for example 50 for fromX 50.
        arrow.setPos(fromX, player.getEyePosition().y, 0);
        // The source carries the arrow as the direct entity and the player as the one responsible,
        // which is what lets bow enchantments on the player's main hand apply.
        target.hurt(level.damageSources().arrow(arrow, player), damage);
    }

    @Test
    void attractPullsTheTargetTowardsTheArcher() {
        ServerPlayer player = archer(enchanted(Items.BOW, ModEnchantments.ATTRACT, 2), UNLUCKY);
        Zombie target = zombie(10);
        shoot(player, target, 10, 2.0f);
        // Worked through for range 10: 0.012 * 10 = 0.12, and 1.2 raised to -1.2 * (5 - 10) = 6 is
        // about 2.986, so the divisor is about 4.106 and factor is about 3.41.
        double factor = 14.0 / (0.012 * 10 + 1.0 + Math.pow(1.2, -1.2 * (0.5 * 10 - 10.0)));
        // Expected x velocity is about -3.41; the minus sign points from the target at x 10 back
        // towards the archer at x 0.
        assertEquals(-factor * 2 * 0.5, target.getDeltaMovement().x, 1e-9);
        // The pull is horizontal only, so no vertical motion is expected.
        assertEquals(0.0, target.getDeltaMovement().y);
    }

    @Test
    void crushingPowerHitsHarderAndWearsTheWeapon() {
        Zombie attacker = armedZombie(enchanted(Items.DIAMOND_SWORD, ModEnchantments.Crushing_Power, 5), LUCKY);
        Zombie target = zombie(1);
        target.hurt(level.damageSources().mobAttack(attacker), 2.0f);
        // Level V scales the 2 damage by 1 + 5 * 0.6 = 4, so 8 damage leaves 12 health.
        assertEquals(20.0f - 2.0f * (1 + 5 * 0.6f), target.getHealth(), 1e-4);
        // A diamond sword has 1561 durability; a quarter of it, truncated from 390.25, is the 390
        // points of wear expected.
        assertEquals((int) (1561 * 0.25f), attacker.getMainHandItem().getDamageValue());
        // The sound is logged at the attacker's position, the origin where armedZombie places it.
        assertEquals("minecraft:block.anvil.land@0,64,0", level.playedSounds.get(0));
    }

    @Test
    void diamondDrillSpeedsUpBlocksFarFromStoneHardness() {
        ServerPlayer player = archer(enchanted(Items.DIAMOND_PICKAXE, ModEnchantments.DIAMOND_DRILL, 2), UNLUCKY);
        BlockPos pos = new BlockPos(1, 64, 0);
        // Obsidian's hardness 50 minus stone's 1.5 is 48.5; times 0.5 and level 2 gives 48.5, plus
        // 1 is 49.5.
        assertEquals(1.0f + (50.0f - 1.5f) * 0.5f * 2, player.getDigSpeed(Blocks.OBSIDIAN.defaultBlockState(), pos), 1e-4);
        // Stone's own hardness leaves a difference of zero, so the speed stays at 1.0.
        assertEquals(1.0f, player.getDigSpeed(Blocks.STONE.defaultBlockState(), pos));
        // the client works out the same speed
        Player client = new Player(EntityType.PLAYER, new Level(true, host.registryAccess, Difficulty.PEACEFUL) {}, "Alex") {
            public boolean isCreative() { return false; }
        };
        // Hands over the same pickaxe stack the server player holds, so both sides read identical
        // enchantments.
        client.setItemSlot(EquipmentSlot.MAINHAND, player.getMainHandItem());
        assertEquals(1.0f + (50.0f - 1.5f) * 0.5f * 2, client.getDigSpeed(Blocks.OBSIDIAN.defaultBlockState(), pos), 1e-4);
    }

    @Test
    void famishedAndWitheredHandsAfflictTheTarget() {
        Zombie famished = zombie(1);
        famished.hurt(level.damageSources().mobAttack(armedZombie(enchanted(Items.DIAMOND_SWORD, ModEnchantments.FAMISHED_HAND, 3), LUCKY)), 1.0f);
        // Level III gives 500 + 3 * 120 = 860 ticks of hunger.
        assertEquals(500 + 3 * 120, famished.getEffect(MobEffects.HUNGER).getDuration());
        assertEquals(1, famished.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());

        Zombie withered = zombie(1);
        withered.hurt(level.damageSources().mobAttack(armedZombie(enchanted(Items.DIAMOND_SWORD, ModEnchantments.WITHERED_HAND, 4), LUCKY)), 1.0f);
        // Level IV gives 500 + 4 * 120 = 980 ticks of poison.
        assertEquals(500 + 4 * 120, withered.getEffect(MobEffects.POISON).getDuration());
        assertEquals(2, withered.getEffect(MobEffects.WITHER).getAmplifier());
    }

    @Test
    void litShadowScoutLightsUpTheDarkEverySecond() {
        ServerPlayer player = archer(ItemStack.EMPTY, UNLUCKY);
        player.setItemSlot(EquipmentSlot.CHEST, enchanted(Items.DIAMOND_CHESTPLATE, ModEnchantments.LIT_SHADOW_SCOUT, 1));
        // Twenty ticks make one second: under the default sky brightness nothing is granted.
        for (int i = 0; i < 20; i++) player.tick();
        assertFalse(player.hasEffect(MobEffects.NIGHT_VISION));
        // A dark sky makes the next second's check grant night vision and speed.
        level.setSkyBrightness(0);
        for (int i = 0; i < 20; i++) player.tick();
        assertEquals(4000, player.getEffect(MobEffects.NIGHT_VISION).getDuration());
        assertTrue(player.hasEffect(MobEffects.MOVEMENT_SPEED));
    }

    @Test
    void obsidianArcheryDoublesDamageOnLightlyArmouredTargets() {
        Zombie attacker = armedZombie(enchanted(Items.BOW, ModEnchantments.OBSIDIAN_ARCHERY, 5), LUCKY);
        // a zombie's 2 armour is under 0.5 * 5
        Zombie target = zombie(1);
        // The 2 damage is multiplied by 2.5, so 5 damage leaves 15 health.
        target.hurt(level.damageSources().mobAttack(attacker), 2.0f);
        assertEquals(20.0f - 2.0f * 2.5f, target.getHealth(), 1e-4);
    }

    @Test
    void snipeScalesWithDistanceOrExecutes() {
        Zombie far = zombie(50);
        // The unlucky seed skips the execute roll, so only the range scaling applies.
        shoot(archer(enchanted(Items.BOW, ModEnchantments.SNIPE, 5), UNLUCKY), far, 50, 2.0f);
        // the arrow hits 50 blocks from the archer's eyes, beyond 8 * 5
        assertEquals(20.0f - 2.0f * (float) (1 + 50 * 0.005 * 5), far.getHealth(), 1e-4);

        Zombie near = zombie(10);
        shoot(archer(enchanted(Items.BOW, ModEnchantments.SNIPE, 5), UNLUCKY), near, 10, 2.0f);
        // At range 10, within 8 * 5 = 40, the scale drops to 1 - 10 * 0.002 * 5 = 0.9, so 1.8
        // damage leaves 18.2 health.
        assertEquals(20.0f - 2.0f * (float) (1 - 10 * 0.002 * 5), near.getHealth(), 1e-4);

        Zombie executed = zombie(10);
        // The lucky seed makes the execute roll succeed at the same short range.
        ServerPlayer sniper = archer(enchanted(Items.BOW, ModEnchantments.SNIPE, 5), LUCKY);
        shoot(sniper, executed, 10, 2.0f);
        // Expected loss is a fifth of the 20 health, 4, plus 2 * 1.2 = 2.4, leaving 13.6.
        assertEquals(20.0f - (20.0f / 5 + 2.0f * 1.2f), executed.getHealth(), 1e-4);
        // The execute also sends the archer this overlay message.
        assertEquals("§o§4§lGOT YOU ~", sniper.overlayMessages.get(0).getString());
    }

    @Test
    void spectralizationRaisesMagicAndLowersOtherDamage() {
        Zombie victim = zombie(1);
        victim.setItemSlot(EquipmentSlot.CHEST, enchanted(Items.DIAMOND_CHESTPLATE, ModEnchantments.SPECTRALIZATION, 2));
        victim.hurt(level.damageSources().magic(), 2.0f);
        // Level II on magic damage: 1.38 * 2 * 2 = 5.52, leaving 14.48 health.
        assertEquals(20.0f - 1.38f * 2.0f * 2, victim.getHealth(), 1e-4);
        float health = victim.getHealth();
        victim.hurt(level.damageSources().generic(), 2.0f);
        // Other damage shrinks by 0.92 per level: 2 * 0.92^2 = 1.6928.
        assertEquals(health - 2.0f * (float) Math.pow(0.92f, 2), victim.getHealth(), 1e-4);
    }

    @Test
    void sputteringSplashesTheTargetsNeighbours() {
        ServerPlayer player = archer(enchanted(Items.BOW, ModEnchantments.SPUTTERING, 2), UNLUCKY);
        Zombie target = zombie(10);
        Zombie beside = zombie(11);
        Zombie away = zombie(14);
        shoot(player, target, 10, 2.0f);
        // The struck target itself takes the plain 2 damage.
        assertEquals(18.0f, target.getHealth(), 1e-4);
        // The neighbour one block away takes 1.0 + 0.2 * 2 = 1.4.
        assertEquals(20.0f - (1.0f + 0.2f * 2), beside.getHealth(), 1e-4);
        // A zombie four blocks from the target is out of reach of the splash.
        assertEquals(20.0f, away.getHealth());
        // The archer is excluded from the splash.
        assertEquals(20.0f, player.getHealth());
    }

    @Test
    void excavationEmptyBreaksWhitelistedBlocksWithoutWear() {
        ServerPlayer player = archer(enchanted(Items.DIAMOND_PICKAXE, ModEnchantments.EXCAVATION_EMPTY, 2), UNLUCKY);
        BlockPos pos = new BlockPos(1, 64, 0);
        level.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
        // destroyBlock reports false even though the block is removed, as the next assertion
        // shows.
        assertFalse(player.gameMode.destroyBlock(pos));
        assertTrue(level.getBlockState(pos).isAir());
        assertEquals(0, player.getMainHandItem().getDamageValue());
    }

    @Test
    void excavationSmelterMendingRepairsOnOres() {
        ItemStack pickaxe = enchanted(Items.DIAMOND_PICKAXE, ModEnchantments.EXCAVATION_SMELTER_MENDING, 3);
        // Pre-damaging gives the repair room to show; a fresh pickaxe at 0 damage could not be
        // mended further.
        pickaxe.setDamageValue(100);
        ServerPlayer player = archer(pickaxe, LUCKY);
        BlockPos pos = new BlockPos(1, 64, 0);
        level.setBlockAndUpdate(pos, Blocks.REDSTONE_ORE.defaultBlockState());
        player.gameMode.destroyBlock(pos);
        // repaired by 3 * 3, then worn by the break
        assertEquals(100 - 9 + 1, pickaxe.getDamageValue());
    }

    @Test
    void itemsWithoutTheEnchantmentsAreLeftAlone() {
        Zombie attacker = armedZombie(new ItemStack(Items.DIAMOND_SWORD), LUCKY);
        Zombie target = zombie(1);
        target.hurt(level.damageSources().mobAttack(attacker), 2.0f);
        // A plain sword deals the unmodified 2 damage, adds no effects and takes no wear from
        // hitting.
        assertEquals(18.0f, target.getHealth(), 1e-4);
        assertTrue(target.getActiveEffects().isEmpty());
        assertEquals(0, attacker.getMainHandItem().getDamageValue());

        ServerPlayer player = archer(new ItemStack(Items.DIAMOND_PICKAXE), LUCKY);
        BlockPos pos = new BlockPos(1, 64, 0);
        level.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
        // Without Excavation Empty the break reports true and wears the pickaxe by the usual
        // single point.
        assertTrue(player.gameMode.destroyBlock(pos));
        assertEquals(1, player.getMainHandItem().getDamageValue());
        // The plain sword hit leaves the target's horizontal motion at zero, unlike the Attract
        // shot earlier.
        assertEquals(0.0, target.getDeltaMovement().x);
    }
}

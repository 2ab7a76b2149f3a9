/*
 * Dedicated-server checks of the mod's damage and healing rules on plain players and zombies: the
 * resistance rate from the Resistance effect, scaled healing, the Broken Body and Blood Plague
 * effects, a per-hit damage cap that depends on difficulty and on the two torch curios, and guards
 * against NaN health and lingering fire. Each player is built on a fresh level from the shared
 * host, so no world state carries over between tests.
 */
package com.britenia.maxims_core;

import static org.junit.jupiter.api.Assertions.*;

import com.britenia.maxims_core.registry.AttributeRegistry;
import com.britenia.maxims_core.registry.ModEffects;
import com.britenia.maxims_core.registry.ModItems;

import java.nio.file.Path;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import top.theillusivec4.curios.api.CuriosApi;

class DamageRulesTest {
    @TempDir
    static Path gameDir;
    static StandInLoader host;

    @BeforeAll
    static void load() {
        host = StandInLoader.load(Dist.DEDICATED_SERVER, gameDir);
    }

    private static ServerPlayer player(Difficulty difficulty) {
        // Each call makes a new level, so each player is alone in its world.
        return new ServerPlayer(host.createLevel(difficulty), "Alex");
    }

    private static void wear(ServerPlayer player, Item curio) {
        // Only charm slot 0 is used, the one slot a fresh player has.
        CuriosApi.getCuriosInventory(player).orElseThrow().setEquippedCurio("charm", 0, new ItemStack(curio));
    }

    @Test
    void resistanceCutsDamageByItsRate() {
        ServerPlayer player = player(Difficulty.PEACEFUL);
        player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 200, 1));
        assertEquals(0.4, player.getAttributeValue(AttributeRegistry.RESISTANCE_RATE), 1e-9);
        player.hurt(player.damageSources().generic(), 10.0f);
        // 10 × (1 − 0.4) = 6 taken, leaving 14.
        assertEquals(14.0f, player.getHealth(), 1e-4);

        ServerPlayer strong = player(Difficulty.PEACEFUL);
        strong.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 200, 5));
        strong.hurt(strong.damageSources().generic(), 10.0f);
        // At amplifier 5 only 0.1 of the 10 gets through.
        assertEquals(19.9f, strong.getHealth(), 1e-4);
    }

    @Test
    void naturalHealingScalesHealing() {
        ServerPlayer player = player(Difficulty.PEACEFUL);
        player.setHealth(10.0f);
        player.getAttribute(AttributeRegistry.NATURAL_HEALING).setBaseValue(0.5);
        player.heal(2.0f);
        // A natural healing value of 0.5 scales the heal by 1.5, so 2 becomes 3 and health goes
        // from 10 to 13.
        assertEquals(13.0f, player.getHealth(), 1e-4);
    }

    @Test
    void brokenBodyComesOnAHeavyHitThenGrowsWithItsModifiers() {
        ServerPlayer player = player(Difficulty.PEACEFUL);
        // threshold = damage / (10 * max health / 100) = 4 / 2: certain
        player.hurt(player.damageSources().generic(), 4.0f);
        MobEffectInstance effect = player.getEffect(ModEffects.BROKEN_BODY);
        assertEquals(0, effect.getAmplifier());
        assertEquals(1200, effect.getDuration());
        // Level 0 lasts 1200 ticks and lowers max health by 0.3%, to 19.94.
        assertEquals(20 * (1 - 0.003), player.getMaxHealth(), 1e-4);

        // A second hit while the effect is active raises it to amplifier 1.
        player.hurt(player.damageSources().generic(), 1.0f);
        effect = player.getEffect(ModEffects.BROKEN_BODY);
        assertEquals(1, effect.getAmplifier());
        // lengthened by 20 * max health / 100, the max health already lowered by the first level
        assertEquals(1203, effect.getDuration());
        // At amplifier 1 the cuts double: max health and speed drop by 0.6%, attack damage by
        // 0.8%.
        assertEquals(20 * (1 - 0.006), player.getMaxHealth(), 1e-4);
        assertEquals(0.1 * (1 - 0.006), player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
        assertEquals(1.0 * (1 - 0.008), player.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-6);
    }

    @Test
    void bloodPlagueSpreadsAtHalfStrengthOnlyAboveAmplifierOne() {
        ServerLevel level = host.createLevel(Difficulty.PEACEFUL);
        Zombie zombie = EntityType.ZOMBIE.create(level);
        zombie.addEffect(new MobEffectInstance(ModEffects.BLOOD_PLAGUE, 1000, 4));
        // Amplifier 4 slows the zombie by 10% from its 0.23.
        assertEquals(0.23 * (1 - 0.1), zombie.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
        ServerPlayer player = new ServerPlayer(level, "Alex");
        player.hurt(level.damageSources().mobAttack(zombie), 1.0f);
        MobEffectInstance spread = player.getEffect(ModEffects.BLOOD_PLAGUE);
        // A hit from a zombie at amplifier 4 passes the effect on at amplifier 2, with half the
        // duration, 500.
        assertEquals(2, spread.getAmplifier());
        assertEquals(500, spread.getDuration());
        // Each of the 3 levels lowers the resistance rate by 0.04, giving −0.12.
        assertEquals(-0.04 * 3, player.getAttributeValue(AttributeRegistry.RESISTANCE_RATE), 1e-6);

        Zombie weak = EntityType.ZOMBIE.create(level);
        weak.addEffect(new MobEffectInstance(ModEffects.BLOOD_PLAGUE, 1000, 1));
        ServerPlayer other = new ServerPlayer(level, "Alex");
        other.hurt(level.damageSources().mobAttack(weak), 1.0f);
        // Amplifier 1 isn't above one, so nothing spreads.
        assertFalse(other.hasEffect(ModEffects.BLOOD_PLAGUE));
    }

    @Test
    void oneHitIsCappedByDifficultyAndTheTorches() {
        ServerPlayer normal = player(Difficulty.NORMAL);
        normal.hurt(normal.damageSources().generic(), 15.0f);
        // Normal caps the hit of 15 at 10, leaving 10.
        assertEquals(10.0f, normal.getHealth(), 1e-4);

        ServerPlayer easy = player(Difficulty.EASY);
        easy.hurt(easy.damageSources().generic(), 15.0f);
        // Easy caps it at 5, leaving 15.
        assertEquals(15.0f, easy.getHealth(), 1e-4);

        ServerPlayer radiant = player(Difficulty.NORMAL);
        wear(radiant, ModItems.RADIANT_BLAZE_TORCH.get());
        radiant.hurt(radiant.damageSources().generic(), 15.0f);
        // The Radiant torch caps it at 20 × 0.5 / 3 ≈ 3.33.
        assertEquals(20.0f - 20.0f * 0.5f / 3.0f, radiant.getHealth(), 1e-4);

        ServerPlayer shadow = player(Difficulty.NORMAL);
        wear(shadow, ModItems.ETHEREAL_SHADOWFLAME_TORCH.get());
        shadow.hurt(shadow.damageSources().generic(), 15.0f);
        // The Ethereal torch caps it at 12, leaving 8.
        assertEquals(8.0f, shadow.getHealth(), 1e-4);

        ServerPlayer peaceful = player(Difficulty.PEACEFUL);
        peaceful.hurt(peaceful.damageSources().generic(), 15.0f);
        // Peaceful lets the full 15 through, leaving 5.
        assertEquals(5.0f, peaceful.getHealth(), 1e-4);
    }

    @Test
    void nanGuardsAndFireResistancePutOutTheFlame() {
        ServerLevel level = host.createLevel(Difficulty.PEACEFUL);
        ServerPlayer player = new ServerPlayer(level, "Alex");
        // NaN damage is refused: hurt returns false and health stays at 20.
        assertFalse(player.hurt(level.damageSources().generic(), Float.NaN));
        assertEquals(20.0f, player.getHealth());
        player.setHealth(Float.NaN);
        player.tick();
        // A NaN health is turned into 0 on the next tick.
        assertEquals(0.0f, player.getHealth());

        Zombie zombie = EntityType.ZOMBIE.create(level);
        zombie.setHealth(Float.NaN);
        zombie.die(level.damageSources().generic());
        // die also turns a NaN health into 0.
        assertEquals(0.0f, zombie.getHealth());

        ServerPlayer burning = new ServerPlayer(level, "Alex");
        burning.igniteForSeconds(10);
        burning.tick();
        // One tick after being set alight, the player is still burning.
        assertTrue(burning.isOnFire());
        burning.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 200, 0));
        burning.tick();
        // Fire Resistance puts the flame out on the next tick.
        assertFalse(burning.isOnFire());
    }
}

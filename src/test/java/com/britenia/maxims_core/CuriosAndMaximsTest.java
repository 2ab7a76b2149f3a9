/*
 * Client-side checks of the mod's five curios and its maxim rules. Helpers build a fresh player on
 * a new level, add charm slots so several curios can be worn at once, set attribute base values,
 * and read overlay and chat messages as plain strings. Most tests push a chance to 1 or more by
 * raising an efficacy attribute, so each rule fires every time, then check health, effects,
 * experience or items against numbers worked out in the comments. One test seeds the player's
 * random instead.
 */
package com.britenia.maxims_core;

import static com.britenia.maxims_core.registry.AttributeRegistry.*;
import static net.minecraft.world.Difficulty.PEACEFUL;
import static org.junit.jupiter.api.Assertions.*;

import com.britenia.maxims_core.registry.ModItems;
import com.google.common.collect.ImmutableMultimap;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

class CuriosAndMaximsTest {
    @TempDir
    static Path gameDir;
    static StandInLoader host;
    /**
     * Fetched once in load, after host is loaded, and shared by all tests.
     */
    static Item tp, ow, wc, rbt, est;

    @BeforeAll
    static void load() {
        host = StandInLoader.load(Dist.CLIENT, gameDir);
        tp = ModItems.THOUSAND_PROVERBS.get();
        ow = ModItems.ORIGINAL_WAR.get();
        wc = ModItems.WISDAMN_CRYSTAL.get();
        rbt = ModItems.RADIANT_BLAZE_TORCH.get();
        est = ModItems.ETHEREAL_SHADOWFLAME_TORCH.get();
    }

    private static ICuriosItemHandler curios(ServerPlayer player) {
        // orElseThrow fails the test if the player has no curios inventory.
        return CuriosApi.getCuriosInventory(player).orElseThrow();
    }

    // a fresh player wearing these curios; extra charm slots added as by "/curios add"
    private static ServerPlayer wearing(Difficulty difficulty, Item... items) {
        ServerPlayer player = new ServerPlayer(host.createLevel(difficulty), "Alex");
        // A fresh player has one charm slot, so n items need n − 1 more; with one item or none, no
        // modifier is added.
        if (items.length > 1) curios(player).addPermanentSlotModifiers(ImmutableMultimap.of("charm",
                new AttributeModifier(ResourceLocation.fromNamespaceAndPath("curios", "test"), items.length - 1, AttributeModifier.Operation.ADD_VALUE)));
        // Item i goes into charm slot i, so the order of the arguments sets which slot a test
        // later empties.
        for (int i = 0; i < items.length; i++) curios(player).setEquippedCurio("charm", i, new ItemStack(items[i]));
        return player;
    }

    private static void base(LivingEntity entity, Holder<Attribute> attribute, double value) {
        // Only the base value changes, so modifiers from worn curios still apply on top of it.
        entity.getAttribute(attribute).setBaseValue(value);
    }

    private static List<String> strings(List<Component> lines) {
        return lines.stream().map(Component::getString).toList();
    }

    private static List<String> overlays(ServerPlayer player) {
        return strings(player.overlayMessages);
    }

    private static void hurt(ServerPlayer player, float amount) {
        player.hurt(player.damageSources().generic(), amount);
    }

    private static void hurt(ServerPlayer player, Zombie by, float amount) {
        // mobAttack names the zombie as the source of the damage, which the rules that react to a
        // monster's hit read.
        player.hurt(player.damageSources().mobAttack(by), amount);
    }

    private static Zombie zombie(ServerPlayer near) {
        // The zombie is created in the player's level but not added to it.
        return EntityType.ZOMBIE.create(near.level());
    }

    /**
     * These are the values a fresh player is expected to have with no curio worn; attributes
     * missing from this map are not checked.
     */
    private static final Map<Holder<Attribute>, Double> DEFAULTS = Map.of(ENCHANTMENT_CAPACITY, 25.0, TRAVEL_EXPERIENCE, 20.0,
            Attributes.GRAVITY, 0.08, Attributes.ATTACK_DAMAGE, 1.0, RESISTANCE_RATE, 0.0, MAXIMS_DAMAGE_EFFICACY, 1.0,
            MAXIMS_EXPERIENCE_EFFICACY, 1.0, MAXIMS_ALL_EFFICACY, 1.0);

    // worn alone: the changed values, others default; taken off: all default
    private static void assertWornAlone(Item item, int charmSlots, Map<Holder<Attribute>, Double> changed) {
        ServerPlayer player = wearing(Difficulty.NORMAL, item);
        assertTrue(curios(player).findFirstCurio(item).isPresent());
        assertEquals(charmSlots, curios(player).getSlots("charm"));
        // Attributes not in changed must keep their defaults, which shows that each curio touches
        // only its listed attributes.
        DEFAULTS.forEach((attribute, value) -> assertEquals(changed.getOrDefault(attribute, value), player.getAttributeValue(attribute), 1e-6));
        curios(player).setEquippedCurio("charm", 0, ItemStack.EMPTY);
        // The count is back to one slot, so wc's extra charm slot goes away when it is taken off.
        assertEquals(1, curios(player).getSlots("charm"));
        DEFAULTS.forEach((attribute, value) -> assertEquals(value, player.getAttributeValue(attribute), 1e-9));
    }

    @Test
    void eachCurioModifiesItsWearerWhileWornAndFollowsItsDropRule() {
        // capacity 25 + 10, travel 20 + 10, gravity 0.08 * (1 + 0.1)
        assertWornAlone(tp, 1, Map.of(ENCHANTMENT_CAPACITY, 35.0, TRAVEL_EXPERIENCE, 30.0, Attributes.GRAVITY, 0.088));
        // attack 1 * (1 + 0.1), resistance 0 - 0.1, damage efficacy 1 + 0.1, capacity 25 * (1 - 0.1)
        assertWornAlone(ow, 1, Map.of(Attributes.ATTACK_DAMAGE, 1.1, RESISTANCE_RATE, -0.1, MAXIMS_DAMAGE_EFFICACY, 1.1, ENCHANTMENT_CAPACITY, 22.5));
        // one more charm slot, experience efficacy 1 + 0.5, capacity 25 + 5
        assertWornAlone(wc, 2, Map.of(MAXIMS_EXPERIENCE_EFFICACY, 1.5, ENCHANTMENT_CAPACITY, 30.0));
        // capacity 25 * 1.5, travel 20 * 1.5, all efficacy 1 * 2
        assertWornAlone(rbt, 1, Map.of(ENCHANTMENT_CAPACITY, 37.5, TRAVEL_EXPERIENCE, 30.0, MAXIMS_ALL_EFFICACY, 2.0));
        // capacity 25 * 0.5, travel 20 * 0.5, all efficacy 1 * 2
        assertWornAlone(est, 1, Map.of(ENCHANTMENT_CAPACITY, 12.5, TRAVEL_EXPERIENCE, 10.0, MAXIMS_ALL_EFFICACY, 2.0));

        // A diamond isn't a curio, so it must not end up in a charm slot.
        ServerPlayer player = wearing(Difficulty.NORMAL, Items.DIAMOND);
        assertTrue(curios(player).findFirstCurio(Items.DIAMOND).isEmpty());

        // on death: ALWAYS_KEEP stays worn
        ServerPlayer keeper = wearing(PEACEFUL, tp);
        // 1000 damage must leave the fresh player dead or dying.
        hurt(keeper, 1000.0f);
        assertTrue(keeper.isDeadOrDying());
        assertTrue(curios(keeper).findFirstCurio(tp).isPresent());
        assertEquals(35.0, keeper.getAttributeValue(ENCHANTMENT_CAPACITY), 1e-9);
        // No item entity in the level means nothing was dropped.
        assertTrue(keeper.level().getAllEntities().stream().noneMatch(e -> e instanceof ItemEntity));

        // DEFAULT: dropped, its slot and modifiers gone
        ServerPlayer dropper = wearing(PEACEFUL, ow);
        hurt(dropper, 1000.0f);
        assertTrue(curios(dropper).findFirstCurio(ow).isEmpty());
        // The 1.1 damage efficacy from ow is gone, back to 1.
        assertEquals(1.0, dropper.getAttributeValue(MAXIMS_DAMAGE_EFFICACY), 1e-9);
        // The level must hold exactly one dropped item entity, and it must carry ow.
        assertEquals(List.of(ow), dropper.level().getAllEntities().stream().map(e -> ((ItemEntity) e).getItem().getItem()).toList());
    }

    @Test
    void curiosWornTogetherAddUpAndTakingOneOffLeavesTheOthers() {
        ServerPlayer player = wearing(Difficulty.NORMAL, wc, tp, rbt);
        // capacity (25 + 5 + 10) * 1.5, travel (20 + 10) * 1.5
        assertEquals(60.0, player.getAttributeValue(ENCHANTMENT_CAPACITY), 1e-9);
        assertEquals(45.0, player.getAttributeValue(TRAVEL_EXPERIENCE), 1e-9);
        curios(player).setEquippedCurio("charm", 2, ItemStack.EMPTY);
        // Taking off rbt from slot 2 removes the 1.5 multiplier: capacity 25 + 5 + 10 = 40, travel
        // 20 + 10 = 30.
        assertEquals(40.0, player.getAttributeValue(ENCHANTMENT_CAPACITY), 1e-9);
        assertEquals(30.0, player.getAttributeValue(TRAVEL_EXPERIENCE), 1e-9);
        curios(player).setEquippedCurio("charm", 1, ItemStack.EMPTY);
        // Taking off tp leaves only wc: capacity 25 + 5 = 30, and travel is back to 20.
        assertEquals(30.0, player.getAttributeValue(ENCHANTMENT_CAPACITY), 1e-9);
        assertEquals(20.0, player.getAttributeValue(TRAVEL_EXPERIENCE), 1e-9);
    }

    private static List<String> tooltip(Item item, ServerPlayer player) {
        // Tooltip lines come back as plain strings, so they are compared against translation keys.
        return strings(new ItemStack(item).getTooltipLines(Item.TooltipContext.of(player.level()), player, TooltipFlag.NORMAL));
    }

    @Test
    void tooltipsShowTheDescriptionWithoutShiftAndOnlyTheBlessingsWithIt() {
        // No curios are worn; the player only serves as the tooltip context.
        ServerPlayer player = wearing(Difficulty.NORMAL);
        try {
            Map.of(tp, "thousand_proverbs.curse1", ow, "original_war.des1", wc, "wisdamn_crystal.des1",
                    rbt, "radiant_blaze_torch.des", est, "ethereal_shadowflame_torch.des").forEach((item, key) -> {
                Minecraft.getInstance().setShiftDown(false);
                // With shift up, the item's description key must be among the lines; the key
                // doubles as the failure message.
                assertTrue(tooltip(item, player).contains(key), key);
                Minecraft.getInstance().setShiftDown(true);
                List<String> lines = tooltip(item, player);
                assertFalse(lines.contains(key));
                // With shift down the description is gone; tp then lists its first blessing, while
                // each of the others shows only its name.
                if (item == tp) assertTrue(lines.contains("thousand_proverbs.blessing0"));
                else assertEquals(List.of(item.getDescriptionId()), lines);
            });
        } finally {
            // The shift state lives on the shared Minecraft instance, so it is reset even when an
            // assertion fails, and later tests start with shift up.
            Minecraft.getInstance().setShiftDown(false);
        }
    }

    @Test
    void damageMaximMultipliesTheWearersHitOrHurtsAnAttackerWithoutThousandProverbs() {
        // bless: a hit of 1 under the trigger 20, chance (20 - 1) / 50 * efficacy 3 >= 1: the zombie takes 1 * 3
        ServerPlayer blessed = wearing(PEACEFUL, tp);
        // A base efficacy of 3 pushes the bless chance to at least 1, so it always fires.
        base(blessed, MAXIMS_DAMAGE_EFFICACY, 3);
        Zombie zombie = zombie(blessed);
        blessed.attack(zombie);
        // The zombie takes 1 × 3 = 3.
        assertEquals(20.0f - 3.0f, zombie.getHealth(), 1e-4);
        assertEquals(List.of("overlay.damage_maxims_bless_message"), overlays(blessed));

        // curse: chance (20 - 1) / 100 * 6 >= 1: the attacker takes 1 * 6 by magic, the zombie its 1
        ServerPlayer cursed = wearing(PEACEFUL);
        base(cursed, MAXIMS_DAMAGE_EFFICACY, 6);
        Zombie other = zombie(cursed);
        cursed.attack(other);
        // The zombie still takes the plain 1, while the player loses 6 by magic, going from 20 to
        // 14.
        assertEquals(19.0f, other.getHealth(), 1e-4);
        assertEquals(20.0f - 6.0f, cursed.getHealth(), 1e-4);
        assertEquals(List.of("overlay.damage_maxims_curse_message"), overlays(cursed));

        // 1 * 6 >= health 5 would kill: health is set to 2
        ServerPlayer weak = wearing(PEACEFUL);
        base(weak, MAXIMS_DAMAGE_EFFICACY, 6);
        weak.setHealth(5.0f);
        weak.attack(zombie(weak));
        assertEquals(2.0f, weak.getHealth(), 1e-4);
        // a hit of 30 over the trigger 20: chance (30 - 20) / 100 * 10, and 30 * 10 >= health 20 sets it to 2
        ServerPlayer strong = wearing(PEACEFUL);
        base(strong, MAXIMS_DAMAGE_EFFICACY, 10);
        base(strong, Attributes.ATTACK_DAMAGE, 30);
        strong.attack(zombie(strong));
        assertEquals(2.0f, strong.getHealth(), 1e-4);
        // Without tp the strong hit also ends in a curse.
        assertEquals(List.of("overlay.damage_maxims_curse_message"), overlays(strong));
    }

    @Test
    void armourMaximLightensHitsAndItsCurseAddsFireAndHungerDamage() {
        // bless: armour 0 <= 20 * armour efficacy 1: 10 / (2 * 1)
        ServerPlayer halved = wearing(PEACEFUL, tp);
        hurt(halved, 10.0f);
        // 10 halved to 5 leaves 15.
        assertEquals(15.0f, halved.getHealth(), 1e-4);
        assertTrue(overlays(halved).contains("overlay.armor_maxims_bless_message"));
        // Radiant (all efficacy 2): threshold 40, least damage 40 / 10 * 2 + 2 = 10: 8 becomes 1, 12 becomes 12 / (2 * 2)
        ServerPlayer radiant = wearing(PEACEFUL, tp, rbt);
        hurt(radiant, 8.0f);
        // 8 is below the least damage of 10, so it is cut to 1, leaving health 19.
        assertEquals(19.0f, radiant.getHealth(), 1e-4);
        hurt(radiant, 12.0f);
        // 12 / (2 × 2) = 3 taken, from 19 to 16.
        assertEquals(16.0f, radiant.getHealth(), 1e-4);

        // curse, burning 5 s (<= 10): 1 * (4 + 0.282561 * 1 / (1 + e^(-5 + 5))) - 1
        ServerPlayer burning = wearing(PEACEFUL);
        burning.igniteForSeconds(5);
        hurt(burning, 4.0f);
        // e^0 = 1 makes the fraction 1 / 2, so 4 + 0.141 − 1 ≈ 3.14 is taken.
        assertEquals(20.0f - (4.0f + 0.282561f / 2 - 1.0f), burning.getHealth(), 1e-4);
        // burning 17 s: e^(0.547786 * (17 - 10)) = 46.3 > 2 * max health 20, so 1 * 4 - 1
        ServerPlayer longer = wearing(PEACEFUL);
        longer.igniteForSeconds(17);
        hurt(longer, 4.0f);
        // Past the limit the fire term is dropped: 4 − 1 = 3 taken, leaving 17.
        assertEquals(17.0f, longer.getHealth(), 1e-4);
        // food 0: 20 * 0.05 * (1 + armour 0 / 50 + armour efficacy 1 * all 1) + 1
        ServerPlayer starving = wearing(PEACEFUL);
        starving.getFoodData().setFoodLevel(0);
        hurt(starving, 1.0f);
        // 20 × 0.05 × 2 + 1 = 3 taken, leaving 17.
        assertEquals(20.0f - 3.0f, starving.getHealth(), 1e-4);
        // freezing: each hit stacks hunger and slowness up to amplifiers 9 and 3, then no further
        ServerPlayer freezing = wearing(PEACEFUL);
        freezing.setTicksFrozen(100);
        for (int i = 0; i < 12; i++) hurt(freezing, 0.1f);
        // After twelve small hits the amplifiers must sit at their caps, 9 and 3.
        assertEquals(List.of(9, 3), List.of(freezing.getEffect(MobEffects.HUNGER).getAmplifier(), freezing.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier()));
    }

    @Test
    void healthMaximGivesAbsorptionOnHealAndCursesAMonstersHitOnABigBody() {
        // bless reads MAXIMS_DAMAGE_EFFICACY (3): threshold 20 * 3 = 60, probability (60 - 20) / 30, chance 4 / 3 * 3
        ServerPlayer healed = wearing(PEACEFUL, tp);
        // The bless reads damage efficacy, not a health attribute; a value of 3 makes the chance
        // 4, so it always fires.
        base(healed, MAXIMS_DAMAGE_EFFICACY, 3);
        healed.setHealth(10.0f);
        healed.heal(2.0f);
        // The heal of 2 is applied unchanged, 10 to 12.
        assertEquals(12.0f, healed.getHealth(), 1e-4);
        MobEffectInstance absorption = healed.getEffect(MobEffects.ABSORPTION);
        // Absorption lasts 1000 × 4 = 4000 ticks, matching the chance of 4, at amplifier 0.
        assertEquals(List.of(1000 * 4, 0), List.of(absorption.getDuration(), absorption.getAmplifier()));
        assertEquals(List.of("overlay.health_maxims_bless_message"), overlays(healed));

        // curse: max health 100 > 20 * 1, chance 100 / 100: first 4 * (100 / 20 * 0.05) * 1 is lost, then the hit of 4
        ServerPlayer big = wearing(PEACEFUL);
        base(big, Attributes.MAX_HEALTH, 100);
        big.setHealth(100.0f);
        hurt(big, zombie(big), 4.0f);
        // First 4 × (100 / 20 × 0.05) = 4 × 0.25 = 1 is lost, then the hit of 4, so 100 − 5 = 95.
        assertEquals(100.0f - 1.0f - 4.0f, big.getHealth(), 1e-4);
        assertEquals(List.of("overlay.health_maxims_curse_message"), overlays(big));
    }

    @Test
    void experienceMaximCostsLevelsToAMonsterAndTurnsHitsTakenIntoExperience() {
        // curse at level 64: chance 64 / 64; level round(64 * 0.9), the zombie's speed * 1.02
        ServerPlayer veteran = wearing(PEACEFUL);
        veteran.setExperienceLevels(64);
        Zombie zombie = zombie(veteran);
        hurt(veteran, zombie, 1.0f);
        // round(64 × 0.9) = round(57.6) = 58.
        assertEquals(58, veteran.experienceLevel);
        // The zombie's base speed of 0.23 is raised by 2%.
        assertEquals(0.23 * 1.02, zombie.getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue(), 1e-9);
        assertTrue(overlays(veteran).contains("overlay.experience_maxims_curse_message"));

        // bless at level 0: ceil(2 * 5 * efficacy 1 * (1 - 0 / 25)) = 10 points
        ServerPlayer learner = wearing(PEACEFUL, tp);
        hurt(learner, 2.0f);
        assertEquals(10, learner.totalExperience);
        assertTrue(overlays(learner).contains("overlay.experience_maxims_bless_message"));
        // Radiant (efficacy 1 * 2): the 20 points repair the held sword by 2 * 20 instead
        ServerPlayer smith = wearing(PEACEFUL, tp, rbt);
        ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
        // A damage value of 100 leaves room for the repair to show.
        sword.setDamageValue(100);
        smith.setItemSlot(EquipmentSlot.MAINHAND, sword);
        hurt(smith, 2.0f);
        // 2 × 20 = 40 is repaired, 100 to 60, and no points are kept as experience.
        assertEquals(100 - 40, sword.getDamageValue());
        assertEquals(0, smith.totalExperience);
        assertTrue(overlays(smith).contains("overlay.experience_maxims_bless_repair_message"));
        // Ethereal: 2 * 20 points, and the zombie slows to 0.23 * 0.95
        ServerPlayer drainer = wearing(PEACEFUL, tp, est);
        Zombie drained = zombie(drainer);
        hurt(drainer, drained, 2.0f);
        // With est the doubled points are kept as experience, 40, instead of repairing anything.
        assertEquals(40, drainer.totalExperience);
        // The attacking zombie's base speed of 0.23 drops by 5%.
        assertEquals(0.23 * 0.95, drained.getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue(), 1e-9);
        assertTrue(overlays(drainer).contains("overlay.experience_maxims_bless_drain_message"));
    }

    @Test
    void luckMaximSwapsAnItemAtRandomAndBlessesCropsAndRedstoneOre() {
        // curse: chance (1024 - 10) / 200000 * luck efficacy 10 * all 10 = 0.507 at most, so seeded: seed 20240101 rolls 0.069,
        // then slot 0, the one occupied, gets a new stack of one random registered item
        ServerPlayer lucky = wearing(PEACEFUL);
        base(lucky, Attributes.LUCK, 1024);
        base(lucky, MAXIMS_LUCK_EFFICACY, 10);
        base(lucky, MAXIMS_ALL_EFFICACY, 10);
        lucky.getInventory().setItem(0, new ItemStack(Items.DIAMOND, 5));
        // Seeding the player's random makes the roll come out the same on every run.
        lucky.getRandom().setSeed(20240101L);
        // One tick runs the luck check.
        lucky.tick();
        // A count of 1 where 5 diamonds were shows the slot now holds a new one-item stack.
        assertEquals(1, lucky.getInventory().getItem(0).getCount());
        assertEquals(List.of("overlay.luck_maxims_curse_message"), overlays(lucky));

        // bless, luck 500: crop chance 500 / 100, ore chance 500 / 500
        ServerPlayer farmer = wearing(PEACEFUL, tp);
        base(farmer, Attributes.LUCK, 500);
        BlockPos pos = new BlockPos(0, 64, 0);
        // Wheat and then redstone ore are placed and broken at the same spot, and each destroy
        // must succeed.
        for (Block block : List.of(Blocks.WHEAT, Blocks.REDSTONE_ORE)) {
            farmer.level().setBlockAndUpdate(pos, block.defaultBlockState());
            assertTrue(farmer.gameMode.destroyBlock(pos));
        }
        var inventory = farmer.getInventory();
        // The crop bless adds exactly one wheat seed.
        assertEquals(1, inventory.countItem(Items.WHEAT_SEEDS));
        List<Item> ores = List.of(Items.COAL, Items.IRON_INGOT, Items.GOLD_INGOT, Items.DIAMOND, Items.EMERALD, Items.NETHERITE_SCRAP);
        // The ore bless gives exactly one item, drawn from this list.
        assertEquals(1, ores.stream().mapToInt(inventory::countItem).sum());
        // One bless overlay is shown per block broken.
        assertEquals(List.of("overlay.luck_maxims_bless_message", "overlay.luck_maxims_bless_message"), overlays(farmer));
    }

    @Test
    void theStarterGiftComesOnceOnTheFirstLogIn() {
        ServerPlayer player = wearing(Difficulty.EASY);
        for (int login = 0; login < 2; login++) {
            // The second login must change nothing: the counts stay 1, 4 and 1, and the single
            // chat message is not repeated.
            host.logIn(player);
            var inventory = player.getInventory();
            assertEquals(List.of(1, 4, 1), List.of(inventory.countItem(tp), inventory.countItem(Items.ENCHANTED_GOLDEN_APPLE), inventory.countItem(Items.SHIELD)));
            assertEquals(List.of("message.maxims_core.starter_gift.easy"), strings(player.chatMessages));
        }
    }
}

/*
 * Checks the mod's items, its advancement rewards, its kill-based drops and its spawner caps in a
 * dedicated-server game that is loaded once into a temporary directory. Each test makes its own
 * level at the difficulty under test, so entity counts from one test cannot leak into another.
 * Rewards and drops are observed either in the player's inventory or as item entities in the
 * level, which count tallies. Chance-based drops are forced by maximising the chance or by
 * repeating the event enough times that a miss is negligible.
 */
package com.britenia.maxims_core;

import static org.junit.jupiter.api.Assertions.*;

import com.britenia.maxims_core.registry.ModItems;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BaseSpawner;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import top.theillusivec4.curios.api.CuriosApi;

class ItemsAndRewardsTest {
    @TempDir
    static Path gameDir;
    static StandInLoader host;

    @BeforeAll
    static void load() {
        host = StandInLoader.load(Dist.DEDICATED_SERVER, gameDir);
    }

    /**
     * Counts loose item entities in the level whose stack is the given item; stack size is
     * ignored, so one entity holding several items counts once.
     */
    static long count(Level level, Item item) {
        return level.getAllEntities().stream().filter(e -> e instanceof ItemEntity drop && drop.getItem().is(item)).count();
    }

    @Test
    void theJoinedItemsAreRegisteredInTheTabAndWork() {
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.fromNamespaceAndPath(MaximsCore.MODID, "maxims_core"));
        // The tab's contents are filled only when buildContents is called, so getDisplayItems
        // would be empty without this step.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        for (Item item : new Item[] {ModItems.INFUSED_MEAT_RECIPE.get(), ModItems.PESTILENCE_DRINK.get(), ModItems.IRON_BONE_CHIP_GRINDING.get()})
            assertTrue(tab.getDisplayItems().stream().anyMatch(stack -> stack.is(item)));

        ServerPlayer player = new ServerPlayer(host.createLevel(Difficulty.NORMAL), "Alex");
        ItemStack sword = new ItemStack(ModItems.MOONLIT_YANMO.get());
        // The sword's maximum durability is fixed at 1234.
        assertEquals(1234, sword.getMaxDamage());
        player.setItemSlot(EquipmentSlot.MAINHAND, sword);
        // 1 + 16 + diamond's 3
        assertEquals(20.0, player.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-9);
        // 4 - 2
        assertEquals(2.0, player.getAttributeValue(Attributes.ATTACK_SPEED), 1e-9);
        assertEquals(20.0, player.getAttributeValue(Attributes.ARMOR), 1e-9);
        assertEquals(20.0, player.getAttributeValue(Attributes.ARMOR_TOUGHNESS), 1e-9);
        // Interaction range reads 5.0 with the sword held; the sword also lifts armour and
        // toughness to 20 each.
        assertEquals(5.0, player.getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE), 1e-9);
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.INFUSED_MEAT_RECIPE.get()));
        player.setItemSlot(EquipmentSlot.OFFHAND, sword);
        // In the off hand the sword's bonuses no longer apply: armour falls to 0 and attack damage
        // falls back to the base 1.
        assertEquals(0.0, player.getAttributeValue(Attributes.ARMOR));
        assertEquals(1.0, player.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-9);

        player.getFoodData().setFoodLevel(10);
        // Eating from the main hand raises food from 10 to 12, adds 400 ticks of wither plus three
        // other effects, and uses up the single item.
        player.gameMode.useItem(InteractionHand.MAIN_HAND);
        assertEquals(12, player.getFoodData().getFoodLevel());
        assertEquals(400, player.getEffect(MobEffects.WITHER).getDuration());
        assertTrue(player.hasEffect(MobEffects.HUNGER) && player.hasEffect(MobEffects.DIG_SLOWDOWN) && player.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
        assertTrue(player.getMainHandItem().isEmpty());
    }

    @Test
    void advancementsGiveTheirCurioOnce() {
        ServerPlayer player = new ServerPlayer(host.createLevel(Difficulty.NORMAL), "Alex");
        // Only the advancement id and the criterion name are passed; the reward comes from the mod
        // reacting to the award.
        player.getAdvancements().award(new AdvancementHolder(ResourceLocation.withDefaultNamespace("adventure/kill_a_mob")), "killed");
        assertEquals(1, player.getInventory().countItem(ModItems.ORIGINAL_WAR.get()));
        assertEquals("original_war.des1", player.overlayMessages.get(0).getString());
        player.getAdvancements().award(new AdvancementHolder(ResourceLocation.fromNamespaceAndPath("other", "kill_a_mob_again")), "killed");
        // A different advancement with the same criterion name gives no second Original War.
        assertEquals(1, player.getInventory().countItem(ModItems.ORIGINAL_WAR.get()));

        player.getAdvancements().award(new AdvancementHolder(ResourceLocation.withDefaultNamespace("story/enchant_item")), "enchanted");
        assertEquals(1, player.getInventory().countItem(ModItems.WISDAMN_CRYSTAL.get()));
        // The second reward's message is the second overlay entry, after the first reward's
        // message.
        assertEquals("wisdamn_crystal.des1", player.overlayMessages.get(1).getString());

        // a full inventory: the curio is dropped at the player's feet
        ServerPlayer full = new ServerPlayer(host.createLevel(Difficulty.NORMAL), "Alex");
        // Slots 0 to 35 are the main inventory and hotbar; filling them all with full dirt stacks
        // leaves no room for the curio.
        for (int slot = 0; slot < 36; slot++) full.getInventory().setItem(slot, new ItemStack(Items.DIRT, 64));
        full.getAdvancements().award(new AdvancementHolder(ResourceLocation.withDefaultNamespace("adventure/kill_a_mob")), "killed");
        // With no room left, the reward appears as one item entity in the level instead.
        assertEquals(1, count(full.level(), ModItems.ORIGINAL_WAR.get()));
    }

    @Test
    void anAfflictedZombieKilledByTheOriginalWarWearerGivesTheRecipe() {
        ServerLevel level = host.createLevel(Difficulty.PEACEFUL);
        ServerPlayer player = new ServerPlayer(level, "Alex");
        Zombie zombie = EntityType.ZOMBIE.create(level);
        // the drop chance is the sum of the four amplifiers in percent: 4 * 25 is certain
        for (var effect : List.of(MobEffects.DIG_SLOWDOWN, MobEffects.HUNGER, MobEffects.WITHER, MobEffects.MOVEMENT_SLOWDOWN))
            zombie.addEffect(new MobEffectInstance(effect, 200, 25));
        zombie.hurt(level.damageSources().playerAttack(player), 100.0f);
        // Without Original War worn, even a certain chance gives nothing.
        assertEquals(0, player.getInventory().countItem(ModItems.INFUSED_MEAT_RECIPE.get()));

        // Equips the curio in the first charm slot; the kill below then yields exactly one recipe.
        CuriosApi.getCuriosInventory(player).orElseThrow().setEquippedCurio("charm", 0, new ItemStack(ModItems.ORIGINAL_WAR.get()));
        Zombie afflicted = EntityType.ZOMBIE.create(level);
        for (var effect : List.of(MobEffects.DIG_SLOWDOWN, MobEffects.HUNGER, MobEffects.WITHER, MobEffects.MOVEMENT_SLOWDOWN))
            afflicted.addEffect(new MobEffectInstance(effect, 200, 25));
        afflicted.hurt(level.damageSources().playerAttack(player), 100.0f);
        assertEquals(1, player.getInventory().countItem(ModItems.INFUSED_MEAT_RECIPE.get()));
    }

    @Test
    void skeletonsCrushedByAWornAnvilMayDropTheGrinding() {
        ServerLevel level = host.createLevel(Difficulty.PEACEFUL);
        // each kill drops with chance 1/2: 64 kills all missing is 2^-64
        for (int i = 0; i < 64; i++) {
            Skeleton skeleton = EntityType.SKELETON.create(level);
            // A chipped anvil falling from y 70 serves as the damage source for each skeleton.
            FallingBlockEntity anvil = FallingBlockEntity.fall(level, new BlockPos(0, 70, 0), Blocks.CHIPPED_ANVIL.defaultBlockState());
            skeleton.hurt(level.damageSources().anvil(anvil), 100.0f);
        }
        assertTrue(count(level, ModItems.IRON_BONE_CHIP_GRINDING.get()) > 0);

        // A fresh level keeps the drops from the first loop out of this count.
        ServerLevel other = host.createLevel(Difficulty.PEACEFUL);
        for (int i = 0; i < 64; i++) {
            // The undamaged anvil state is used here, and 64 kills with it must drop nothing.
            FallingBlockEntity anvil = FallingBlockEntity.fall(other, new BlockPos(0, 70, 0), Blocks.ANVIL.defaultBlockState());
            EntityType.SKELETON.create(other).hurt(other.damageSources().anvil(anvil), 100.0f);
        }
        assertEquals(0, count(other, ModItems.IRON_BONE_CHIP_GRINDING.get()));
    }

    @Test
    void eachSpawnerStopsAtTheDifficultysCap() {
        ServerLevel easy = host.createLevel(Difficulty.EASY);
        BlockPos pos = new BlockPos(0, 64, 0);
        BaseSpawner block = new SpawnerBlockEntity(pos, Blocks.SPAWNER.defaultBlockState()).getSpawner();
        block.setEntityId(EntityType.ZOMBIE);
        // 70 ticks are more than the cap, so a level holding exactly 64 entities shows the spawner
        // stopped at the easy cap.
        for (int i = 0; i < 70; i++) block.serverTick(easy, pos);
        assertEquals(64, easy.getAllEntities().size());

        ServerLevel hard = host.createLevel(Difficulty.HARD);
        // A spawner minecart stands for the second kind of spawner; the hard cap of 200 is checked
        // over 210 ticks.
        BaseSpawner cart = EntityType.SPAWNER_MINECART.create(hard).getSpawner();
        cart.setEntityId(EntityType.SKELETON);
        for (int i = 0; i < 210; i++) cart.serverTick(hard, pos);
        assertEquals(200, hard.getAllEntities().size());
    }
}

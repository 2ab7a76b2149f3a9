/*
 * Server-side gameplay rules hooked to game events through static handlers: damage scaling and
 * caps, status-effect side effects, gates on using items, blocks and entities, spawner limits, a
 * one-time starter gift, and the "maxims" blessings and curses. Most maxim rules multiply one
 * specific efficacy attribute by the all-maxims efficacy attribute, and gate extra outcomes on
 * which curios the player wears, checked through hasCurio. The use gates run at highest priority
 * and leave each decision to Limitation_Handler. The damage cap and the armor blessing run at
 * lowest priority, so they work on the amount left by other handlers. The one static mutable
 * field, dealingMaximsHit, guards the nested hit dealt inside maximsDamage.
 */
package com.britenia.maxims_core.registry;

import com.britenia.maxims_core.Config;
import com.britenia.maxims_core.MaximsCore;
import com.britenia.maxims_core.effect.BloodPlague;
import com.britenia.maxims_core.effect.BrokenBody;
import com.britenia.maxims_core.handler.Limitation_Handler;
import com.mojang.datafixers.util.Either;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.RedStoneOreBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.attachment.AttachmentHolder;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.registries.DeferredHolder;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.event.CurioChangeEvent;

/**
 * Registers every public static SubscribeEvent method below with the game event bus for the mod id
 * maxims_core.
 */
@EventBusSubscriber(modid = "maxims_core")
public class EventRegistry {

    /**
     * Runs at lowest priority, so it scales the damage left after other Pre handlers. Resistance
     * above 1 forces a flat 0.1 damage. At or below 1, damage is multiplied by 1 minus resistance:
     * 0.25 turns 8 into 6, exactly 1 gives 0, and a negative rate raises the damage. A rate of
     * zero returns early and leaves the damage untouched.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onResistanceResult(LivingDamageEvent.Pre event) {
        LivingEntity entity = event.getEntity();
        if (entity.level().isClientSide) return;
        
        double resistance = entity.getAttributeValue(AttributeRegistry.RESISTANCE_RATE);
        if(resistance == 0) return;
        
        if (resistance > 1) {
            event.setNewDamage(0.1f);
        } else {
            float multiplier = (float)(1 - resistance);
            float currentDamage = event.getNewDamage();
            event.setNewDamage(currentDamage * multiplier);
        }
    }

    /**
     * Rolls Broken Body on a player from the damage actually taken, scaled by max health. With 20
     * max health the modifier is 0.2, so a 1-damage hit has threshold 1/(10*0.2) = 0.5, a 50%
     * chance. A hit of 2 or more always applies. The first application lasts 6000*0.2 = 1200 ticks
     * at amplifier 0.
     */
    @SubscribeEvent
    public static void onBrokenBody(LivingDamageEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        float damageAmount = event.getNewDamage();
        if (damageAmount <= 0) return;
        double maxHealth = player.getAttributeValue(Attributes.MAX_HEALTH);
        double modifier = maxHealth / 100.0;
        // The clamp keeps the divisor at 0.1 or more and the first duration at 60 ticks or more,
        // however low max health is.
        if (modifier <= 0.01) modifier = 0.01;

        DeferredHolder<MobEffect, BrokenBody> brokenBodyEffect = ModEffects.BROKEN_BODY;
        boolean hasEffect = player.hasEffect(brokenBodyEffect);
        double threshold = damageAmount / (10.0 * modifier);

        if (!hasEffect) {
            if (player.getRandom().nextFloat() <= threshold) {
                int duration = (int) (6000 * modifier);
                player.addEffect(new MobEffectInstance(brokenBodyEffect, duration, 0));
            }
        } else {
            // While the effect is already active, every hit that deals damage adds 20*modifier
            // ticks (4 ticks at 20 max health) and one amplifier level, with no roll. Once the
            // amplifier reaches 255 the effect stops growing.
            MobEffectInstance oldEffect = player.getEffect(brokenBodyEffect);
            if (oldEffect != null && oldEffect.getAmplifier() < 255) {
                int newDuration = (int) (oldEffect.getDuration() + 20.0 * modifier);
                int newAmplifier = oldEffect.getAmplifier() + 1;
                player.addEffect(new MobEffectInstance(brokenBodyEffect, newDuration, newAmplifier));
            }
        }
    }

    /**
     * Spreads Blood Plague from an infected attacker to whatever it damaged. The attacker is the
     * source entity credited with the damage, not the direct entity.
     */
    @SubscribeEvent
    public static void onBloodPlagueSpread(LivingDamageEvent.Post event) {
        if (!(event.getSource().getEntity() instanceof LivingEntity attacker)) return;
        LivingEntity target = event.getEntity();
        if (target.level().isClientSide) return;

        DeferredHolder<MobEffect, BloodPlague> bloodPlagueEffect = ModEffects.BLOOD_PLAGUE;

        if (!attacker.hasEffect(bloodPlagueEffect)) return;

        MobEffectInstance originalPlague = attacker.getEffect(bloodPlagueEffect);
        if (originalPlague == null) return;

        // The plague spreads to the target at half duration and half strength
        if (originalPlague.getAmplifier() > 1) {
            int newDuration = originalPlague.getDuration() / 2;
            int newAmplifier = originalPlague.getAmplifier() / 2;

            // Only amplifiers of 2 and up spread, so the halved amplifier is at least 1. For
            // example, 600 ticks at amplifier 5 passes on 300 ticks at amplifier 2. A copy lasting
            // 20 ticks or less is not applied.
            if (newDuration > 20) {
                target.addEffect(new MobEffectInstance(bloodPlagueEffect, newDuration, newAmplifier));
            }
        }
    }

    /**
     * Cancels a left-click on a block when Limitation_Handler forbids either the held item in that
     * hand's slot or the target block. Creative players skip both checks. It runs at highest
     * priority, ahead of listeners at lower priority.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        Player player = event.getEntity();
        if (player.isCreative()) return;

        ItemStack item = event.getItemStack();
        if (!item.isEmpty()) {
            // The hand is mapped to its equipment slot because the limit check is slot-specific.
            // The item check returns first, so a forbidden item cancels without looking at the
            // block.
            EquipmentSlot slot = (event.getHand() == InteractionHand.MAIN_HAND) ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
            if (!Limitation_Handler.canUseItemInSlot(player, item, slot)) {
                event.setCanceled(true);
                return;
            }
        }

        Block block = event.getLevel().getBlockState(event.getPos()).getBlock();
        if (!Limitation_Handler.canUseBlock(player, block)) {
            event.setCanceled(true);
        }
    }

    /**
     * Same gate as left-click, applied to right-clicking a block: the held item first, then the
     * clicked block.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        if (player.isCreative()) return;

        ItemStack item = event.getItemStack();
        if (!item.isEmpty()) {
            EquipmentSlot slot = (event.getHand() == InteractionHand.MAIN_HAND) ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
            if (!Limitation_Handler.canUseItemInSlot(player, item, slot)) {
                event.setCanceled(true);
                return;
            }
        }


        Block block = event.getLevel().getBlockState(event.getPos()).getBlock();
        if (!Limitation_Handler.canUseBlock(player, block)) {
            event.setCanceled(true);
        }
    }

    /**
     * Item use checks only the held item, so an empty hand is never cancelled.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        if (player.isCreative()) return;

        ItemStack item = event.getItemStack();
        if (item.isEmpty()) return;

        EquipmentSlot slot = (event.getHand() == InteractionHand.MAIN_HAND) ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;

        if (!Limitation_Handler.canUseItemInSlot(player, item, slot)) {
            event.setCanceled(true);
        }
    }

    /**
     * Checks the target entity before the held item, so a forbidden target cancels even with an
     * empty hand or an allowed item.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getEntity();
        if (player.isCreative()) return;
        Entity target = event.getTarget();

        if (!Limitation_Handler.canUseEntity(player, target)) {
            event.setCanceled(true);
            return;
        }

        ItemStack item = event.getItemStack();
        if (!item.isEmpty()) {
            EquipmentSlot slot = (event.getHand() == InteractionHand.MAIN_HAND) ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
            if (!Limitation_Handler.canUseItemInSlot(player, item, slot)) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Only the main-hand item is checked, whatever the offhand holds. An empty main hand is never
     * cancelled.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onAttackEntity(AttackEntityEvent event) {
        Player player = event.getEntity();
        if (player.isCreative()) return;

        ItemStack item = player.getMainHandItem();

        if (!item.isEmpty()) {
            if (!Limitation_Handler.canUseItemInSlot(player, item, EquipmentSlot.MAINHAND)) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Rejects forbidden armor once it lands in an armor slot: a copy is dropped into the world and
     * the slot is cleared, so the item leaves the slot without being lost. Only humanoid armor
     * slots are checked here, and taking armor off (an empty new stack) is never blocked.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onChangeEquipment(LivingEquipmentChangeEvent event) {
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }

        if (player.isCreative()) return;


        EquipmentSlot slot = event.getSlot();
        if (slot.getType() != EquipmentSlot.Type.HUMANOID_ARMOR) {
            return;
        }

        ItemStack newItem = event.getTo();
        if (newItem.isEmpty()) {
            return;
        }

        if (!Limitation_Handler.canUseItemInSlot(player, newItem, slot)) {
            player.drop(newItem.copy(), false);
            player.setItemSlot(slot, ItemStack.EMPTY);
        }
    }

    /**
     * Curio slots use the slot-free canUseItem check, unlike armor.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onChangeCurio(CurioChangeEvent event) {
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }

        if (player.isCreative()) return;

        ItemStack newItem = event.getTo();
        if (newItem.isEmpty()) {
            return;
        }

        if (!Limitation_Handler.canUseItem(player, newItem)) {
            // The copy must be made before the count is zeroed, since copying an emptied stack
            // would drop nothing.
            player.drop(newItem.copy(), false);
            newItem.setCount(0);
        }
    }

    /**
     * NaN compares false against every number, so health checks can never see NaN as zero or
     * below. Setting 0 gives those checks a real value at death.
     */
    @SubscribeEvent
    public static void livingDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();
        if (!entity.level().isClientSide && Float.isNaN(entity.getHealth())) {
            entity.setHealth(0.0f);
        }
    }

    /**
     * Same NaN repair, run on the server after every player tick, so it also covers players who
     * are neither dying nor being hit.
     */
    @SubscribeEvent
    public static void livingUpdate(PlayerTickEvent.Post event) {
        LivingEntity entity = event.getEntity();
        if (!entity.level().isClientSide && Float.isNaN(entity.getHealth())) {
            entity.setHealth(0.0f);
        }
    }

    /**
     * Before damage is applied, NaN health is reset to 0, and a NaN amount cancels the hit rather
     * than letting NaN reach health.
     */
    @SubscribeEvent
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.level().isClientSide) return;

        if (Float.isNaN(entity.getHealth())) {
            entity.setHealth(0.0f);
        }

        if (Float.isNaN(event.getAmount())) {
            event.setCanceled(true);
        }
    }

    /**
     * Caps a single hit on a player to a fraction of max health chosen by difficulty, applied at
     * lowest priority. Peaceful with neither torch keeps the Float.MAX_VALUE sentinel, which ends
     * the handler without capping. On Normal with 20 max health the cap is 10. The Radiant torch
     * divides the fraction by 3, giving about 3.33. The Shadowflame torch then adds 0.1 of max
     * health after that division, so wearing both gives about 5.33.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onPlayerHurt(LivingIncomingDamageEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        Difficulty difficulty = player.level().getDifficulty();
        float maxHealth = player.getMaxHealth();
        // Fraction of max health a single hit may deal, by difficulty
        float fraction;
        switch (difficulty) {
            case EASY -> fraction = 0.25f;
            case NORMAL -> fraction = 0.5f;
            case HARD -> fraction = 0.99f;
            default -> fraction = Float.MAX_VALUE;
        }

        // A player without a curios inventory counts as wearing neither torch.
        boolean hasRadiantTorch = CuriosApi.getCuriosInventory(player)
                .map(handler -> handler.findFirstCurio(ModItems.RADIANT_BLAZE_TORCH.get()).isPresent())
                .orElse(false);
        boolean hasShadowTorch = CuriosApi.getCuriosInventory(player)
                .map(handler -> handler.findFirstCurio(ModItems.ETHEREAL_SHADOWFLAME_TORCH.get()).isPresent())
                .orElse(false);

        if (hasRadiantTorch) fraction /= 3.0f;
        if (hasShadowTorch) fraction += 0.1f;

        if (fraction == Float.MAX_VALUE) return;

        // The cap only lowers the amount; hits at or below it pass unchanged.
        float damageCap = maxHealth * fraction;
        float incomingDamage = event.getAmount();

        if (incomingDamage > damageCap) {
            event.setAmount(damageCap);
        }
    }

    /**
     * Each server tick, a burning player who has Fire Resistance is extinguished, so the flames
     * end at once instead of burning out.
     */
    @SubscribeEvent
    public static void flameOptimize(PlayerTickEvent.Post event) {
        LivingEntity entity = event.getEntity();
        if (!entity.level().isClientSide && entity.isOnFire() && entity.hasEffect(MobEffects.FIRE_RESISTANCE)) {
            entity.extinguishFire();
        }
    }

    // 刷怪笼（方块或矿车）生成的生物达到当前难度的上限后，取消之后的生成
    @SubscribeEvent
    public static void onCheckSpawn(FinalizeSpawnEvent event) {
        // Only spawner spawns count. The counter is a data attachment on whichever spawner made
        // the spawn, block entity or entity, so each spawner keeps its own tally.
        if (!event.getLevel().isClientSide() && event.getSpawnType() == MobSpawnType.SPAWNER) {
            Either<BlockEntity, Entity> spawner = event.getSpawner();
            if (spawner == null) return;
            // Both sides of the Either are attachment holders, so one map gives a single type for
            // the counter.
            AttachmentHolder counter = spawner.map(blockEntity -> blockEntity, entity -> entity);
            // Peaceful and Normal both use the Normal limit. With a limit of 3, counts 0, 1 and 2
            // let the spawn through and step up to 3; every later spawn from that spawner is then
            // cancelled. The count rises only on allowed spawns.
            int limit = switch (event.getLevel().getDifficulty()) {
                case EASY -> Config.Generate_Limits_E.get();
                case HARD -> Config.Generate_Limits_H.get();
                default -> Config.Generate_Limits_N.get();
            };
            int spawned = counter.getData(MaximsCore.SPAWNED_COUNT);
            if (spawned >= limit) {
                event.setSpawnCancelled(true);
            } else {
                counter.setData(MaximsCore.SPAWNED_COUNT, spawned + 1);
            }
        }
    }

    /**
     * Gives a starter kit once per player on server login, tracked by the HAS_RECEIVED_GIFT
     * attachment. Every kit holds a Thousand Proverbs, and the rest shrinks with difficulty: Easy
     * and Peaceful get four enchanted golden apples and a shield, Normal three golden apples and
     * two ender pearls, Hard five golden carrots.
     */
    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        boolean hasReceived = player.getData(MaximsCore.HAS_RECEIVED_GIFT);

        if (!hasReceived) {

            Difficulty difficulty = player.level().getDifficulty();
            List<ItemStack> gifts = new ArrayList<>();
            String messageKey = "";

            gifts.add(new ItemStack(ModItems.THOUSAND_PROVERBS.get()));

            switch (difficulty) {
                case EASY, PEACEFUL -> {
                    gifts.add(new ItemStack(Items.ENCHANTED_GOLDEN_APPLE, 4));
                    gifts.add(new ItemStack(Items.SHIELD, 1));
                    messageKey = "message.maxims_core.starter_gift.easy";
                }
                case NORMAL -> {
                    gifts.add(new ItemStack(Items.GOLDEN_APPLE, 3));
                    gifts.add(new ItemStack(Items.ENDER_PEARL, 2));
                    messageKey = "message.maxims_core.starter_gift.normal";
                }
                case HARD -> {
                    gifts.add(new ItemStack(Items.GOLDEN_CARROT, 5));
                    messageKey = "message.maxims_core.starter_gift.hard";
                }
            }

            // Stacks that do not fit in the inventory are dropped at the player instead.
            for (ItemStack gift : gifts) {
                if (!player.getInventory().add(gift)) {
                    player.drop(gift, false);
                }
            }

            // Set after the items are handed out, so every later login skips the whole branch.
            player.setData(MaximsCore.HAS_RECEIVED_GIFT, true);

            // The chosen message goes to chat, not the overlay, in gold.
            if (!messageKey.isEmpty()) {
                player.displayClientMessage(Component.translatable(messageKey).withStyle(ChatFormatting.GOLD), false);
            }
        }
    }

    /**
     * Looks up the entity's curios inventory and reports whether any slot holds the item. An
     * entity without a curios inventory gives false.
     */
    private static boolean hasCurio(LivingEntity entity, Item item) {
        return CuriosApi.getCuriosInventory(entity)
                .map(handler -> handler.findFirstCurio(item).isPresent())
                .orElse(false);
    }

    /**
     * Compares one uniform draw in [0, 1) against the chance. A chance of 1 or more always passes
     * and a negative chance never does; a chance of exactly 0 passes only on a draw of 0.
     */
    private static boolean checkProbability(RandomSource random, double chance) {
        return random.nextFloat() <= (float)chance;
    }

    // Sigmoid growth up to the configured time, exponential growth after it
    private static double calculateFireDamageBoost(int burnDuration) {
        // burnDuration is in seconds. The sigmoid is centred at 5 seconds, where it gives half of
        // SLOW_RATE times DEFAULT_DAMAGE, and it nears the full product as time grows. Past TIME
        // the result is e raised to RAPID_RATE times the seconds beyond TIME, so one second over
        // gives e^RAPID_RATE.
        if (burnDuration <= Config.TIME.get()) {
            return (Config.SLOW_RATE.get() *
                    Config.DEFAULT_DAMAGE.get()) /
                    (1 + Math.exp(-burnDuration + 5));
        } else {
            return Math.exp(Config.RAPID_RATE.get() *
                    (burnDuration - Config.TIME.get()));
        }
    }


    /**
     * The true flag sends the translated, styled text to the action bar overlay instead of chat.
     */
    private static void sendOverlayMessage(ServerPlayer player, String key, ChatFormatting... formats) {
        MutableComponent message = Component.translatable(key);
        player.displayClientMessage(message.withStyle(formats), true);
    }

    // Set while the bless deals its extra hit, so that hit does not roll the damage maxim again
    private static boolean dealingMaximsHit;

    /**
     * Damage maxim for a player's direct hit. The player's damage efficacy and all efficacy
     * multiply into damageMaxims, and the hit is compared with the configured trigger. A hit no
     * larger than the trigger, from a Thousand Proverbs holder, may be blessed. A larger hit, or
     * any hit from a non-holder, may instead curse the player. Both chances grow with the distance
     * from the trigger.
     */
    @SubscribeEvent
    public static void maximsDamage(LivingIncomingDamageEvent event) {
        // The flag check stops the extra hit below from re-entering here. Only hits whose direct
        // entity is a server player qualify, so projectile hits do not count.
        if (dealingMaximsHit || !(event.getSource().getDirectEntity() instanceof ServerPlayer player)) return;

        double damageValue = event.getAmount();
        double damageMaxims = player.getAttributeValue(AttributeRegistry.MAXIMS_DAMAGE_EFFICACY) *
                player.getAttributeValue(AttributeRegistry.MAXIMS_ALL_EFFICACY);
        double resultValue = Config.MAXIMS_DAMAGE_TRIGGER_DAMAGE.get() - damageValue;
        RandomSource random = player.getRandom();

        if (resultValue >= 0 && hasCurio(player, ModItems.THOUSAND_PROVERBS.get())) {
            // With trigger 10, a hit of 4 and damageMaxims 1, the chance is 6/50 = 0.12; a
            // 1-damage hit gives 0.18.
            double chance = (resultValue / 50.0) * damageMaxims;
            if (checkProbability(random, chance)) {
                if (hasCurio(player, ModItems.RADIANT_BLAZE_TORCH.get())) {
                    // Knockback strength is half the chance, with the direction taken from the
                    // offset between player and target.
                    event.getEntity().knockback(chance / 2.0,
                            player.getX() - event.getEntity().getX(),
                            player.getZ() - event.getEntity().getZ());
                    // The extra hit raises its own incoming-damage event, which reaches this
                    // handler again. The flag makes that nested call return at once, and it is
                    // cleared right after so later hits roll normally.
                    dealingMaximsHit = true;
                    event.getEntity().hurt(player.damageSources().playerAttack(player),
                            (float)(damageValue * damageMaxims));
                    dealingMaximsHit = false;
                }
                // Shadowflame grants Strength to the target, not the player: 40*damageMaxims ticks
                // at amplifier 2*damageMaxims, both truncated.
                if (hasCurio(player, ModItems.ETHEREAL_SHADOWFLAME_TORCH.get())) {
                    event.getEntity().addEffect(new MobEffectInstance(
                            MobEffects.DAMAGE_BOOST, (int)(40*damageMaxims),  (int)(2*damageMaxims)));
                }
                // The blessed hit itself becomes damageValue*damageMaxims; for example, 4 becomes
                // 6 at efficacy 1.5.
                event.setAmount((float)(damageValue * damageMaxims));
                sendOverlayMessage(player, "overlay.damage_maxims_bless_message", ChatFormatting.ITALIC, ChatFormatting.BOLD);
            }
        } else {
            // Curse chance is the distance from the trigger over 100, times damageMaxims. Trigger
            // 10 and a hit of 30 give 0.2.
            double chance = (Math.abs(resultValue) / 100.0) * damageMaxims;
            if (checkProbability(random, chance)) {
                // If the scaled hit would reach the player's current health, the player is not
                // hurt; health is set instead, and the later assignment wins. It is 2 by default,
                // 10*damageMaxims with the Radiant torch, and 0.01 with the Shadowflame torch even
                // when both are worn.
                if (damageValue * damageMaxims >= player.getHealth()) {
                    player.setHealth(2.0f);
                    if (hasCurio(player, ModItems.RADIANT_BLAZE_TORCH.get())) {
                        player.setHealth((float)(10*damageMaxims));
                    }
                    if (hasCurio(player, ModItems.ETHEREAL_SHADOWFLAME_TORCH.get())) {
                        player.setHealth(0.01f);
                        // Exhaustion is 100 times the chance, e.g. 20 for a 0.2 chance.
                        player.getFoodData().addExhaustion((float)(chance * 100));
                        player.addEffect(new MobEffectInstance(
                                MobEffects.WEAKNESS, (int)(10*damageMaxims),  (int)(5*damageMaxims)));
                    }
                } else {
                    // Otherwise the player takes the scaled amount as magic damage. That source
                    // has no direct entity, so the event it raises does not re-enter this handler,
                    // and the target's own hit keeps its amount.
                    player.hurt(player.damageSources().magic(), (float)(damageValue * damageMaxims));
                    if (hasCurio(player, ModItems.RADIANT_BLAZE_TORCH.get())) {
                        player.heal((float)(2*damageMaxims));
                    }
                    if (hasCurio(player, ModItems.ETHEREAL_SHADOWFLAME_TORCH.get())) {
                        player.getFoodData().addExhaustion((float)(chance * 200));
                        player.addEffect(new MobEffectInstance(
                                MobEffects.WEAKNESS, (int)(20*damageMaxims),  (int)(10*damageMaxims)));
                    }
                }
                sendOverlayMessage(player, "overlay.damage_maxims_curse_message", ChatFormatting.ITALIC, ChatFormatting.BOLD);
            }
        }
    }

    /**
     * Armor blessing for Thousand Proverbs holders whose armor plus toughness is at most 20 times
     * armorMaxims. minDamage grows as armor falls below that threshold: efficacy 1 and 10 armor
     * give threshold 20 and minDamage (10/10)*1 + 1 = 2.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void maximsBlessArmor(LivingIncomingDamageEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        double armorMaxims = player.getAttributeValue(AttributeRegistry.MAXIMS_ARMOR_EFFICACY) *
                player.getAttributeValue(AttributeRegistry.MAXIMS_ALL_EFFICACY);
        double armor = player.getAttributeValue(Attributes.ARMOR) +
                player.getAttributeValue(Attributes.ARMOR_TOUGHNESS);

        double threshold = 20.0 * armorMaxims;

        if (armor <= threshold && hasCurio(player, ModItems.THOUSAND_PROVERBS.get())) {
            double minDamage = ((threshold - armor) / 10.0) * armorMaxims + armorMaxims;

            // With the Radiant torch, hits above 1.1 and up to minDamage are set to 1. Every other
            // hit, including those of 1.1 or less, is divided by 2*armorMaxims, so efficacy 1
            // halves it.
            if (event.getAmount() <= minDamage && event.getAmount() > 1.1 &&
                    hasCurio(player, ModItems.RADIANT_BLAZE_TORCH.get())) {
                event.setAmount(1.0f);
            } else {
                event.setAmount((float)(event.getAmount() / (2.0 * armorMaxims)));
            }

            // The message shows whenever the player qualifies, whichever reduction applied.
            sendOverlayMessage(player, "overlay.armor_maxims_bless_message",
                    ChatFormatting.ITALIC, ChatFormatting.GOLD);
        }
    }

    /**
     * Armor curse on players, chosen by the player's state rather than the damage type. The first
     * match among burning, no air, freezing and an empty food bar rewrites the incoming amount;
     * any other state leaves it alone. With 20 armor, 10 toughness and both efficacies at 1,
     * modifier is 1 + 30/50 + 1 = 2.6. The fire branch does not use it.
     */
    @SubscribeEvent
    public static void maximsCurseArmor(LivingIncomingDamageEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        float baseDamage = event.getAmount();
        double armor = player.getAttributeValue(Attributes.ARMOR);
        double toughness = player.getAttributeValue(Attributes.ARMOR_TOUGHNESS);
        double modifier = 1.0 + (armor + toughness)/50.0 + player.getAttributeValue(AttributeRegistry.MAXIMS_ARMOR_EFFICACY) *
                player.getAttributeValue(AttributeRegistry.MAXIMS_ALL_EFFICACY);

        if (player.isOnFire()) {
            // Remaining fire ticks become whole seconds for the boost curve.
            int burnDurationSeconds = player.getRemainingFireTicks() / 20;
            double damageBoost = calculateFireDamageBoost(burnDurationSeconds);
            float overallBonus = Config.OVERALL_BONUS_COEFFICIENT.get().floatValue();
            float valueAdded = Config.AGGREGATE_VALUE_ADDED.get().floatValue();

            // A boost above twice max health is dropped entirely, not clamped, leaving only the
            // coefficient and the added value. With coefficient 1 and added value 0, a 3-damage
            // hit with a boost of 4 becomes 7.
            if (damageBoost <= player.getMaxHealth() * 2) {
                event.setAmount((overallBonus * (baseDamage + (float) damageBoost)) + valueAdded);
            } else {
                event.setAmount(overallBonus * baseDamage + valueAdded);
            }

        } else if (player.getAirSupply() <= 0) {
            // Adds max health times the multiplier times modifier to the hit. For example, 20 max
            // health, multiplier 0.1 and modifier 2.6 add 5.2.
            float suffocationDamage = (float)(player.getMaxHealth() * Config.SUFFOCATION_MULTIPLIER.get() * modifier + baseDamage);
            event.setAmount(suffocationDamage);
        } else if (player.isFreezing()) {
            // Each freezing hit stacks Hunger up to amplifier 9 and Slowness up to 3, adding 1200
            // ticks per hit until a cap or the 12000-tick limit stops growth.
            applyStackingEffect(player, MobEffects.HUNGER, 1200, 12000, 9);
            applyStackingEffect(player, MobEffects.MOVEMENT_SLOWDOWN, 1200, 12000, 3);
            float freezeDamage = (float)(player.getMaxHealth() * Config.FREEZING_MULTIPLIER.get() * modifier + baseDamage);
            event.setAmount(freezeDamage);
        } else if (player.getFoodData().getFoodLevel() == 0) {
            // An empty food bar adds the same kind of max-health-scaled bonus, using the hunger
            // multiplier.
            float hungerDamage = (float)(player.getMaxHealth() * Config.HUNGER_MULTIPLIER.get() * modifier);
            event.setAmount(hungerDamage + baseDamage);
        }
    }

    /**
     * When the effect is absent, adds it at base duration and amplifier 0. When present, extends
     * it by the base duration and raises the amplifier by one, but only while both are below their
     * caps. The check comes before adding, so the duration can end above maxDuration: 11000 plus
     * 1200 gives 12200.
     */
    private static void applyStackingEffect(LivingEntity entity, Holder<MobEffect> effect,
                                            int baseDuration, int maxDuration, int maxAmp) {
        if (!entity.hasEffect(effect)) {
            entity.addEffect(new MobEffectInstance(effect, baseDuration, 0));
        } else {
            MobEffectInstance oldEffect = entity.getEffect(effect);
            if (oldEffect != null && (oldEffect.getAmplifier() < maxAmp &&
                    oldEffect.getDuration() < maxDuration)) {
                entity.addEffect(new MobEffectInstance(effect,
                        oldEffect.getDuration() + baseDuration,
                        oldEffect.getAmplifier() + 1));
            }
        }
    }

    /**
     * Health blessing on healing, for Thousand Proverbs holders whose max health is at most 20
     * times healthMaxims; here healthMaxims is the damage efficacy times all efficacy. The roll is
     * the shortfall over 30, times healthMaxims: efficacy 1 and 14 max health give 6/30 = 0.2. At
     * exactly the threshold the probability is 0.
     */
    @SubscribeEvent
    public static void maximsBlessHealth(LivingHealEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        double healthMaxims = player.getAttributeValue(AttributeRegistry.MAXIMS_DAMAGE_EFFICACY) *
                player.getAttributeValue(AttributeRegistry.MAXIMS_ALL_EFFICACY);
        double threshold = 20.0 * healthMaxims;
        double health = player.getAttributeValue(Attributes.MAX_HEALTH);
        double probability = (threshold - health) / 30.0;

        if (health <= threshold && hasCurio(player, ModItems.THOUSAND_PROVERBS.get())) {
            if (checkProbability(player.getRandom(), probability * healthMaxims)) {
                // Radiant gives Health Boost for 200*healthMaxims ticks. Shadowflame gives Blood
                // Plague for 1000*probability*healthMaxims ticks. Both use amplifier healthMaxims,
                // truncated.
                if (hasCurio(player, ModItems.RADIANT_BLAZE_TORCH.get())) {
                    player.addEffect(new MobEffectInstance(
                            MobEffects.HEALTH_BOOST, (int)(200*healthMaxims),  (int)(1*healthMaxims)));
                }
                if (hasCurio(player, ModItems.ETHEREAL_SHADOWFLAME_TORCH.get())) {
                    player.addEffect(new MobEffectInstance(
                            ModEffects.BLOOD_PLAGUE, (int)(1000 * probability * healthMaxims),  (int)(1*healthMaxims)));
                }
                // Every success stacks Absorption, with base duration
                // 1000*probability*healthMaxims (200 ticks in the example) and an amplifier cap of
                // 4 plus the truncated product (4 in the example). There is no duration cap.
                applyStackingEffect(player, MobEffects.ABSORPTION, (int)(1000 * probability * healthMaxims), Integer.MAX_VALUE, 4+(int)(probability*healthMaxims));
                sendOverlayMessage(player, "overlay.health_maxims_bless_message",
                        ChatFormatting.ITALIC, ChatFormatting.AQUA);
            }
        }
    }

    /**
     * Health curse when a Monster causes damage to a player whose max health exceeds 20 times
     * healthMaxims. The chance is max health over 100, so 100 or more always triggers. Health is
     * cut directly with setHealth on top of the normal hit, bypassing the event amount.
     */
    @SubscribeEvent
    public static void maximsCurseHealth(LivingIncomingDamageEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        double healthMaxims = player.getAttributeValue(AttributeRegistry.MAXIMS_DAMAGE_EFFICACY) *
                player.getAttributeValue(AttributeRegistry.MAXIMS_ALL_EFFICACY);
        double maxHealth = player.getAttributeValue(Attributes.MAX_HEALTH);

        if (event.getSource().getEntity() instanceof Monster attacker) {
            if (maxHealth > 20.0 * healthMaxims &&
                    checkProbability(player.getRandom(), maxHealth / 100.0)) {

                // With 40 max health, modifier is 0.1, so a 10-damage hit removes another 10*0.1*1
                // = 1 health at efficacy 1.
                double modifier = (maxHealth / 20.0) * 0.05;
                player.setHealth((float)(player.getHealth() - event.getAmount() * modifier * healthMaxims));

                if (hasCurio(player, ModItems.ETHEREAL_SHADOWFLAME_TORCH.get())) {
                    // Shadowflame then removes healthMaxims percent of the health that is left.
                    player.setHealth((float)(player.getHealth() * (1 - 0.01 * healthMaxims)));
                }

                if (hasCurio(player, ModItems.RADIANT_BLAZE_TORCH.get())) {
                    // Radiant slows the attacker at amplifier 99 for 20*healthMaxims ticks.
                    attacker.addEffect(new MobEffectInstance(
                            MobEffects.MOVEMENT_SLOWDOWN, (int)(10*2*healthMaxims), 99));
                }

                sendOverlayMessage(player, "overlay.health_maxims_curse_message",
                        ChatFormatting.ITALIC, ChatFormatting.AQUA);
            }
        }
    }

    /**
     * Experience curse. Every hit on a player rolls level/64, so level 64 or more always passes,
     * but the curse applies only when a Monster caused the damage, and no curio is required. The
     * player loses a tenth of their level, rounded (30 becomes 27), and the attacker's base
     * attributes are multiplied.
     */
    @SubscribeEvent
    public static void maximsCurseExperience(LivingIncomingDamageEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        int xpLevel = player.experienceLevel;
        double chance = xpLevel / 64.0;
        double experienceMaxims = player.getAttributeValue(AttributeRegistry.MAXIMS_EXPERIENCE_EFFICACY) *
                player.getAttributeValue(AttributeRegistry.MAXIMS_ALL_EFFICACY);
        // modifier moves from 1 toward experienceMaxims as the chance rises: efficacy 1.5 at level
        // 32 gives 0.5*0.5 + 1 = 1.25. At efficacy 1 every buff is 1 except movement speed, which
        // is always 1.02.
        double modifier = (experienceMaxims - 1.0) * chance + 1.0;

        if (checkProbability(player.getRandom(), chance)) {
            if (event.getSource().getEntity() instanceof LivingEntity attacker && attacker instanceof Monster) {
                player.setExperienceLevels(Math.toIntExact(Math.round(xpLevel * 0.9)));
                // Each buff multiplies the base value in place, so repeated curses on the same mob
                // compound.
                buffAttribute(attacker, Attributes.ATTACK_DAMAGE, modifier);
                buffAttribute(attacker, Attributes.ARMOR, modifier);
                buffAttribute(attacker, Attributes.ARMOR_TOUGHNESS, modifier);
                buffAttribute(attacker, Attributes.FOLLOW_RANGE, modifier);
                buffAttribute(attacker, Attributes.ATTACK_SPEED, modifier);
                buffAttribute(attacker, Attributes.MOVEMENT_SPEED, 1.02);
                buffAttribute(attacker, Attributes.FLYING_SPEED, modifier);
                buffAttribute(attacker, Attributes.MAX_HEALTH, modifier);

                if (hasCurio(player, ModItems.ETHEREAL_SHADOWFLAME_TORCH.get())) {
                    buffAttribute(attacker, Attributes.ATTACK_KNOCKBACK, modifier);
                    buffAttribute(attacker, Attributes.KNOCKBACK_RESISTANCE, modifier);
                    buffAttribute(attacker, NeoForgeMod.SWIM_SPEED, modifier);
                    buffAttribute(attacker, Attributes.STEP_HEIGHT, modifier);
                    buffAttribute(attacker, Attributes.ENTITY_INTERACTION_RANGE, modifier);
                }
                sendOverlayMessage(player, "overlay.experience_maxims_curse_message",
                        ChatFormatting.ITALIC, ChatFormatting.DARK_PURPLE);
            }
        }
    }

    /**
     * Experience blessing for Thousand Proverbs holders below level 25. Damage taken turns into
     * experience points, shrinking linearly to zero at the cap. Level 5, damage 6 and efficacy 1
     * give ceil(6*5*1*0.8) = 24 points.
     */
    @SubscribeEvent
    public static void maximsBlessExperience(LivingIncomingDamageEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!hasCurio(player, ModItems.THOUSAND_PROVERBS.get())) return;

        int currentLvl = player.experienceLevel;
        int levelCap = 25;

        if (currentLvl >= levelCap) return;

        double efficacy = player.getAttributeValue(AttributeRegistry.MAXIMS_EXPERIENCE_EFFICACY) *
                player.getAttributeValue(AttributeRegistry.MAXIMS_ALL_EFFICACY);
        double damage = event.getAmount();
        double levelMultiplier = 1.0 - ((double)currentLvl / levelCap);

        int xpToGain = (int) Math.ceil(damage * 5.0 * efficacy * levelMultiplier);

        if (xpToGain <= 0) return;

        // The torches exclude each other here, with Radiant checked first. Radiant spends twice
        // the amount as durability repair instead of experience. Shadowflame gives twice the
        // experience and cuts the attacker's base attack and movement speed by 5% each. Without
        // either torch the plain amount is given.
        if (hasCurio(player, ModItems.RADIANT_BLAZE_TORCH.get())) {
            repairRandomItem(player, xpToGain * 2);
            sendOverlayMessage(player, "overlay.experience_maxims_bless_repair_message",
                    ChatFormatting.ITALIC, ChatFormatting.GOLD);
        } else if (hasCurio(player, ModItems.ETHEREAL_SHADOWFLAME_TORCH.get())) {
            player.giveExperiencePoints(xpToGain * 2);

            if (event.getSource().getEntity() instanceof LivingEntity attacker) {
                buffAttribute(attacker, Attributes.ATTACK_SPEED, 0.95);
                buffAttribute(attacker, Attributes.MOVEMENT_SPEED, 0.95);
            }

            sendOverlayMessage(player, "overlay.experience_maxims_bless_drain_message",
                    ChatFormatting.ITALIC, ChatFormatting.DARK_PURPLE);
        } else {
            player.giveExperiencePoints(xpToGain);
            sendOverlayMessage(player, "overlay.experience_maxims_bless_message",
                    ChatFormatting.ITALIC, ChatFormatting.GREEN);
        }
    }

    /**
     * Gathers the damaged stacks among the armor slots and both hands, picks one at random, and
     * lowers its damage value by the amount, never below 0. If nothing is damaged, nothing
     * happens.
     */
    private static void repairRandomItem(ServerPlayer player, int repairAmount) {
        ArrayList<ItemStack> damagedItems = new ArrayList<>();
        player.getInventory().armor.forEach(stack -> {
            if (stack.isDamaged()) damagedItems.add(stack);
        });
        if (player.getMainHandItem().isDamaged()) damagedItems.add(player.getMainHandItem());
        if (player.getOffhandItem().isDamaged()) damagedItems.add(player.getOffhandItem());

        if (!damagedItems.isEmpty()) {
            ItemStack itemToRepair = damagedItems.get(player.getRandom().nextInt(damagedItems.size()));
            itemToRepair.setDamageValue(Math.max(0, itemToRepair.getDamageValue() - repairAmount));
        }
    }

    /**
     * Multiplies the attribute's base value and leaves its modifiers alone. Entities that lack the
     * attribute are skipped.
     */
    private static void buffAttribute(LivingEntity entity, Holder<Attribute> attribute, double multiplier) {
        AttributeInstance instance = entity.getAttribute(attribute);
        if (instance != null) {
            instance.setBaseValue(instance.getBaseValue() * multiplier);
        }
    }

    /**
     * Luck curse, rolled every server tick for a player whose luck exceeds the configured trigger,
     * with no curio needed to trigger it. The per-tick chance is the excess over 200000, times
     * luckMaxims: an excess of 100 at efficacy 1 gives 0.0005, about 1% per second at 20 ticks a
     * second.
     */
    @SubscribeEvent
    public static void maximsCurseLuck(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        double luck = player.getAttributeValue(Attributes.LUCK);
        double luckMaxims = player.getAttributeValue(AttributeRegistry.MAXIMS_LUCK_EFFICACY) *
                player.getAttributeValue(AttributeRegistry.MAXIMS_ALL_EFFICACY);

        if (luck > Config.MAXIMS_LUCK_TRIGGER_LUCK.get()) {
            float chance = (float)(((luck - Config.MAXIMS_LUCK_TRIGGER_LUCK.get()) / 200000.0) * luckMaxims);
            RandomSource random = player.getRandom();

            if (checkProbability(random, chance)) {
                // Replace a random occupied inventory slot with a random item
                ArrayList<Integer> nonEmptySlots = new ArrayList<>();
                // Scans every slot the inventory container exposes. A random occupied slot is
                // overwritten with one of a random registry item, losing what it held. If the draw
                // is air, the slot stays as it was.
                for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                    if (!player.getInventory().getItem(i).isEmpty()) {
                        nonEmptySlots.add(i);
                    }
                }

                if (!nonEmptySlots.isEmpty()) {
                    int randomSlot = nonEmptySlots.get(random.nextInt(nonEmptySlots.size()));
                    BuiltInRegistries.ITEM.getRandom(random).ifPresent(itemRef -> {
                        Item randomItem = itemRef.value();
                        if (randomItem != Items.AIR) {
                            player.getInventory().setItem(randomSlot, new ItemStack(randomItem));
                        }
                    });
                }

                // Shadowflame also teleports the player to a random point within 1000 blocks on X
                // and Z, and 10 on Y, of their respawn position, with Y no lower than the level's
                // minimum build height. A player without a respawn position stays put.
                if (hasCurio(player, ModItems.ETHEREAL_SHADOWFLAME_TORCH.get())) {
                    BlockPos respawnPos = player.getRespawnPosition();
                    if (respawnPos != null) {
                        double randomX = respawnPos.getX() + random.nextInt(2001) - 1000;
                        double randomY = Math.max(player.level().getMinBuildHeight(),
                                respawnPos.getY() + random.nextInt(21) - 10);
                        double randomZ = respawnPos.getZ() + random.nextInt(2001) - 1000;
                        player.teleportTo(randomX, randomY, randomZ);
                    }
                }

                sendOverlayMessage(player, "overlay.luck_maxims_curse_message",
                        ChatFormatting.ITALIC, ChatFormatting.DARK_GREEN);
            }
        }
    }

    /**
     * Luck blessing on block breaking for Thousand Proverbs holders. Absolute luck is used, so
     * negative luck helps as much as positive. Two independent rolls happen for every broken block
     * before its type is checked: luck/100 gives a crop one extra item of the crop block itself,
     * and luck/500 gives redstone ore a reward from getRandomOre. Luck 10 gives 10% and 2%. A
     * reward that does not fit in the inventory is dropped.
     */
    @SubscribeEvent
    public static void maximsBlessLuck(BlockEvent.BreakEvent event) {
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;
        if (!hasCurio(player, ModItems.THOUSAND_PROVERBS.get())) return;

        double luck = player.getAttributeValue(Attributes.LUCK);
        double probability = Math.abs(luck);
        BlockState state = event.getState();
        RandomSource random = player.getRandom();

        if (checkProbability(random, probability / 100.0) && state.getBlock() instanceof CropBlock) {
            ItemStack drop = new ItemStack(state.getBlock());
            if (!player.getInventory().add(drop)) player.drop(drop, false);
            sendOverlayMessage(player, "overlay.luck_maxims_bless_message",
                    ChatFormatting.ITALIC, ChatFormatting.DARK_GREEN);
        }

        if (checkProbability(random, probability / 500.0) && state.getBlock() instanceof RedStoneOreBlock) {
            ItemStack ore = getRandomOre(random);
            if (!player.getInventory().add(ore)) player.drop(ore, false);
            sendOverlayMessage(player, "overlay.luck_maxims_bless_message",
                    ChatFormatting.ITALIC, ChatFormatting.DARK_GREEN);
        }
    }

    /**
     * One draw gives 40% coal, 30% iron ingot, 15% gold ingot, 10% diamond, 4% emerald and 1%
     * netherite scrap.
     */
    private static ItemStack getRandomOre(RandomSource random) {
        float roll = random.nextFloat();
        if (roll < 0.40f) return new ItemStack(Items.COAL);
        if (roll < 0.70f) return new ItemStack(Items.IRON_INGOT);
        if (roll < 0.85f) return new ItemStack(Items.GOLD_INGOT);
        if (roll < 0.95f) return new ItemStack(Items.DIAMOND);
        if (roll < 0.99f) return new ItemStack(Items.EMERALD);
        return new ItemStack(Items.NETHERITE_SCRAP);
    }
}

/*
 * Server-side game event handlers that reshape combat, healing, player ticks and block breaking
 * for players, driven by per-player efficacy attributes and by which Curios items the player
 * wears. Most handlers multiply one specific efficacy attribute by maxims_all_efficacy, derive a
 * chance from the player's state, roll it through calculate_probability, then alter the event
 * amount, add effects or edit attributes, and show a styled action-bar message. Two hurt handlers
 * work on the attacking player and the others on the hurt player, so one hit can pass through
 * several of them, with the armor bless forced to run last. All rolls share one static Random, and
 * one static flag stops the damage maxim from rolling again on the extra hit it deals itself.
 */
package com.britenia.maxims_core.event;

import com.britenia.maxims_core.Config;
import com.britenia.maxims_core.api.registry.AttributeRegistry;
import com.britenia.maxims_core.effect.MOB_EFFECTS;
import com.britenia.maxims_core.handler.CuriosTool;
import com.britenia.maxims_core.item.ModItems;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.RedStoneOreBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers the annotated handlers with the event bus for mod id "maxims_core".
 */
@Mod.EventBusSubscriber(modid = "maxims_core")
public class Maxims_Event {
    /**
     * One Random shared by every roll in the class; getRandomOre builds its own instead of using
     * this one.
     */
    private static final Random random = new Random();
    // Set while the bless deals its extra hit, so that hit does not roll the damage maxim again
    private static boolean dealing_maxims_hit;
    @SubscribeEvent
    public void Maxims_Damage(LivingHurtEvent event) {
        // Runs only when the hit's direct source entity is a ServerPlayer, so this handler acts
        // for the attacker, unlike the armor and health handlers, which act for the hurt player.
        if (!dealing_maxims_hit && event.getSource().m_7640_() instanceof ServerPlayer player) {
            double DAMAGE_VALUE = event.getAmount();
            double DAMAGE_MAXIMS = player.m_21133_(AttributeRegistry.maxims_damage_efficacy.get()) *  player.m_21133_(AttributeRegistry.maxims_all_efficacy.get());
            // Positive when the hit is at or below the configured trigger and negative above it;
            // e.g. trigger 10 and a 4-damage hit give 6, a 30-damage hit gives -20.
            double RESULT_VALUE = Config.Maxims_damage_trigger_damage.get() - DAMAGE_VALUE;
            // The bless needs both a non-negative margin and the thousand_proverbs curio; a small
            // hit without the curio falls through to the curse branch below.
            if (RESULT_VALUE >= 0 && CuriosTool.hasCurio(player,ModItems.thousand_proverbs.get())) {
                // Smaller hits get a better chance: margin 6 with efficacy 1 gives 6/50 = 0.12.
                double chance = (RESULT_VALUE / 50) * DAMAGE_MAXIMS;
                if (calculate_probability(chance)) {
                    if (CuriosTool.hasCurio(player,ModItems.radiant_blaze_torch.get())){
                        // The target is pushed with strength chance/2 along the difference between
                        // the player's and the target's coordinates.
                        event.getEntity().m_147240_(chance/2, player.m_146903_() - event.getEntity().m_146903_(), player.m_146907_() - event.getEntity().m_146907_());
                        // The flag is raised only around the nested call, so the LivingHurtEvent
                        // fired by that extra hit skips this handler instead of rolling the bless
                        // again.
                        dealing_maxims_hit = true;
                        event.getEntity().m_6469_(event.getSource(), (float) (DAMAGE_VALUE * DAMAGE_MAXIMS));
                        dealing_maxims_hit = false;
                    }
                    if (CuriosTool.hasCurio(player,ModItems.ethereal_shadowflame_torch.get())){
                        // Duration and amplifier both scale with efficacy and are truncated to
                        // int; efficacy 1.5 gives 60 ticks at amplifier 3.
                        event.getEntity().m_7292_(new MobEffectInstance(MobEffects.f_19600_, (int) (40  * DAMAGE_MAXIMS), (int) (2 * DAMAGE_MAXIMS)));
                    }
                    // The original hit is scaled too, so with the radiant torch the target takes
                    // the multiplied damage twice.
                    event.setAmount((float) (DAMAGE_VALUE * DAMAGE_MAXIMS));
                    MutableComponent message = Component.m_237115_("overlay.damage_maxims_bless_message");
                    player.m_5661_(message.m_130944_(ChatFormatting.ITALIC,ChatFormatting.BOLD), true);
                }
            }
            else {
                // The chance grows with how far the hit exceeds the trigger: 20 over it at
                // efficacy 1 gives 0.2; a small hit without the curio also lands here with its
                // margin's absolute value.
                double chance = (Math.abs(RESULT_VALUE) / 100) * DAMAGE_MAXIMS;
                if (calculate_probability(chance)) {
                // Compares the multiplied damage against the player's own m_21223_ value, not the
                // target's.
                if (DAMAGE_VALUE*DAMAGE_MAXIMS >= player.m_21223_()){
                    // The calls run in order, so with both torches the shadowflame value 0.01 is
                    // the last one passed.
                    player.m_21153_(2);
                    if (CuriosTool.hasCurio(player,ModItems.radiant_blaze_torch.get())){
                        player.m_21153_((float) (10 * DAMAGE_MAXIMS));
                    }
                    if (CuriosTool.hasCurio(player,ModItems.ethereal_shadowflame_torch.get())){
                        player.m_21153_(0.01F);
                        // The amount passed is the rolled chance times 100, e.g. 20 for a chance
                        // of 0.2.
                        player.m_36324_().m_38703_(((float) (chance * 100)));
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, (int) (10 * DAMAGE_MAXIMS), (int) (5 * DAMAGE_MAXIMS)));
                    }
                }
                else {
                    // The player is hurt with the same source that hurt the target, at the
                    // multiplied amount; the target's hit is left unchanged in this branch.
                    player.m_6469_(event.getSource(),(float) (DAMAGE_VALUE * DAMAGE_MAXIMS));
                    if (CuriosTool.hasCurio(player,ModItems.radiant_blaze_torch.get())){
                        player.m_5634_((float) (2 * DAMAGE_MAXIMS));
                    }
                    if (CuriosTool.hasCurio(player,ModItems.ethereal_shadowflame_torch.get())) {
                        player.m_36324_().m_38703_((float) (chance * 200));
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, (int) (20 * DAMAGE_MAXIMS), (int) (10 * DAMAGE_MAXIMS)));
                    }
                }
                    // The curse message shows whenever the curse roll succeeds, whichever inner
                    // branch ran.
                    MutableComponent message = Component.m_237115_("overlay.damage_maxims_curse_message");
                    player.m_5661_(message.m_130944_(ChatFormatting.ITALIC,ChatFormatting.BOLD), true);
                }
            }
        }
    }
    @SubscribeEvent(priority = EventPriority.LOWEST)//降低优先级
    public static void Maxims_Bless_Armor(LivingHurtEvent event) {
        if(event.getEntity() instanceof ServerPlayer player) {
            double ARMOR_MAXIMS = player.m_21133_(AttributeRegistry.maxims_armor_efficacy.get()) * player.m_21133_(AttributeRegistry.maxims_all_efficacy.get());
            double armor = player.m_21133_(Attributes.f_22284_) + player.m_21133_(Attributes.f_22285_);
            double threshold = 20 * ARMOR_MAXIMS;
            if (armor <= threshold  && CuriosTool.hasCurio(player,ModItems.thousand_proverbs.get())) {
                // With efficacy 1 and armor 10 the threshold is 20, so minDamage = (10/10)*1 + 1 =
                // 2.
                double minDamage = (((threshold - armor) / 10)  * ARMOR_MAXIMS) + ARMOR_MAXIMS;
                // Only hits above 1.1 and up to minDamage drop to 1, and only with the radiant
                // torch; all other hits are divided instead.
                if (event.getAmount() <= minDamage && event.getAmount() > 1.1 && CuriosTool.hasCurio(player,ModItems.radiant_blaze_torch.get())){
                    event.setAmount(1);//保底伤害为1
                }
                else {
                    // With efficacy 1 an 8-damage hit becomes 8 / 2 = 4.
                    event.setAmount((float) (event.getAmount() / (2 * ARMOR_MAXIMS)));
                }
                MutableComponent message = Component.m_237115_("overlay.armor_maxims_bless_message");
                player.m_5661_(message.m_130944_(ChatFormatting.ITALIC,ChatFormatting.GOLD), true);
            }
        }
    }
    @SubscribeEvent
    public static void Maxims_Curse_Armor(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();
        float base_damage = event.getAmount();
        if(entity instanceof ServerPlayer player){
            double armor  =  player.m_21133_(Attributes.f_22284_);
            double toughness = player.m_21133_(Attributes.f_22285_);
            // With armor 20, toughness 5 and an efficacy product of 1 this gives 1 + 25/50 + 1 =
            // 2.5, used by the suffocation, freeze and hunger branches.
            double modifier =  1 + (armor + toughness) / 50 + player.m_21133_(AttributeRegistry.maxims_armor_efficacy.get())* player.m_21133_(AttributeRegistry.maxims_all_efficacy.get());
            if (entity.m_6060_()) {
                // Integer division turns the m_20094_ value into whole seconds, so 39 becomes 1.
                int burnDurationSeconds = entity.m_20094_() / 20;
                double damageBoost = damage_count(burnDurationSeconds);
                // The boost is added only while it stays within twice the entity's m_21233_ value;
                // above that only the base damage is scaled.
                if (damageBoost <= entity.m_21233_() * 2) {
                    event.setAmount(Config.Overall_bonus_coefficient.get().floatValue() * (base_damage + (float) damageBoost) + Config.Aggregate_value_added.get().floatValue());
                } else {
                    event.setAmount(Config.Overall_bonus_coefficient.get().floatValue() * base_damage + Config.Aggregate_value_added.get().floatValue());
                }
            }
            else if (player.m_20146_() == 0) {
                    // With a max-value of 20, a config value of 0.1 and modifier 2.5, 5 is added
                    // to the hit.
                    float Suffocation_damage = (float) (event.getEntity().m_21233_() * Config.Suffocation.get() * modifier + base_damage);
                    event.setAmount(Suffocation_damage);
            }
            else if (player.m_203117_()) {
                // The first such hit only adds a 1200-tick effect and leaves the amount unchanged;
                // the stacking, the second effect and the extra damage happen only while the
                // effect is already present.
                if(!entity.m_21023_(MobEffects.f_19612_)){
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 1200,0));
                }
                else {
                    MobEffectInstance oldEffect_hunger = entity.m_21124_(MobEffects.f_19612_);
                    // Stacking stops once the amplifier reaches 9 or the remaining duration
                    // reaches 12000 ticks; each step adds 1200 ticks and one level.
                    if (oldEffect_hunger != null && (oldEffect_hunger.m_19564_() < 9 && oldEffect_hunger.m_19557_() < 12000)) {
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, oldEffect_hunger.m_19557_() + 1200, oldEffect_hunger.m_19564_() + 1));
                    }
                    if (!entity.m_21023_(MobEffects.f_19597_)) {
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 1200, 0));
                    } else {
                        MobEffectInstance oldEffect_slowness = entity.m_21124_(MobEffects.f_19597_);
                        // This effect stops at amplifier 3 or 12000 ticks and gains 3600 ticks per
                        // step.
                        if (oldEffect_slowness != null && (oldEffect_slowness.m_19564_() < 3 && oldEffect_slowness.m_19557_() < 12000)) {
                            entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, oldEffect_slowness.m_19557_() + 3600, oldEffect_slowness.m_19564_() + 1));
                        }
                    }
                    float freeze_damage = (float) (event.getEntity().m_21233_() * Config.Frezzing.get() * modifier + base_damage);
                    event.setAmount(freeze_damage);
                }
            }
            else if(player.m_36324_().m_38702_() == 0) {
                float hunger_damage = ((float) (event.getEntity().m_21233_() * Config.Hunger.get() * modifier));
                event.setAmount(hunger_damage + base_damage);
            }
        }
    }
    @SubscribeEvent
    public static void Maxims_Bless_Health(LivingHealEvent event) {
        if(event.getEntity() instanceof ServerPlayer player) {
            // Reads the damage efficacy attribute, as Maxims_Curse_Health does, rather than an
            // attribute of its own.
            double HEALTH_MAXIMS =  player.m_21133_(AttributeRegistry.maxims_damage_efficacy.get()) * player.m_21133_(AttributeRegistry.maxims_all_efficacy.get());
            double threshold = 20 * HEALTH_MAXIMS;
            double health = player.m_21133_(Attributes.f_22276_);
            // With efficacy 1 and a value of 14, the threshold is 20 and the probability (20 - 14)
            // / 30 = 0.2; it is negative above the threshold, but then the check below fails.
            double probability = (threshold - health) / 30;
            if (health <= threshold && CuriosTool.hasCurio(player, ModItems.thousand_proverbs.get())) {
                // The roll uses probability times efficacy, so 0.2 at efficacy 1.
                if (calculate_probability(probability * HEALTH_MAXIMS)) {
                    if (CuriosTool.hasCurio(player, ModItems.radiant_blaze_torch.get())) {
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19616_, (int) (200 * HEALTH_MAXIMS), (int) (1 * HEALTH_MAXIMS)));
                    }
                    if (CuriosTool.hasCurio(player, ModItems.ethereal_shadowflame_torch.get())) {
                        player.m_7292_(new MobEffectInstance(MOB_EFFECTS.Blood_Plague.get(), (int) (1000 * probability * HEALTH_MAXIMS), (int) (1 * HEALTH_MAXIMS)));
                    }
                    if (!player.m_21023_(MobEffects.f_19617_)) {
                        // A fresh absorption effect lasts 1000 * probability * efficacy ticks,
                        // e.g. 200 ticks for 0.2.
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, (int) (1000 * probability * HEALTH_MAXIMS), 0));
                    } else {
                        MobEffectInstance oldEffect_ABSORPTION = player.m_21124_(MobEffects.f_19617_);
                        // Upgrading needs an amplifier below 4 plus the scaled probability and a
                        // second roll on the unscaled probability; with 0.2 it adds (int) 2.0 = 2
                        // ticks and one level, and below 0.1 it adds no ticks.
                        if (oldEffect_ABSORPTION != null && ((oldEffect_ABSORPTION.m_19564_() < (4 + (probability * HEALTH_MAXIMS))) && (calculate_probability(probability)))) {
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, oldEffect_ABSORPTION.m_19557_() + (int) (10 * probability), oldEffect_ABSORPTION.m_19564_() + 1));
                        }
                    }
                    // The message shows after any successful bless roll, even when the absorption
                    // was not upgraded.
                    MutableComponent message = Component.m_237115_("overlay.health_maxims_bless_message");
                    player.m_5661_(message.m_130944_(ChatFormatting.ITALIC,ChatFormatting.AQUA), true);
                }
            }
        }
    }
    @SubscribeEvent
    public static void Maxims_Curse_Health(LivingHurtEvent event) {
        if(event.getEntity() instanceof ServerPlayer player) {
            double HEALTH_MAXIMS =  player.m_21133_(AttributeRegistry.maxims_damage_efficacy.get()) * player.m_21133_(AttributeRegistry.maxims_all_efficacy.get());
            double HEALTH = player.m_21133_(Attributes.f_22276_);
            // Applies only when the causing entity of the damage is a Monster; no curio is needed.
            if (event.getSource().m_7639_() instanceof Monster attacker) {
                // The roll chance is the value divided by 100, so a value of 100 or more always
                // triggers once above 20 times the efficacy.
                if (HEALTH > 20 * HEALTH_MAXIMS  && calculate_probability(HEALTH / 100)) {
                    // With a value of 40 the modifier is 0.1, so a 10-damage hit at efficacy 1
                    // takes an extra 1 from the player directly, on top of the event amount, which
                    // is left unchanged.
                    double modifier = ((HEALTH / 20) * (0.05));
                    player.m_21153_((float) (player.m_21223_() - event.getAmount() * modifier * HEALTH_MAXIMS));
                    if (CuriosTool.hasCurio(player, ModItems.ethereal_shadowflame_torch.get())){
                        // With efficacy 1 the m_21223_ value is then cut by a further 1%.
                        player.m_21153_((float) (player.m_21223_() * ( 1 - 0.01 * HEALTH_MAXIMS)));
                    }
                    if (CuriosTool.hasCurio(player, ModItems.radiant_blaze_torch.get())) {
                        // The attacker gets effect f_19597_ at amplifier 99 for 20 ticks per unit
                        // of efficacy.
                        attacker.m_7292_(new MobEffectInstance(MobEffects.f_19597_, (int) (HEALTH_MAXIMS * 20), 99));
                    }
                    MutableComponent message = Component.m_237115_("overlay.health_maxims_curse_message");
                    player.m_5661_(message.m_130944_(ChatFormatting.ITALIC,ChatFormatting.AQUA), true);
                }
            }
        }
    }
    @SubscribeEvent
    public void Maxims_Curse_Experience(LivingHurtEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            int xpLevel = player.f_36078_;
            // Level 32 gives 0.5; level 64 or more makes the roll always pass.
            double chance = ((double) xpLevel / 64) ;
            double EXPERIENCE_MAXIMS = player.m_21133_(AttributeRegistry.maxims_experience_efficacy.get()) * player.m_21133_(AttributeRegistry.maxims_all_efficacy.get());
            // Blends efficacy toward 1 by the chance: efficacy 2 at chance 0.5 gives 1.5, and
            // efficacy 1 always gives 1, leaving every base value unchanged.
            double modifier = (EXPERIENCE_MAXIMS - 1) * chance + 1;
            // The roll happens before the attacker check, so non-monster hits consume a roll
            // without effect.
            if (calculate_probability(chance)) {
                if (event.getSource().m_7639_() instanceof LivingEntity attacker  && (attacker instanceof Monster )) {
                            // m_9174_ gets the level times 0.9, rounded: level 32 gives 29.
                            player.m_9174_(Math.toIntExact(Math.round(xpLevel * 0.9)));
                            if (attacker.m_21051_(Attributes.f_22281_) != null) {
                                // Each trigger multiplies the attacker's current base value, so
                                // repeated curses on the same monster compound.
                                double baseDamage = Objects.requireNonNull(attacker.m_21051_(Attributes.f_22281_)).m_22115_();
                                Objects.requireNonNull(attacker.m_21051_(Attributes.f_22281_)).m_22100_(baseDamage * modifier);
                            }
                            if (attacker.m_21051_(Attributes.f_22284_) != null) {
                                double baseArmor = Objects.requireNonNull(attacker.m_21051_(Attributes.f_22284_)).m_22115_();
                                Objects.requireNonNull(attacker.m_21051_(Attributes.f_22284_)).m_22100_(baseArmor * modifier);
                            }
                            if (attacker.m_21051_(Attributes.f_22285_) != null) {
                                double baseArmorToughness = Objects.requireNonNull(attacker.m_21051_(Attributes.f_22285_)).m_22115_();
                                Objects.requireNonNull(attacker.m_21051_(Attributes.f_22285_)).m_22100_(baseArmorToughness * modifier);
                            }
                            if (attacker.m_21051_(Attributes.f_22277_) != null) {
                                double baseFollowRange = Objects.requireNonNull(attacker.m_21051_(Attributes.f_22277_)).m_22115_();
                                Objects.requireNonNull(attacker.m_21051_(Attributes.f_22277_)).m_22100_(baseFollowRange * modifier);
                            }
                            if (attacker.m_21051_(Attributes.f_22283_) != null) {
                                double baseAttackSpeed = Objects.requireNonNull(attacker.m_21051_(Attributes.f_22283_)).m_22115_();
                                Objects.requireNonNull(attacker.m_21051_(Attributes.f_22283_)).m_22100_(baseAttackSpeed * modifier);
                            }
                            if (attacker.m_21051_(Attributes.f_22279_) != null) {
                                double baseMoveSpeed = Objects.requireNonNull(attacker.m_21051_(Attributes.f_22279_)).m_22115_();
                                // Movement speed always grows by a fixed 2% rather than by the
                                // modifier.
                                Objects.requireNonNull(attacker.m_21051_(Attributes.f_22279_)).m_22100_(baseMoveSpeed * 1.02);
                            }
                            if (attacker.m_21051_(Attributes.f_22280_) != null) {
                                double baseFlySpeed = Objects.requireNonNull(attacker.m_21051_(Attributes.f_22280_)).m_22115_();
                                Objects.requireNonNull(attacker.m_21051_(Attributes.f_22280_)).m_22100_(baseFlySpeed * modifier);
                            }
                            if (attacker.m_21051_(Attributes.f_22276_) != null) {
                                double baseMaxHealth = Objects.requireNonNull(attacker.m_21051_(Attributes.f_22276_)).m_22115_();
                                Objects.requireNonNull(attacker.m_21051_(Attributes.f_22276_)).m_22100_(baseMaxHealth * modifier);
                            }
                    // The shadowflame torch extends the scaling to knockback, knockback resistance
                    // and the three Forge attributes below.
                    if (CuriosTool.hasCurio(player, ModItems.ethereal_shadowflame_torch.get())) {
                            if (attacker.m_21051_(Attributes.f_22282_) != null) {
                                double baseAttackKnockback = Objects.requireNonNull(attacker.m_21051_(Attributes.f_22282_)).m_22115_();
                                Objects.requireNonNull(attacker.m_21051_(Attributes.f_22282_)).m_22100_(baseAttackKnockback * modifier);
                            }
                            if (attacker.m_21051_(Attributes.f_22278_) != null) {
                                double baseKnockbackResistance = Objects.requireNonNull(attacker.m_21051_(Attributes.f_22278_)).m_22115_();
                                Objects.requireNonNull(attacker.m_21051_(Attributes.f_22278_)).m_22100_(baseKnockbackResistance * modifier);
                            }
                            if (attacker.m_21051_(ForgeMod.SWIM_SPEED.get()) != null) {
                                double baseSwimSpeed = Objects.requireNonNull(attacker.m_21051_(ForgeMod.SWIM_SPEED.get())).m_22115_();
                                Objects.requireNonNull(attacker.m_21051_(ForgeMod.SWIM_SPEED.get())).m_22100_(baseSwimSpeed * modifier);
                            }
                            if (attacker.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()) != null) {
                                double baseStepHeight = Objects.requireNonNull(attacker.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get())).m_22115_();
                                Objects.requireNonNull(attacker.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get())).m_22100_(baseStepHeight * modifier);
                            }
                            if (attacker.m_21051_(ForgeMod.ENTITY_REACH.get()) != null) {
                                double baseReach = Objects.requireNonNull(attacker.m_21051_(ForgeMod.ENTITY_REACH.get())).m_22115_();
                                Objects.requireNonNull(attacker.m_21051_(ForgeMod.ENTITY_REACH.get())).m_22100_(baseReach * modifier);
                            }
                        }
                    // The message appears only when a monster attacker was found.
                    MutableComponent message = Component.m_237115_("overlay.experience_maxims_curse_message");
                    player.m_5661_(message.m_130944_(ChatFormatting.ITALIC,ChatFormatting.DARK_PURPLE), true);
                    }
                }
            }
        }
    @SubscribeEvent
    public void Maxims_Curse_Luck(TickEvent.PlayerTickEvent event) {
        // Runs once per tick, at the end phase, for server players, without any curio check.
        if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player) {
            double luck = player.m_21133_(Attributes.f_22286_);
            double LUCK_MAXIMS =  player.m_21133_(AttributeRegistry.maxims_luck_efficacy.get()) * player.m_21133_(AttributeRegistry.maxims_all_efficacy.get());
            // The gate compares m_36336_() with the trigger, but the chance is computed from the
            // luck attribute value.
            if  (player.m_36336_() > Config.Maxims_luck_trigger_luck.get()){
                // Luck 1024 with a trigger of 24 and efficacy 1 gives 1000 / 200000 = 0.005,
                // rolled again every tick.
                float chance = (float) (((luck - Config.Maxims_luck_trigger_luck.get()) / 200000) * LUCK_MAXIMS);
                if (calculate_probability(chance)) {
                    ArrayList<Integer> nonEmptySlots = new ArrayList<>();
                    // Collects the indices of every non-empty inventory slot so one can be picked
                    // uniformly.
                    for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                        if (!player.m_150109_().m_8020_(i).m_41619_()) {
                        nonEmptySlots.add(i);
                        }
                    }
                    if (!nonEmptySlots.isEmpty()) {
                    int randomSlot = nonEmptySlots.get(random.nextInt(nonEmptySlots.size()));
                    // The number drawn lies between 1 and 1100 inclusive.
                    int randomNum = random.nextInt(1100) + 1;
                    // The chosen slot is replaced by a single new stack from
                    // Item.m_41445_(randomNum); the old stack is dropped from the inventory, not
                    // moved.
                    player.m_150109_().m_6836_(randomSlot, new ItemStack(Item.m_41445_(randomNum)));
                    }
                    if (CuriosTool.hasCurio(player,ModItems.ethereal_shadowflame_torch.get())){
                        // The teleport is skipped when m_8961_() returns null.
                        BlockPos respawnPos = player.m_8961_();
                        if (respawnPos != null) {
                            double randomX = respawnPos.m_123341_() + random.nextInt(2001) - 1000; // ±1000 范围
                            double randomY = Math.max(player.m_9236_().m_141937_(), respawnPos.m_123342_() + random.nextInt(21) - 10); // ±10 范围，最低不得低于世界最低点
                            double randomZ = respawnPos.m_123343_() + random.nextInt(2001) - 1000; // ±1000 范围
                            player.m_6021_(randomX, randomY, randomZ); // 传送玩家
                        }
                    }
                    MutableComponent message = Component.m_237115_("overlay.luck_maxims_curse_message");
                    player.m_5661_(message.m_130944_(ChatFormatting.ITALIC,ChatFormatting.DARK_GREEN), true);
                }
            }
            }
        }
    @SubscribeEvent
    public void Maxims_Bless_Luck(BlockEvent.BreakEvent event) {
        if (event.getPlayer() instanceof ServerPlayer player){
            if (CuriosTool.hasCurio(player,ModItems.thousand_proverbs.get())){
                double luck = player.m_21133_(Attributes.f_22286_);
                // The absolute value is used, so negative luck raises the chances as much as
                // positive luck.
                double probability =Math.abs(luck);
                BlockState state = event.getState();
                // Luck 10 gives a 0.1 chance of a bonus crop item; luck 100 or more grants it on
                // every break of a CropBlock.
                if (random.nextFloat() <= (probability / 100) && state.m_60734_() instanceof CropBlock) {
                    ItemStack drop = new ItemStack(state.m_60734_());
                    // The extra stack goes into the inventory if it fits; otherwise it is passed
                    // to m_36176_ with false.
                    if (!player.m_150109_().m_36054_(drop)) player.m_36176_(drop, false);
                    MutableComponent message = Component.m_237115_("overlay.luck_maxims_bless_message");
                    player.m_5661_(message.m_130944_(ChatFormatting.ITALIC,ChatFormatting.DARK_GREEN), true);
                }
                // A separate roll at one fifth of the crop rate: luck 10 gives 0.02 for a
                // RedStoneOreBlock.
                if (random.nextFloat() <= (probability / 500) && state.m_60734_() instanceof RedStoneOreBlock) {
                    ItemStack ore = getRandomOre();
                    if (!player.m_150109_().m_36054_(ore)) player.m_36176_(ore, false);
                    MutableComponent message = Component.m_237115_("overlay.luck_maxims_bless_message");
                    player.m_5661_(message.m_130944_(ChatFormatting.ITALIC,ChatFormatting.DARK_GREEN), true);
                }
            }
        }
    }

    /**
     * nextFloat lies in [0, 1), so any chance of 1 or more always passes and a negative one never
     * does; a chance of exactly 0 passes only when nextFloat returns 0.
     */
    public static boolean calculate_probability(double chance) {
        return random.nextFloat() <= (float) chance;
        }
    /**
     * Logistic growth up to the configured time and exponential after it; at 5 seconds, with
     * slow_rate 1 and default_damage 10, the first form gives 10 / (1 + e^0) = 5.
     */
    private static double damage_count(int burnDuration) {

    if (burnDuration <= Config.time.get().floatValue()) {
        return Config.slow_rate.get().floatValue() * Config.default_damage.get().floatValue() / (1 + Math.exp(-burnDuration +5));

    } else {
        // One second past the configured time with rapid_rate 1 gives e^1, about 2.72.
        return Math.exp(Config.rapid_rate.get().floatValue() * (burnDuration - Config.time.get().floatValue()));
    }
}
    private ItemStack getRandomOre() {
        // A new Random per call; this local value hides the shared static field inside the method.
        float random = new Random().nextFloat();
        // The thresholds are cumulative, giving chances of 40%, 30%, 15%, 10%, 4% and a final 1%
        // for the fallback stack.
        if (random < 0.4f) return new ItemStack(Items.f_42413_);
        if (random < 0.7f) return new ItemStack(Items.f_42416_);
        if (random < 0.85f) return new ItemStack(Items.f_42417_);
        if (random < 0.95f) return new ItemStack(Items.f_42415_);
        if (random < 0.99f) return new ItemStack(Items.f_42616_);
        return new ItemStack(Items.f_42419_);
    }
}

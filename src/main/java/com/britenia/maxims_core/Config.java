/*
 * Declares the mod's settings on one NeoForge ModConfigSpec builder and exposes each value as a
 * public static handle. The static block runs once when the class loads. It opens a section with
 * push, defines that section's values, closes it with pop, and finally builds SPEC. The order of
 * the define calls sets the order of the keys in the generated file. The value handles only hold
 * real values once the config is loaded. load() then turns the travel_experience_lock strings into
 * the travel_experience map, which other code can look up by id.
 */
package com.britenia.maxims_core;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    /**
     * Shared by every define call in the static block, so each push must be matched by a pop
     * before build() is called.
     */
    private static final ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
    public static ModConfigSpec.DoubleValue DEFAULT_DAMAGE;
    public static ModConfigSpec.DoubleValue SLOW_RATE;
    public static ModConfigSpec.DoubleValue TIME;
    public static ModConfigSpec.DoubleValue SUFFOCATION_MULTIPLIER;
    public static ModConfigSpec.DoubleValue MAXIMS_DAMAGE_TRIGGER_DAMAGE;
    public static ModConfigSpec.DoubleValue Maxims_damage_probility;
    public static ModConfigSpec.DoubleValue MAXIMS_LUCK_TRIGGER_LUCK;
    public static ModConfigSpec.DoubleValue FREEZING_MULTIPLIER;
    public static ModConfigSpec.DoubleValue HUNGER_MULTIPLIER;

    public static ModConfigSpec.DoubleValue RAPID_RATE;
    public static ModConfigSpec.DoubleValue AGGREGATE_VALUE_ADDED;
    public static ModConfigSpec.DoubleValue OVERALL_BONUS_COEFFICIENT;

    public static ModConfigSpec.DoubleValue Broken_Body_effect_probility;

    public static ModConfigSpec.IntValue Generate_Limits_E;
    public static ModConfigSpec.IntValue Generate_Limits_N;
    public static ModConfigSpec.IntValue Generate_Limits_H;

    /**
     * Filled only by load(). The key is the id before the comma and the value is the parsed
     * number, so "minecraft:smithing_table,5" becomes "minecraft:smithing_table" mapped to 5.0.
     */
    public static final Map<String, Double> travel_experience = new HashMap<>();
    private static final ModConfigSpec.ConfigValue<List<? extends String>> travel_experience_lock;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> Ethereal_Shadowflame_Torch_Allow;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> Difficulty_Disable_easy;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> Difficulty_Disable_normal;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> Difficulty_Disable_hard;
    public static ModConfigSpec SPEC;

    /**
     * Must run after the config values are loaded, because get() reads the current list. A later
     * entry with the same id overwrites an earlier one. Ids removed from the list stay in the map
     * if this is called again.
     */
    public static void load() {
        for (String allow : travel_experience_lock.get()) {
            // The list validator allows exactly one comma per entry, so parts always has two
            // elements here. Double.parseDouble ignores the spaces the validator permits around
            // the number, so "x, 5 " gives 5.0.
            String[] parts = allow.split(",");
            travel_experience.put(parts[0], Double.parseDouble(parts[1]));
        }
    }

    static {

        // Everything defined until the matching pop below is nested under this section name in the
        // file.
        builder.push("Maxims Config");


        builder.comment("");
        builder.comment("The module provides corresponding initial values for each Maxims' effectiveness");

        MAXIMS_DAMAGE_TRIGGER_DAMAGE = builder
                .comment("The maxim will be activated when the damage exceeds this value")
                .defineInRange("Initial trigger damage", 20.0D, 0.0D, Double.MAX_VALUE);
        // Ranges from 0 up to Double.MAX_VALUE. Its meaning for the trigger chance is documented
        // only by the comment text written to the file.
        Maxims_damage_probility = builder
                .comment("The event's trigger probability decreases as the numerical value increases")
                .defineInRange("Probility", 1.0D, 0.0D, Double.MAX_VALUE);

        builder.comment("");

        MAXIMS_LUCK_TRIGGER_LUCK = builder
                .comment("The module will be activated when the luck exceeds this value")
                .defineInRange("Initial trigger luck", 10.0D, 0.0D, Double.MAX_VALUE);

        builder.comment("");

        // By the formula in this text with the default values, burn_time 12 is past time 10, so
        // DAMAGE = exp(0.547786 * 2) ≈ 2.99, and FINAL_DAMAGE = 1 * 2.99 + (-1) ≈ 1.99.
        builder.comment("""
                The burn damage bonus is based on the following mathematical formula:\s
                
                burn_time < time,DAMAGE =  slow_rate * default_damage/ (1 + exp(-burn_time + 5));
                burn_time > time,DAMAGE =  exp(rapid_rate * (burn_time - time));
                
                Where:(burn_time IS REMAIN_BURN_TIME)
                --- default_damage is the value of DAMAGE when burn_time = 0.
                --- rate is the rate of increase of the function after the inflection point, where the burn time exceeds time.
                --- time is the inflection point, where the graph of the function has a small and gradual increase until burn_time <= T, but experiences a steep increase in value when burn_time > T, with the amplitude of the increase becoming greater as burn_time increases.
                FINAL_DAMAGE = Overall_bonus_coefficient * DAMAGE + Aggregate_value_added""");
        DEFAULT_DAMAGE = builder
                .comment("Parameter 'default_damage' for the begin damage boost ")
                .defineInRange("default_damage",1.0D ,0.0D,Double.MAX_VALUE);
        // slow_rate, rapid_rate and Aggregate_value_added may go down to -128. The other formula
        // parameters stop at 0.
        SLOW_RATE = builder
                .comment("Parameter 'slow_rate' for the damage boost formula")
                .defineInRange("slow_rate",0.282561,-128.0D,Double.MAX_VALUE);
        RAPID_RATE = builder
                .comment("Parameter 'rapid_rate' for the damage boost formula")
                .defineInRange("rapid_rate",0.547786,-128,Double.MAX_VALUE);
        TIME = builder
                .comment("Parameter 'time' for the damage boost mode change")
                .defineInRange("time",10.0D,0.0D,Double.MAX_VALUE);
        AGGREGATE_VALUE_ADDED = builder
                .comment("In the final calculation of flame damage modifiers.")
                .defineInRange("Aggregate_value_added",-1.0D,-128.0D,Double.MAX_VALUE);
        OVERALL_BONUS_COEFFICIENT = builder
                .comment("Multiplied by a coefficient on the calculated damage.")
                .defineInRange("Overall_bonus_coefficient",1.0D,0.0D,Double.MAX_VALUE);

        builder.comment("-------------");

        // These three values are fractions of maximum health capped at 1.0, so the default 0.022
        // means 2.2%.
        SUFFOCATION_MULTIPLIER = builder
                .comment("Suffocation damage amplification percentage (maximum health)")
                .defineInRange("Suffocation Percentage", 0.022D, 0.0D, 1.0D);
        FREEZING_MULTIPLIER = builder
                .comment("Frezzing damage amplification percentage (maximum health)")
                .defineInRange("Frezzing Percentage", 0.012D, 0.0D, 1.0D);
        HUNGER_MULTIPLIER = builder
                .comment("Hunger damage amplification percentage (maximum health)")
                .defineInRange("Hunger Percentage", 0.05D, 0.0D, 1.0D);

        builder.comment("");

        // The key is "Broken_Body_effect_damage" even though the field name says probability.
        // Following its comment text, a 30 damage hit with the default 300 gives 30 * 100 / 300 =
        // 10%.
        Broken_Body_effect_probility = builder
                .comment("Define the probability of the potion's effect taking place after being damaged as (damage value * 100/Broken_Body_effect_damage)%.")
                .defineInRange("Broken_Body_effect_damage", 300D, 0.0D, Double.MAX_VALUE);


        builder.pop();


        builder.push("Item Lock Config");
        builder.comment(
                "Skill requirements for enchantments. Ideally this should be different than the base item's skill locks to prevent overlap.",
                "instance:twilightforest:uncrafting_table,512");


        // The regex requires a comma-free non-empty id, one comma, and an optionally negative
        // integer or decimal, with optional spaces. It accepts "x,1.5" and "x,-3" but rejects
        // "x,.5" and "a,b". load() depends on this shape.
        travel_experience_lock = builder.defineList("travel_experience_lock",
                Arrays.asList("twilightforest:uncrafting_table,64","minecraft:smithing_table,5","minecraft:enchanting_table,10"),
                obj -> obj instanceof String entry && entry.matches("[^,]+,\\s*-?\\d+(\\.\\d+)?\\s*"));
        // The validator returns true for every element, so entries here are not checked for type
        // or format.
        Ethereal_Shadowflame_Torch_Allow = builder.defineList("Ethereal_Shadowflame_Torch_Allow",
                Arrays.asList("minecraft:bedrock"),
                obj -> true);


        builder.pop();

        builder.push("Difficulty Disable Setting");
        builder.comment("Disable corresponding items on easy/normal/hard difficulties");

        // All three difficulty lists default to empty, so nothing is disabled until they are
        // filled in.
        Difficulty_Disable_easy = builder.defineList("Difficulty Disable easy",
                Arrays.asList(),
                obj -> true);
        Difficulty_Disable_normal = builder.defineList("Difficulty Disable normal",
                Arrays.asList(),
                obj -> true);
        Difficulty_Disable_hard = builder.defineList("Difficulty Disable hard",
                Arrays.asList(),
                obj -> true);



        builder.pop();
        builder.push("Other Settings");

        // Spawn caps are whole numbers limited to 1 through 999 for each difficulty.
        Generate_Limits_E = builder
                .comment("Configuration for mob spawn caps")
                .defineInRange("Generate Limits IN EASY", 64, 1, 999);
        Generate_Limits_N = builder
                .comment("Configuration for mob spawn caps")
                .defineInRange("Generate Limits IN NORMAL", 128, 1, 999);
        Generate_Limits_H = builder
                .comment("Configuration for mob spawn caps")
                .defineInRange("Generate Limits IN HARD", 200, 1, 999);
        builder.pop();

        // Called only after every section has been popped. SPEC is what gets registered with the
        // mod loader.
        SPEC = builder.build();
    }
}

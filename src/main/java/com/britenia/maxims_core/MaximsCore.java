/*
 * Bootstraps the mod on both sides: static DeferredRegister fields declare an example block, item
 * and creative tab, two saved data attachments and, in the nested ModeTap class, the main creative
 * tab. The constructor wires lifecycle listeners to the mod bus, attaches the ModEffects,
 * AttributeRegistry, ModItems, ModeTap and attachment registers to it, subscribes thirteen tooltip
 * and enchantment handler instances to the game bus and registers the common config spec. Later,
 * common setup loads Config and hooks a resistance-rate modifier onto the vanilla Resistance
 * effect. The attribute modification event gives every entity type the ten custom attributes from
 * AttributeRegistry.
 */
package com.britenia.maxims_core;

import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;
import com.britenia.maxims_core.enchantment.AttractEnchantmentHandler;
import com.britenia.maxims_core.enchantment.CrushingPowerHandler;
import com.britenia.maxims_core.enchantment.DiamondDrillHandler;
import com.britenia.maxims_core.enchantment.ExcavationEmptyHandler;
import com.britenia.maxims_core.enchantment.ExcavationSmelterMendingHandler;
import com.britenia.maxims_core.enchantment.FamishedHandHandler;
import com.britenia.maxims_core.enchantment.LitShadowScoutHandler;
import com.britenia.maxims_core.enchantment.ObsidianArcheryHandler;
import com.britenia.maxims_core.enchantment.SnipeHandler;
import com.britenia.maxims_core.enchantment.SpectralizationHandler;
import com.britenia.maxims_core.enchantment.SputteringHandler;
import com.britenia.maxims_core.enchantment.WitheredHandHandler;
import com.britenia.maxims_core.handler.TooltipHandler;
import com.britenia.maxims_core.registry.AttributeRegistry;
import com.britenia.maxims_core.registry.ModEffects;
import com.britenia.maxims_core.registry.ModItems;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.slf4j.Logger;

/**
 * NeoForge constructs this class once at load time and passes the mod event bus and container to
 * the constructor; the annotation reads MODID, so it and the registries share one namespace.
 */
@Mod(MaximsCore.MODID)
public class MaximsCore {
    /**
     * The registers below repeat this id as a literal string rather than reading MODID, so a
     * rename has to touch each of them; ModeTap and the effect modifier id use the constant.
     */
    public static final String MODID = "maxims_core";
    /**
     * Shared logger, also used by MaximsCoreClient during client setup.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    // 注册方块和物品
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("maxims_core");
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("maxims_core");
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "maxims_core");

    // 示例方块和物品
    public static final DeferredBlock<Block> EXAMPLE_BLOCK = BLOCKS.registerSimpleBlock("example_block", BlockBehaviour.Properties.of().mapColor(MapColor.STONE));
    /**
     * Registering the block item under the same name gives block and item the one id
     * maxims_core:example_block, which ties the item to that block.
     */
    public static final DeferredItem<BlockItem> EXAMPLE_BLOCK_ITEM = ITEMS.registerSimpleBlockItem("example_block", EXAMPLE_BLOCK);
    /**
     * alwaysEdible lets it be eaten at full hunger; with nutrition 1 and saturationModifier 2 the
     * built food restores 1 hunger point and 1 × 2 × 2 = 4 saturation.
     */
    public static final DeferredItem<Item> EXAMPLE_ITEM = ITEMS.registerSimpleItem("example_item", new Item.Properties().food(new FoodProperties.Builder()
            .alwaysEdible().nutrition(1).saturationModifier(2f).build()));

    // 示例创造物品栏
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> EXAMPLE_TAB = CREATIVE_MODE_TABS.register("example_tab", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.maxims_core")) // 物品栏标签
            .withTabsBefore(CreativeModeTabs.COMBAT) // 物品栏位置
            .icon(() -> EXAMPLE_ITEM.get().getDefaultInstance()) // 物品栏图标
            .displayItems((parameters, output) -> {
                // Only EXAMPLE_ITEM is listed, so the example block item is not shown in this tab;
                // the lambda runs whenever the tab contents are built, after registries are
                // filled.
                output.accept(EXAMPLE_ITEM.get()); // 物品栏中添加物品
            }).build());

    /**
     * Attachment types registered here let other code store per-holder data under this mod's
     * namespace; the constructor attaches this register to the mod bus.
     */
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "maxims_core");

    /**
     * Reads as false for any holder that has never set it, and Codec.BOOL makes the value save and
     * load with the holder's data.
     */
    public static final Supplier<AttachmentType<Boolean>> HAS_RECEIVED_GIFT =
            ATTACHMENT_TYPES.register("has_received_gift", () -> AttachmentType.builder(() -> false)
                    .serialize(Codec.BOOL)
                    .build());

    // 刷怪笼已生成的生物数量
    public static final Supplier<AttachmentType<Integer>> SPAWNED_COUNT =
            ATTACHMENT_TYPES.register("spawned_count", () -> AttachmentType.builder(() -> 0)
                    .serialize(Codec.INT)
                    .build());

    /**
     * Only wires things up; each register call must happen here during construction, because the
     * registry events they listen for fire after the constructor returns.
     */
    public MaximsCore(IEventBus modEventBus, ModContainer modContainer) {
        // 注册寄存器
        modEventBus.addListener(this::commonSetup);
        // Both listeners are instance method references, so commonSetup and modifyEntityAttributes
        // run on this object through the mod bus, not the game bus.
        modEventBus.addListener(this::modifyEntityAttributes); // 注册实体属性

        // 注册自定义注册表
        ModEffects.register(modEventBus); // 提前注册状态效果
        AttributeRegistry.register(modEventBus); // 提前注册 Attribute
        ModItems.register(modEventBus); // 注册物品
        ModeTap.register(modEventBus);  // 注册CreativeModeTab
        // Without this call HAS_RECEIVED_GIFT and SPAWNED_COUNT would never be bound, and their
        // suppliers would have nothing to return.
        ATTACHMENT_TYPES.register(modEventBus);

        // 注册事件处理类
        NeoForge.EVENT_BUS.register(new TooltipHandler());
        // Each handler is registered as an instance, so the game bus picks up its non-static
        // @SubscribeEvent methods.
        NeoForge.EVENT_BUS.register(new AttractEnchantmentHandler());
        NeoForge.EVENT_BUS.register(new CrushingPowerHandler());
        NeoForge.EVENT_BUS.register(new DiamondDrillHandler());
        NeoForge.EVENT_BUS.register(new FamishedHandHandler());
        NeoForge.EVENT_BUS.register(new LitShadowScoutHandler());
        NeoForge.EVENT_BUS.register(new ObsidianArcheryHandler());
        NeoForge.EVENT_BUS.register(new WitheredHandHandler());
        NeoForge.EVENT_BUS.register(new SnipeHandler());
        NeoForge.EVENT_BUS.register(new SpectralizationHandler());
        NeoForge.EVENT_BUS.register(new SputteringHandler());
        NeoForge.EVENT_BUS.register(new ExcavationEmptyHandler());
        NeoForge.EVENT_BUS.register(new ExcavationSmelterMendingHandler());

        // 注册配置文件
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Runs once after registries are complete; Config.load runs directly on the setup thread,
     * while the effect change goes through enqueueWork so it runs on the main thread rather than
     * during other mods' parallel setup.
     */
    private void commonSetup(FMLCommonSetupEvent event) {
        Config.load();
        // The curve turns the amplifier into the bonus: Resistance I (amplifier 0) adds 0.2
        // resistance rate and Resistance II (amplifier 1) adds 0.4.
        event.enqueueWork(() -> {
            // 为抗性提升效果添加抗性率修饰符，每级增加 0.2
            MobEffects.DAMAGE_RESISTANCE.value().addAttributeModifier(
                    AttributeRegistry.RESISTANCE_RATE,
                    ResourceLocation.fromNamespaceAndPath(MODID, "effect_resistance_rate"),
                    AttributeModifier.Operation.ADD_VALUE,
                    amp -> 0.2 * (amp + 1)
            );
        });
    }

    // 添加自定义属性到所有实体类型
    private void modifyEntityAttributes(EntityAttributeModificationEvent event) {
        // 为所有实体类型添加自定义属性
        event.getTypes().forEach(type -> event.add(type, AttributeRegistry.RESISTANCE_RATE));
        // event.add without a value gives the type the attribute's own default; each line walks
        // the whole type list again, so after all ten passes every type holds all ten attributes.
        event.getTypes().forEach(type -> event.add(type, AttributeRegistry.ENCHANTMENT_CAPACITY));
        event.getTypes().forEach(type -> event.add(type, AttributeRegistry.TRAVEL_EXPERIENCE));
        event.getTypes().forEach(type -> event.add(type, AttributeRegistry.NATURAL_HEALING));
        event.getTypes().forEach(type -> event.add(type, AttributeRegistry.MAXIMS_ALL_EFFICACY));
        event.getTypes().forEach(type -> event.add(type, AttributeRegistry.MAXIMS_DAMAGE_EFFICACY));
        event.getTypes().forEach(type -> event.add(type, AttributeRegistry.MAXIMS_ARMOR_EFFICACY));
        event.getTypes().forEach(type -> event.add(type, AttributeRegistry.MAXIMS_EXPERIENCE_EFFICACY));
        event.getTypes().forEach(type -> event.add(type, AttributeRegistry.MAXIMS_HEALTH_EFFICACY));
        event.getTypes().forEach(type -> event.add(type, AttributeRegistry.MAXIMS_LUCK_EFFICACY));
    }

    /**
     * Keeps the main creative tab in its own register, apart from CREATIVE_MODE_TABS above; the
     * outer constructor attaches it through register.
     */
    @SuppressWarnings("unused")
    public class ModeTap {
        public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
                DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

        /**
         * The tab id becomes maxims_core:maxims_core and its title key is the same
         * itemGroup.maxims_core string EXAMPLE_TAB uses; the icon supplier is called lazily, so
         * THOUSAND_PROVERBS only has to be registered by the time the tab is drawn.
         */
        public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAXIMS_CORE =
                CREATIVE_MODE_TABS.register("maxims_core", () -> CreativeModeTab.builder()
                        .icon(() -> new ItemStack(ModItems.THOUSAND_PROVERBS.get()))
                        .title(Component.translatable("itemGroup." + MODID))
                        .displayItems((itemDisplayParameters, output) -> {
                            // Items appear in the tab in the order accepted here; a new ModItems
                            // entry shows up only once it is added to this list.
                            output.accept(ModItems.THOUSAND_PROVERBS);
                            output.accept(ModItems.RADIANT_BLAZE_TORCH);
                            output.accept(ModItems.ETHEREAL_SHADOWFLAME_TORCH);
                            output.accept(ModItems.WISDAMN_CRYSTAL);
                            output.accept(ModItems.ORIGINAL_WAR);
                            output.accept(ModItems.SUPREME_SQUID_POT);
                            output.accept(ModItems.INFUSED_MEAT_RECIPE);
                            output.accept(ModItems.PESTILENCE_DRINK);
                            output.accept(ModItems.IRON_BONE_CHIP_GRINDING);
                        }).build());

        /**
         * Must be given the mod bus during construction, as the outer constructor does.
         */
        public static void register(IEventBus eventBus) {
            CREATIVE_MODE_TABS.register(eventBus);
        }
    }
}

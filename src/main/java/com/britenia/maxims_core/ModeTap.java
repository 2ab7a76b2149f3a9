/*
 * Creates the mod's single creative mode tab through a deferred register keyed by the mod id. The
 * tab is built lazily when the registry event fires. It uses thousand_proverbs for its ItemStack
 * and fills its contents with nine items from ModItems in a fixed order.
 */
package com.britenia.maxims_core;

import com.britenia.maxims_core.item.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModeTap {
    /**
     * Entries on this register are created only when the attached event bus fires registration,
     * which is why every value below is wrapped in a supplier.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, maxims_core.MODID);


    /**
     * ModItems .get() calls sit inside lambdas, so they resolve only after the items themselves
     * are registered.
     */
    public static final RegistryObject<CreativeModeTab> Maxims_Core = CREATIVE_MODE_TABS.register("maxims_core", () -> CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(ModItems.thousand_proverbs.get()))
            .m_257941_(Component.m_237115_("itemGroup.Maxims_Core")) //The language key for the title of your CreativeModeTab
            .m_257501_((parameters, output) -> {
                // The items appear in the tab in the order of these calls.
                output.m_246326_(ModItems.thousand_proverbs.get());
                output.m_246326_(ModItems.original_war.get());
                output.m_246326_(ModItems.radiant_blaze_torch.get());
                output.m_246326_(ModItems.ethereal_shadowflame_torch.get());
                output.m_246326_(ModItems.Supreme_Squid_Pot.get());
                output.m_246326_(ModItems.Infused_Meat_Recipe.get());
                output.m_246326_(ModItems.wisdamn_crystal.get());
                output.m_246326_(ModItems.Pestilence_Drink.get());
                output.m_246326_(ModItems.Iron_Bone_Chip_Grinding.get());
            }).m_257652_());


    /**
     * Attaches the register to the given bus. The mod constructor makes the same call directly on
     * CREATIVE_MODE_TABS instead of using this method.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}

package com.britenia.maxims_core.item;

import com.britenia.maxims_core.handler.Item_Handler;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class Iron_Bone_Chip_Grinding extends Item {
    public Iron_Bone_Chip_Grinding(Properties pProperties) {
        super(pProperties);
    }
    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> components, TooltipFlag tooltipFlag) {
        if(!Screen.m_96638_()) {
            Item_Handler.addLocalizedString(components, "iron_bone_chip_grinding.des1");
        }
        super.m_7373_(itemStack, level, components, tooltipFlag);
    }
}

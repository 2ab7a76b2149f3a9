// Stand-in for Minecraft 1.21.1's Tier, not the real thing: a tool material.
package net.minecraft.world.item;

public interface Tier {
    int getUses();

    float getSpeed();

    float getAttackDamageBonus();
}

// Stand-in for Minecraft 1.21.1's GameType (net.minecraft.world.level.GameType in the real game), not the real thing.
package net.minecraft.world.entity;

public enum GameType {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}

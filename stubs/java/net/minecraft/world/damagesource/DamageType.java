// Stand-in for Minecraft 1.21.1's DamageType, not the real thing: a kind of damage by its message id.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}

// Stand-in for Minecraft 1.21.1's Tiers, not the real thing: the vanilla tool materials the mod uses, with their vanilla values.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    DIAMOND(1561, 8.0f, 3.0f);

    private final int uses;
    private final float speed;
    private final float damage;

    Tiers(int uses, float speed, float damage) {
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
    }

    @Override
    public int getUses() { return uses; }

    @Override
    public float getSpeed() { return speed; }

    @Override
    public float getAttackDamageBonus() { return damage; }
}

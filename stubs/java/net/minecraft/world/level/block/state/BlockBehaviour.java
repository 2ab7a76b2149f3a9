// Stand-in for Minecraft 1.21.1's BlockBehaviour, not the real thing: the properties a block is made with.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.MapColor;

/**
 * Unlike Minecraft, strength skips explosion resistance and lightLevel takes a fixed number.
 */
public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public static class Properties {
        MapColor mapColor = MapColor.NONE;
        float destroyTime;
        int lightEmission;

        public static Properties of() { return new Properties(); }

        public Properties mapColor(MapColor color) {
            this.mapColor = color;
            return this;
        }

        public Properties strength(float destroyTime) {
            this.destroyTime = destroyTime;
            return this;
        }

        public Properties lightLevel(int light) {
            this.lightEmission = light;
            return this;
        }
    }
}

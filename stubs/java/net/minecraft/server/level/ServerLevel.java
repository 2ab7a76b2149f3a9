// Stand-in for Minecraft 1.21.1's ServerLevel, not the real thing: the server's copy of a world.
package net.minecraft.server.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(RegistryAccess registryAccess, Difficulty difficulty) {
        super(false, registryAccess, difficulty);
    }
}

// Stand-in for Minecraft 1.21.1's Level, not the real thing: blocks by position, the entities in it, its difficulty, light and sounds.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Keeps blocks in a flat map with no chunks, height limit or neighbour updates, and setBlock
 * ignores its flags; unlike Minecraft, light is the block's own emission or a settable sky level
 * with no spreading, the build floor is fixed at -64 rather than taken from the dimension, and
 * playSound only records a text entry in playedSounds instead of sending sounds to players.
 */
public abstract class Level {
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final RegistryAccess registryAccess;
    private final DamageSources damageSources;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    // sounds played, as "sound@x,y,z", for the clients in earshot
    public final List<String> playedSounds = new ArrayList<>();
    private Difficulty difficulty;
    private int skyBrightness = 15;

    protected Level(boolean isClientSide, RegistryAccess registryAccess, Difficulty difficulty) {
        this.isClientSide = isClientSide;
        this.registryAccess = registryAccess;
        this.difficulty = difficulty;
        this.damageSources = new DamageSources(registryAccess);
    }

    public boolean isClientSide() { return isClientSide; }

    public RegistryAccess registryAccess() { return registryAccess; }

    public DamageSources damageSources() { return damageSources; }

    public Difficulty getDifficulty() { return difficulty; }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (state.isAir()) return blocks.remove(pos) != null;
        blocks.put(pos, state);
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        if (dropBlock && state.getBlock().asItem() != null) {
            addFreshEntity(new ItemEntity(this, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, new ItemStack(state.getBlock())));
        }
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        return true;
    }

    public void removeEntity(Entity entity) { entities.remove(entity); }

    public List<Entity> getEntities(Entity except, AABB area) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : entities) if (entity != except && area.contains(entity.position())) found.add(entity);
        return found;
    }

    public List<Entity> getAllEntities() { return new ArrayList<>(entities); }

    public void setSkyBrightness(int brightness) { this.skyBrightness = brightness; }

    // the brighter of the sky's light and the light the block at pos gives
    public int getMaxLocalRawBrightness(BlockPos pos) {
        return Math.max(skyBrightness, getBlockState(pos).getLightEmission());
    }

    public int getMinBuildHeight() { return -64; }

    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(sound.location() + "@" + pos.getX() + "," + pos.getY() + "," + pos.getZ());
    }
}

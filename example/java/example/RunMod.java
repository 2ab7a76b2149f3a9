// Example start of the mod in the stand-in host (stubs/): loads it as the game would, logs one player in, and prints what it registered.
// Run: mvn -q compile exec:exec               (common side)
//      mvn -q compile exec:exec -Dside=client  (client side too)
package example;

import java.nio.file.Path;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;

public class RunMod {
    public static void main(String[] args) {
        // Only a first argument of exactly "client" selects the client side; no argument, or any
        // other value, gives DEDICATED_SERVER.
        Dist dist = args.length > 0 && args[0].equals("client") ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        StandInLoader host = StandInLoader.load(dist, Path.of("run"));
        // The mod id is the namespace that print uses below to keep only the mod's own registry
        // entries.
        String modId = host.container.getModId();

        System.out.println("Loaded " + modId + " on the " + dist + " side");
        print("items", BuiltInRegistries.ITEM.keySet(), modId);
        print("effects", BuiltInRegistries.MOB_EFFECT.keySet(), modId);
        print("attributes", BuiltInRegistries.ATTRIBUTE.keySet(), modId);
        // Each tab's contents are built just before getDisplayItems is read, so the printed list
        // is the one this build produced.
        BuiltInRegistries.CREATIVE_MODE_TAB.holders().forEach(tab -> {
            tab.value().buildContents(new CreativeModeTab.ItemDisplayParameters(false));
            System.out.println("creative tab " + tab.key().location() + ": " + tab.value().getDisplayItems());
        });

        ServerLevel level = host.createLevel(Difficulty.NORMAL);
        ServerPlayer player = new ServerPlayer(level, "Steve");
        // Log-in happens before the inventory and chat are read, so items and messages handed out
        // during log-in appear in the output.
        host.logIn(player);
        System.out.println(player.getName().getString() + " logged in on " + level.getDifficulty() + " and holds:");
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            // Empty slots are skipped, so only filled slots print, each with its index.
            if (!stack.isEmpty()) System.out.println("  slot " + i + ": " + stack);
        }
        player.chatMessages.forEach(message -> System.out.println("chat: " + message.getString()));
    }

    /**
     * Prints one line of the ids in modId's namespace. For example, with "maxims_core",
     * "maxims_core:x" is kept and "minecraft:speed" is dropped. Because the prefix includes the
     * colon, a namespace that merely begins with the mod id is dropped too. When nothing matches,
     * the line is just the label, such as "items:".
     */
    private static void print(String what, Iterable<?> ids, String modId) {
        StringBuilder line = new StringBuilder(what + ":");
        for (Object id : ids) if (id.toString().startsWith(modId + ":")) line.append(' ').append(id);
        System.out.println(line);
    }
}

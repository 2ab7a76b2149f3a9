// Stand-in for Minecraft 1.21.1's User, not the real thing: the signed-in user of the client.
package net.minecraft.client;

public record User(String name) {
    public String getName() { return name; }
}

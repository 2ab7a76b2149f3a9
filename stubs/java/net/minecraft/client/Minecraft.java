// Stand-in for Minecraft 1.21.1's Minecraft client, not the real thing: the client's user and whether shift is held (no window, no rendering).
package net.minecraft.client;

public class Minecraft {
    private static Minecraft instance;
    private final User user;
    private boolean shiftDown;

    public Minecraft(User user) {
        this.user = user;
        instance = this;
    }

    public static Minecraft getInstance() { return instance; }

    public User getUser() { return user; }

    public boolean isShiftDown() { return shiftDown; }

    // the keyboard: the user presses or lets go of shift
    public void setShiftDown(boolean shiftDown) { this.shiftDown = shiftDown; }
}

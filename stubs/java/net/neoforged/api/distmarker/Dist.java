// Stand-in for NeoForge 21.1's Dist, not the real thing: the physical side.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}

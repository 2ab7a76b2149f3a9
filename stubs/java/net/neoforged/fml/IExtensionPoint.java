// Stand-in for FML's IExtensionPoint (NeoForge 21.1), not the real thing: marks what a mod may hand to the host.
package net.neoforged.fml;

public interface IExtensionPoint {
}

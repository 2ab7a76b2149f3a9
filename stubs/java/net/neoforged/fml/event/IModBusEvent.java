// Stand-in for FML's IModBusEvent (NeoForge 21.1), not the real thing: marks the events that go on a mod's own bus.
package net.neoforged.fml.event;

public interface IModBusEvent {
}

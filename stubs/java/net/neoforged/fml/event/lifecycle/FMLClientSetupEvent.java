// Stand-in for FML's FMLClientSetupEvent (NeoForge 21.1), not the real thing: client-only setup.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class FMLClientSetupEvent extends Event implements IModBusEvent {
}

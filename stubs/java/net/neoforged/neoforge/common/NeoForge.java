// Stand-in for NeoForge 21.1's NeoForge class, not the real thing: holds the game event bus (the real bus library).
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.IModBusEvent;

public class NeoForge {
    public static final IEventBus EVENT_BUS = BusBuilder.builder().classChecker(eventClass -> {
        if (IModBusEvent.class.isAssignableFrom(eventClass))
            throw new IllegalArgumentException(eventClass + " belongs on a mod bus, not the game bus");
    }).build();
}

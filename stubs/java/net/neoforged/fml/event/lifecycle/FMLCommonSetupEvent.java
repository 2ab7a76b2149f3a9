// Stand-in for FML's FMLCommonSetupEvent (NeoForge 21.1), not the real thing: common setup; work enqueued here runs right after the event.
package net.neoforged.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class FMLCommonSetupEvent extends Event implements IModBusEvent {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable task) {
        CompletableFuture<Void> future = new CompletableFuture<>();
        work.add(() -> {
            // A throwing task never completes this future, unlike FML's, which completes it
            // exceptionally.
            task.run();
            future.complete(null);
        });
        return future;
    }

    // the loader runs the enqueued work on its main thread once every listener has had the event
    public void runEnqueuedWork() {
        work.forEach(Runnable::run);
        work.clear();
    }
}

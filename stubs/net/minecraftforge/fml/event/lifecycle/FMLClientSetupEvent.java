// Stand-in for Forge 47 (host): FMLClientSetupEvent, plain, written from its callers.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        work.add(runnable);
        return new CompletableFuture<>();
    }

    /** The host runs the enqueued work on its main thread after the event. */
    public void runEnqueuedWork() { work.forEach(Runnable::run); }
}

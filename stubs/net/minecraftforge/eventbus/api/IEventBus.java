// Stand-in for Forge 47 (host): IEventBus, plain, written from its callers.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);
    void register(Object target);
    boolean post(Event event);
}

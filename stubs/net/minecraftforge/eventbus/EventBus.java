// Stand-in for Forge 47 (host): EventBus, plain, written from its callers.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Calls every listener whose event type the posted event is an instance of. */
public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> call) {}
    private final List<Listener> listeners = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        listeners.add(new Listener(type, (Consumer<Event>) listener));
    }

    /** Registers the static @SubscribeEvent methods of a class. */
    @Override
    public void register(Object target) {
        // Takes only a Class and its static methods, while Forge also registers an object's
        // instance methods.
        for (Method method : ((Class<?>) target).getDeclaredMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                method.setAccessible(true);
                listeners.add(new Listener(method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e.getCause());
                    }
                }));
            }
        }
    }

    @Override
    public boolean post(Event event) {
        // No priorities, and a canceled event still reaches later listeners, unlike Forge.
        for (Listener listener : List.copyOf(listeners)) {
            if (listener.type.isInstance(event)) listener.call.accept(event);
        }
        return event.isCanceled();
    }
}

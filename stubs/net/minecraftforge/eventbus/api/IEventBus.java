// Stand-in for Forge 47's EventBus IEventBus and its bus; not the real code.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public interface IEventBus {
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer);

    boolean post(Event event);

    static IEventBus create() {
        return new Bus();
    }

    final class Bus implements IEventBus {
        private record Listener(Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Event> action) {
        }

        private final List<Listener> listeners = new ArrayList<>();

        @Override
        public void register(Object target) {
            boolean isClass = target instanceof Class<?>;
            Class<?> type = isClass ? (Class<?>) target : target.getClass();
            for (Method method : type.getDeclaredMethods()) {
                SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
                if (subscribe == null || Modifier.isStatic(method.getModifiers()) != isClass) {
                    continue;
                }
                if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                    throw new IllegalArgumentException("Bad @SubscribeEvent method " + method);
                }
                method.setAccessible(true);
                Object receiver = isClass ? null : target;
                add(method.getParameterTypes()[0], subscribe.priority(), subscribe.receiveCanceled(), event -> invoke(method, receiver, event));
            }
        }

        private static void invoke(Method method, Object receiver, Event event) {
            try {
                method.invoke(receiver, event);
            } catch (InvocationTargetException e) {
                // A listener's Error or checked exception reaches the poster wrapped in a
                // RuntimeException here, while Forge's bus rethrows the original throwable.
                throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Event> void addListener(Consumer<T> consumer) {
            Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
            if (type == TypeResolver.Unknown.class) {
                throw new IllegalArgumentException("Cannot resolve the event type of " + consumer);
            }
            add(type, EventPriority.NORMAL, false, event -> consumer.accept((T) event));
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
            add(eventType, priority, receiveCanceled, event -> consumer.accept((T) event));
        }

        private synchronized void add(Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Event> action) {
            listeners.add(new Listener(type, priority, receiveCanceled, action));
            listeners.sort(Comparator.comparing(Listener::priority));
        }

        @Override
        public boolean post(Event event) {
            List<Listener> snapshot;
            synchronized (this) {
                snapshot = List.copyOf(listeners);
            }
            for (Listener listener : snapshot) {
                if (listener.type().isInstance(event) && (!event.isCanceled() || listener.receiveCanceled())) {
                    listener.action().accept(event);
                }
            }
            return event.isCanceled();
        }
    }
}

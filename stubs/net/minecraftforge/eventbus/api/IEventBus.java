/** Forge stand-in: a class here. */
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.function.*;

public class IEventBus extends java.util.ArrayList<Consumer<Object>> {
    public void register(Object target) {
        Object self = target instanceof Class ? null : target;
        for (Method method : (self == null ? (Class<?>) target : target.getClass()).getMethods())
            if (method.isAnnotationPresent(SubscribeEvent.class)) {
                Class<?> type = method.getParameterTypes()[0];
                add(event -> {
                    try {
                        if (type.isInstance(event)) method.invoke(self, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
    }
    /**
     * This always returns false, unlike Forge, which reports whether the event was cancelled.
     */
    public boolean post(Object event) { forEach(listener -> listener.accept(event)); return false; }
}

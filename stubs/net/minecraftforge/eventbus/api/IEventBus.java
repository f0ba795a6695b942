/** Forge stand-in: a class here. */
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;

public class IEventBus extends java.util.ArrayList<Object> {
    public void register(Object target) { add(target); }
    public boolean post(Object event) {
        for (Object target : this)
            for (Method method : (target instanceof Class<?> type ? type : target.getClass()).getMethods())
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event))
                    try {
                        method.invoke(target instanceof Class ? null : target, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
        return false;
    }
}

// Stand-in for Forge's EventBus (see README): reflective @SubscribeEvent dispatch
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.event.RegistryEvent;

/**
 * No EventPriority or receiveCanceled: listeners run in registration order, each target's methods
 * sorted by name, and posting stops at the first cancel, where Forge still calls receiveCanceled
 * listeners.
 */
public class EventBus {
    private static class Listener {
        final Object target;
        final Method method;
        final Class<?> eventType;
        final Type genericArg;

        Listener(Object target, Method method) {
            this.target = target;
            this.method = method;
            this.eventType = method.getParameterTypes()[0];
            Type p = method.getGenericParameterTypes()[0];
            this.genericArg = p instanceof ParameterizedType ? ((ParameterizedType) p).getActualTypeArguments()[0] : null;
            method.setAccessible(true);
        }

        boolean accepts(Event event) {
            if (!eventType.isInstance(event)) return false;
            // Generic filtering covers only RegistryEvent, matching the entry class exactly, in
            // place of Forge's GenericEvent check.
            if (genericArg != null && event instanceof RegistryEvent) return genericArg == ((RegistryEvent<?>) event).getGenericType();
            return true;
        }
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Object, Boolean> registered = new IdentityHashMap<>();

    public synchronized void register(Object target) {
        if (registered.put(target, Boolean.TRUE) != null) return;
        boolean isClass = target instanceof Class;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        Method[] methods = cls.getMethods();
        Arrays.sort(methods, Comparator.comparing(Method::getName));
        List<Listener> found = new ArrayList<>();
        for (Method m : methods) {
            if (!m.isAnnotationPresent(SubscribeEvent.class)) continue;
            if (Modifier.isStatic(m.getModifiers()) != isClass) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("Bad @SubscribeEvent method " + m);
            found.add(new Listener(isClass ? null : target, m));
        }
        listeners.addAll(found);
    }

    public boolean post(Event event) {
        for (Listener l : listeners) {
            if (event.isCanceled()) break;
            if (!l.accepts(event)) continue;
            try {
                l.method.invoke(l.target, event);
            } catch (InvocationTargetException e) {
                Throwable c = e.getCause();
                if (c instanceof RuntimeException) throw (RuntimeException) c;
                if (c instanceof Error) throw (Error) c;
                throw new RuntimeException(c);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCanceled();
    }
}

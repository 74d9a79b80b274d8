package com.mivelor.sid.base;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * EventBus registration for the base screens. A screen is registered only when it declares an
 * {@link Subscribe} method: EventBus refuses a subscriber without one.
 */
final class Subscribers {

    private Subscribers() {
    }

    /**
     * Registers target unless it already is, looking for Subscribe methods in its classes below
     * base.
     */
    static void register(Object target, Class<?> base) {
        if (EventBus.getDefault().isRegistered(target) || !hasSubscribeMethod(target.getClass(), base)) {
            return;
        }
        EventBus.getDefault().register(target);
    }

    static void unregister(Object target) {
        if (EventBus.getDefault().isRegistered(target)) {
            EventBus.getDefault().unregister(target);
        }
    }

    private static boolean hasSubscribeMethod(Class<?> clazz, Class<?> base) {
        for (Class<?> c = clazz; c != null && c != base; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}

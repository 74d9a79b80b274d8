package io.github.prototypez.appjoint;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * Stand-in for AppJoint (io.github.prototypez:app-joint-core, not served here), which joins the
 * modules of an app through interfaces. service(type) hands out the one instance of the
 * {@link io.github.prototypez.appjoint.core.ServiceProvider} class that implements type. The build
 * lists those classes under META-INF/services (scripts/android.sh), in place of the library's
 * Gradle plugin, and they are found there.
 */
public final class AppJoint {

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    private AppJoint() {
    }

    public static synchronized <T> T service(Class<T> type) {
        Object service = SERVICES.get(type);
        if (service == null) {
            Iterator<T> providers = ServiceLoader.load(type, type.getClassLoader()).iterator();
            if (!providers.hasNext()) {
                throw new IllegalStateException("no @ServiceProvider implements " + type.getName());
            }
            service = providers.next();
            SERVICES.put(type, service);
        }
        return type.cast(service);
    }
}

// Stand-in for AndroidEventBus (org.simple.eventbus, not served here): register finds the
// @Subscriber methods of an object and its superclasses by reflection; post hands the event to
// every registered method with the same tag whose parameter type fits the event.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every registration in one locked list and runs each posted event on the main thread, at
 * once when posted there.
 */
public class EventBus {

    static final String DEFAULT_TAG = "default_tag";

    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (subscriptions) {
            for (Subscription s : subscriptions) {
                if (s.subscriber == subscriber) {
                    return;
                }
            }
            for (Class<?> c = subscriber.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    Subscriber annotation = method.getAnnotation(Subscriber.class);
                    if (annotation != null && method.getParameterTypes().length == 1
                            && !overridden(subscriber, method)) {
                        method.setAccessible(true);
                        subscriptions.add(new Subscription(subscriber, method, annotation));
                    }
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        synchronized (subscriptions) {
            subscriptions.removeIf(s -> s.subscriber == subscriber);
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        List<Subscription> targets = new ArrayList<>();
        synchronized (subscriptions) {
            for (Subscription s : subscriptions) {
                if (s.tag.equals(tag) && s.method.getParameterTypes()[0].isInstance(event)) {
                    targets.add(s);
                }
            }
        }
        for (Subscription s : targets) {
            // The annotation's mode is never read and every subscriber runs on the main thread,
            // unlike AndroidEventBus, which also honours POST and ASYNC.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                s.deliver(event);
            } else {
                mainHandler.post(() -> s.deliver(event));
            }
        }
    }

    /** A subclass method of the same signature already stands for this one. */
    private static boolean overridden(Object subscriber, Method method) {
        try {
            Method top = subscriber.getClass().getMethod(method.getName(), method.getParameterTypes());
            return top.getDeclaringClass() != method.getDeclaringClass()
                    && method.getDeclaringClass().isAssignableFrom(top.getDeclaringClass());
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    private final class Subscription {
        final Object subscriber;
        final Method method;
        final String tag;

        Subscription(Object subscriber, Method method, Subscriber annotation) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = annotation.tag();
        }

        void deliver(Object event) {
            synchronized (subscriptions) {
                // Unregistered between post and a delivery through the main Looper.
                if (!subscriptions.contains(this)) {
                    return;
                }
            }
            try {
                method.invoke(subscriber, event);
            } catch (IllegalAccessException e) {
                Log.e("EventBus", "cannot call " + method, e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }
}

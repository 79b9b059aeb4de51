/*
 * Keeps a process-wide registry of singletons, each created lazily by reflection.
 */
package com.ucweb.union.base.service;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * One instance per class, made on first use through its no-argument constructor, whatever its
 * access.
 */
public final class Services {
    private static final Map<Class<?>, Object> instances = new HashMap<>();

    private Services() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> type) {
        Object instance = instances.get(type);
        if (instance == null) {
            try {
                Constructor<T> constructor = type.getDeclaredConstructor();
                // setAccessible lets a private no-argument constructor be used as well; a class
                // without such a constructor ends in the IllegalStateException.
                constructor.setAccessible(true);
                instance = constructor.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("Cannot create " + type.getName(), e);
            }
            // Because get is synchronized, two threads asking for a new type at once still share a
            // single instance.
            instances.put(type, instance);
        }
        return (T) instance;
    }
}

/*
 * Gson calls create for every type it needs an adapter for. The factory walks the class and its
 * superclasses by reflection and invokes the first matching static factory method it finds.
 */
package com.aldelia.taxofon.util;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Hands Gson each model type's own adapter: the static typeAdapter(Gson) (or createTypeAdapter(Gson))
 * of the type or of the nearest superclass declaring one, so AutoValue subclasses use their abstract
 * class's adapter. Other types get null and fall through to Gson's defaults.
 */
public final class MyGsonTypeAdapterFactory implements TypeAdapterFactory {

    private static final String MODEL_PACKAGE = "com.aldelia.taxofon.";

    public static TypeAdapterFactory create() {
        return new MyGsonTypeAdapterFactory();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // The walk stops at the first class outside the package prefix, such as Object, so library
        // types are never searched.
        for (Class<?> c = type.getRawType(); c != null && c.getName().startsWith(MODEL_PACKAGE); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (Modifier.isStatic(method.getModifiers())
                        && (method.getName().equals("typeAdapter") || method.getName().equals("createTypeAdapter"))
                        && method.getParameterTypes().length == 1 && method.getParameterTypes()[0] == Gson.class
                        && TypeAdapter.class.isAssignableFrom(method.getReturnType())) {
                    try {
                        // Allows the call even when the method is not public.
                        method.setAccessible(true);
                        return (TypeAdapter<T>) method.invoke(null, gson);
                    } catch (ReflectiveOperationException e) {
                        // Reflection failures, including an exception thrown inside the adapter
                        // method, surface as an IllegalStateException instead of a null.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        // Null tells Gson to ask its next factory.
        return null;
    }
}

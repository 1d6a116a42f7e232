/*
 * Captures the type argument that a subclass fixes for T, reading it from the generic superclass
 * once at construction and exposing it through getRawType.
 */
package com.app.library.http.task.request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * <p>http请求泛型</p>
 */
public class RequestGeneric<T> {

    private final Type rawType;

    protected RequestGeneric() {
        // 获取当前子类的类型(getClass())的父类(getGenericSuperclass)的实际类型(<T>实际放的类型)
        Type superclass = this.getClass().getGenericSuperclass();
        // This only succeeds when the object is a subclass that fixes T, such as new
        // RequestGeneric<List<String>>(){}. A direct instance has Object as its superclass, and
        // that is not parameterized, so the constructor throws.
        if (superclass instanceof ParameterizedType) {
            Type type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
            rawType = type;
        } else {
            throw new IllegalArgumentException("Internal error: TypeParam constructed without actual type information");
        }
    }

    public Type getRawType() {
        return rawType;
    }

    private static Class<?> getGenericType(Class<?> clazz) {
        Type type = clazz.getGenericSuperclass();
        ParameterizedType ptype = (ParameterizedType) type;
        Type[] types = ptype.getActualTypeArguments();
        return (Class<?>) types[0];
    }

}

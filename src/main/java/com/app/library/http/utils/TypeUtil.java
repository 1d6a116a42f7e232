/*
 * Reads the type argument at a given index from a class's direct generic superclass. This works
 * only for classes that extend a parameterized parent.
 */
package com.app.library.http.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * <p>作用:获取泛型 因为继承父类时写了泛型 所以子类持有父类的类型信息</p>
 */
public class TypeUtil {

    public static Type getType(Class<?> object, int position) {
        // getGenericSuperclass()获得带有泛型的父类
        // Type是 Java 编程语言中所有类型的高级接口。它们包括原始类型、参数化类型、数组类型、类型变量和基本类型。
        Type genericSuperclass = object.getGenericSuperclass();
        // ParameterizedType参数化类型，即泛型
        if (!(genericSuperclass instanceof ParameterizedType)) {
            // Thrown when the direct superclass is raw or not generic. An index past the argument
            // count throws ArrayIndexOutOfBoundsException on the next access instead.
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterizedType = (ParameterizedType) genericSuperclass;
        // getActualTypeArguments获取参数化类型的数组，泛型可能有多个
        return parameterizedType.getActualTypeArguments()[position];
    }

    /**
     * The cast fails when the argument is itself parameterized. For example, List<String> is a
     * ParameterizedType, not a Class.
     */
    public static Class<?> getClass(Class<?> object, int position) {
        return (Class<?>) getType(object, position);
    }

}

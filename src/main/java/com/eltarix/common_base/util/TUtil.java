package com.eltarix.common_base.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 泛型工具
 */
public class TUtil {

    private TUtil() {
    }

    /**
     * Creates an instance of the type argument at index i of o's generic superclass, through its
     * no-argument constructor. Returns null when the superclass has no such type argument or the
     * class cannot be instantiated.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        try {
            Type type = o.getClass().getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) return null;
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (i < 0 || i >= args.length || !(args[i] instanceof Class)) return null;
            return ((Class<T>) args[i]).newInstance();
        } catch (InstantiationException | IllegalAccessException | ClassCastException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Elements of both lists without repeats, in the order first seen (first list, then second).
     */
    public static <T> List<T> getUnion(List<T> first, List<T> second) {
        Set<T> union = new LinkedHashSet<>();
        if (first != null) union.addAll(first);
        if (second != null) union.addAll(second);
        return new ArrayList<>(union);
    }
}

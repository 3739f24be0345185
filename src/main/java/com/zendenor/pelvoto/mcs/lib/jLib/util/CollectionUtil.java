/*
 * Static helpers for collections: emptiness checks that treat null and size zero alike, bulk
 * adding from varargs, array-to-list conversion that yields a growable ArrayList, and in-place
 * replacement of null strings with empty ones. No state is kept between calls, and each method
 * works only on its arguments.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CollectionUtil {
    /**
     * True for null or for a collection of size 0, so callers can test both cases with one call.
     */
    public static boolean listIsNull(Collection list) {
        return list == null || list.size() == 0;
    }

    public static boolean listIsNotNull(Collection list) {
        return !listIsNull(list);
    }

    /**
     * Same rule as listIsNull applied to a map: null, or zero entries, counts as empty.
     */
    public static boolean mapIsNull(Map map) {
        return map == null || map.size() == 0;
    }

    public static boolean mapIsNotNull(Map map) {
        return !mapIsNull(map);
    }

    /**
     * 将数组元素全部添加到集合中，数组为 null 时不做处理
     */
    @SafeVarargs
    public static <T> void addAll(Collection<T> list, T... a) {
        // A null varargs array arrives when the caller passes a literal null, and returning early
        // keeps Arrays.asList from being given null.
        if (a == null) {
            return;
        }
        list.addAll(Arrays.asList(a));
    }

    /**
     * 如果使用Arrays.asList(),添加数据等操作会抛异常.只能获取和存修数据
     * 可以使用CollectionUtil.asList()方法,数组为基本数据类型数组时不能直接转
     */
    public static <T> List<T> asList(T[] tArr) {
        // Copying into a new ArrayList gives a list that supports add and remove, unlike the
        // fixed-size view Arrays.asList returns. For example, asList(new String[]{"a"}) can then
        // take a second element.
        return new ArrayList<>(Arrays.asList(tArr));
    }

    /**
     * 基本数据类型数组转list，可直接添加修改数据
     *
     * @param tArr 基本数据类型数组：byte[] short[] int[] long[] float[] double[] char[] boolean[]
     * @param <E>  基本数据类型包装类：Byte, Short, Integer,Long,Float,Double,Character,Boolean
     */
    public static <T, E> List<E> asList(T tArr) {
        // Each branch tests one primitive array type with instanceof, boxes every element in order
        // into a new ArrayList, and casts the result to List<E>. The cast is unchecked, so E must
        // match the wrapper type; for example, an int[] {1, 2} yields a List<Integer> [1, 2].
        if (tArr instanceof byte[]) {
            byte[] byteArr = (byte[]) tArr;
            List<Byte> byteList = new ArrayList<>();
            for (byte b : byteArr) {
                byteList.add(b);
            }
            return (List<E>) byteList;
        } else if (tArr instanceof short[]) {
            short[] shortArr = (short[]) tArr;
            List<Short> shortList = new ArrayList<>();
            for (short s : shortArr) {
                shortList.add(s);
            }
            return (List<E>) shortList;
        } else if (tArr instanceof int[]) {
            int[] intArr = (int[]) tArr;
            List<Integer> intList = new ArrayList<>();
            for (int i : intArr) {
                intList.add(i);
            }
            return (List<E>) intList;
        } else if (tArr instanceof long[]) {
            long[] longArr = (long[]) tArr;
            List<Long> longList = new ArrayList<>();
            for (long l : longArr) {
                longList.add(l);
            }
            return (List<E>) longList;
        } else if (tArr instanceof float[]) {
            float[] floatArr = (float[]) tArr;
            List<Float> floatList = new ArrayList<>();
            for (float f : floatArr) {
                floatList.add(f);
            }
            return (List<E>) floatList;
        } else if (tArr instanceof double[]) {
            double[] doubleArr = (double[]) tArr;
            List<Double> doubleList = new ArrayList<>();
            for (double d : doubleArr) {
                doubleList.add(d);
            }
            return (List<E>) doubleList;
        } else if (tArr instanceof char[]) {
            char[] charArr = (char[]) tArr;
            List<Character> charList = new ArrayList<>();
            for (char c : charArr) {
                charList.add(c);
            }
            return (List<E>) charList;
        } else if (tArr instanceof boolean[]) {
            boolean[] booleanArr = (boolean[]) tArr;
            List<Boolean> booleanList = new ArrayList<>();
            for (boolean b : booleanArr) {
                booleanList.add(b);
            }
            return (List<E>) booleanList;
        }
        // Reached for any argument that is not one of the eight primitive array types, including
        // null, because instanceof is false for null.
        throw new IllegalArgumentException("数组不为基本数据类型数组");
    }

    public static void avoidNull(Map<String, String> dataMap) {
        if (dataMap == null)
            dataMap = new HashMap<>();
        // The iterator's own remove is used, so dropping an entry during iteration does not throw
        // ConcurrentModificationException.
        Iterator<Map.Entry<String, String>> iterator = dataMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String key = entry.getKey();
            String value = entry.getValue();
            // Entries with a null key are dropped, and entries with a null value keep their key
            // but get an empty string.
            if (key == null) {
                iterator.remove();
            } else if (value == null) {
                dataMap.put(key, "");
            }
        }
    }

    public static void avoidNull(List<String> list) {
        if (list == null)
            list = new ArrayList<>();
        // The indexed loop with set replaces nulls in place without changing the list size; for
        // example, [null, "a"] becomes ["", "a"].
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == null) {
                list.set(i, "");
            }
        }
    }
}

/*
 * Converts a Set<Long> to long[] and long[] to List<Long>, boxing or unboxing each element.
 */
package com.talvatia.pay.saas.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ArrayUtils {

    public static long[] setToArray(Set<Long> set) {
        long[] array = new long[set.size()];
        int i = 0;
        for (Long value : set) {
            // Unboxing throws NullPointerException if the set holds null; the array order follows
            // the set's iterator.
            array[i++] = value;
        }
        return array;
    }

    public static List<Long> arrayToList(long[] array) {
        List<Long> list = new ArrayList<>(array.length);
        for (long value : array) {
            list.add(value);
        }
        return list;
    }
}

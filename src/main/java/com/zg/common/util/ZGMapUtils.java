/*
 * Map helpers that accept null: emptiness checks treating null as empty, a copy keyed by strings,
 * and removal in place by predicate.
 */
package com.zg.common.util;

import com.zg.common.list.Predicate;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ZGMapUtils {

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    /**
     * A copy whose keys are the string forms of the given keys.
     */
    public static HashMap<String, Object> convert2StringKey(Map<?, ?> map) {
        HashMap<String, Object> result = new HashMap<>();
        if (map != null) {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                // Keys with the same string form collide and the one met later in iteration wins,
                // e.g. 1 and "1" both become "1".
                result.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        return result;
    }

    /**
     * Removes, in place, the entries the predicate accepts.
     */
    public static <K, V> void remove(Map<K, V> map, Predicate<Map.Entry<K, V>> predicate) {
        if (map == null) {
            return;
        }
        Iterator<Map.Entry<K, V>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            if (predicate.test(iterator.next())) {
                // Removing through the iterator avoids the ConcurrentModificationException that
                // map.remove inside the loop would cause.
                iterator.remove();
            }
        }
    }
}

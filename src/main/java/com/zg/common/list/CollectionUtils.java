/*
 * Static helpers that treat null and empty collections alike and work through four small callback
 * interfaces: Predicate for tests, Consumer for visits, ConvertPredicate for mapping and
 * ConvertString for joining. Most return a new list, so the input is left alone; remove is the
 * exception and changes the list it is given. There is no shared state, so the helpers can be
 * called in any order. Deep copies make a round trip through Gson JSON.
 */
package com.zg.common.list;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Description : collection utils
 */
@NBSInstrumented
public class CollectionUtils {
    /**
     * Null counts as empty, so every helper that calls this skips its work for a null collection.
     */
    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> c) {
        return !isEmpty(c);
    }

    /**
     * The consumer is never called for a null or empty collection; otherwise it must be non-null.
     */
    public static <E> void forEach(Collection<E> collection, Consumer<? super E> consumer) {
        if (isEmpty(collection)) {
            return;
        }
        for (E item : collection) {
            consumer.accept(item);
        }
    }

    /**
     * Null or empty input gives a new empty list, never null. A deep copy serializes the elements
     * and parses them back, so they must be Gson-serializable and come back as new instances. A
     * shallow copy shares the same elements.
     */
    public static <E> ArrayList<E> copy(Collection<E> collection, Class<E> entryKlass, boolean deep) {
        if (collection == null || collection.isEmpty()) {
            return new ArrayList<>();
        }
        if (deep) {
            String json = NBSGsonInstrumentation.toJson(new Gson(), collection);
            // Type erasure means E is unknown at runtime, so the list type is rebuilt from
            // ArrayList and entryKlass; for example, User.class gives ArrayList<User>.
            Type type = TypeToken.getParameterized(new TypeToken<ArrayList<E>>() {
            }.getRawType(), entryKlass).getType();
            return NBSGsonInstrumentation.fromJson(new Gson(), json, type);
        } else {
            return new ArrayList<>(collection);
        }
    }

    @NonNull
    public static <E> ArrayList<E> filter(Collection<E> collection, Predicate<E> filter) {
        // The result is always a new list, even for null input, and kept elements stay in
        // iteration order.
        ArrayList<E> vals = new ArrayList<>();
        if (collection == null || collection.isEmpty()) {
            return vals;
        }

        for (E item : collection) {
            if (filter.test(item)) {
                vals.add(item);
            }
        }
        return vals;
    }

    /**
     * Returns the first match in iteration order. A null result cannot tell "no match" from a
     * matching null element.
     */
    public static <E> E first(Collection<E> collection, Predicate<E> predicate) {
        if (isEmpty(collection)) {
            return null;
        }
        for (E item : collection) {
            if (predicate.test(item)) {
                return item;
            }
        }
        return null;
    }

    public static <E> E first(Collection<E> collection) {
        if (isEmpty(collection)) {
            return null;
        }
        // Copying into an ArrayList lets index 0 work for any Collection; for a Set it is the
        // first element its iterator yields.
        ArrayList<E> list = new ArrayList<>(collection);
        return list.get(0);
    }

    public static <E, R> ArrayList<R> map(Collection<E> collection, ConvertPredicate<E, R> predicate) {
        // Unlike filter, a null input returns null here.
        if (collection == null) {
            return null;
        }
        if (collection.isEmpty()) {
            return new ArrayList<>();
        }
        ArrayList<R> vals = new ArrayList<>();
        for (E item : collection) {
            R valuable = predicate.convert(item);
            // Null conversions are dropped, so the result can be shorter; for example, [1,2,3]
            // with 2 mapped to null gives [r1, r3].
            if (valuable != null) {
                vals.add(valuable);
            }
        }
        return vals;
    }

    /**
     * Items whose text is null or empty are skipped, and index counts only appended items, so a
     * separator goes only between kept texts: ["a", "", "b"] with "," gives "a,b".
     */
    public static <T> String joinToString(Collection<T> collection, CharSequence seperator, ConvertString<T> convertString) {
        if (collection == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        int index = 0;
        for (T item : collection) {
            String text;
            if (convertString == null) {
                if (item == null) {
                    // With no converter, a null item becomes "" and is then skipped by the
                    // emptiness check.
                    text = "";
                } else {
                    text = item instanceof String ? (String) item : item.toString();
                }
            } else {
                text = convertString.convert(item);
            }
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            index++;
            if (index > 1) {
                builder.append(seperator);
            }
            builder.append(text);
        }
        return builder.toString();
    }

    public static <T> String joinToString(Collection<T> collection, CharSequence seperator) {
        if (collection == null) {
            return "";
        }
        // A single element returns its toString directly. Two or more elements go through the
        // converter-less join.
        if (collection.size() == 1) {
            T item = collection.iterator().next();
            return item == null ? "" : item.toString();
        }
        return joinToString(collection, seperator, null);
    }

    /**
     * take first elems
     *
     * @param list list
     * @param n    n
     * @param <E>  entry
     * @return new list
     */
    public static <E> List<E> take(List<E> list, int n) {
        // A non-positive n or a null list gives an empty list; an n at or above the size gives a
        // full copy. Every path returns a new list.
        if (n <= 0 || list == null) {
            return new ArrayList<>();
        }
        if (n >= list.size()) {
            return new ArrayList<>(list);
        }

        int i = 0;
        ArrayList<E> vals = new ArrayList<>(n);
        for (E item : list) {
            vals.add(item);
            // Stops once n items are copied; for example, n=2 on [a,b,c] returns [a,b].
            if (++i == n) {
                return vals;
            }
        }
        return vals;
    }

    /**
     * remove object from list
     *
     * @param list      list
     * @param predicate predicate
     * @param <E>       element type
     * @return true if the list is empty or any element was removed
     */
    public static <E> boolean remove(List<E> list, Predicate<E> predicate) {
        // A null or empty list reports true even though nothing was removed, as the doc comment
        // states.
        if (isEmpty(list)) {
            return true;
        }

        boolean flag = false;
        Iterator<E> iterator = list.iterator();
        while (iterator.hasNext()) {
            E item = iterator.next();
            if (predicate.test(item)) {
                // Removing through the iterator keeps the loop from a
                // ConcurrentModificationException; the list must support removal.
                iterator.remove();
                flag = true;
            }
        }
        return flag;
    }

    @Nullable
    public static <E> E getOrNull(List<E> list, int index) {
        if (isEmpty(list)) {
            return null;
        }

        // An index out of range gives null rather than IndexOutOfBoundsException, and so does a
        // stored null.
        if (index < 0 || index >= list.size()) {
            return null;
        }

        return list.get(index);
    }

    @SafeVarargs
    public static <E> List<E> newList(E... items) {
        List<E> vals = new ArrayList<>();
        // A null varargs array or no arguments gives an empty mutable ArrayList.
        if (items == null || items.length == 0) {
            return vals;
        } else {
            Collections.addAll(vals, items);
            return vals;
        }
    }
}

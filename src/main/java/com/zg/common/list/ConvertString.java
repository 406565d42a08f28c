package com.zg.common.list;

/**
 * Description :Iterable to String
 */
public interface ConvertString<T> extends ConvertPredicate<T, String> {
}

/*
 * Callback that CollectionUtils.forEach calls once for each element.
 */
package com.zg.common.list;

/**
 * Description :遍历元素时的回调
 */
public interface Consumer<T> {
    void accept(T t);
}

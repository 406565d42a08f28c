/*
 * Element test that decides what filter keeps and what first and remove match.
 */
package com.zg.common.list;

/**
 * Description :迭代时候的过滤器
 */
public interface Predicate<T> {
    boolean test(T t);
}

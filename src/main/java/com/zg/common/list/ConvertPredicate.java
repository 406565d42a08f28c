/*
 * Converts one element; CollectionUtils.map drops any null results.
 */
package com.zg.common.list;

/**
 * Description :迭代收集时的转换
 */
public interface ConvertPredicate<T, R> {
    R convert(T t);
}

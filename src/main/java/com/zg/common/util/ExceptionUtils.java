/*
 * Holds a single static method, record, which accepts any Throwable.
 */
package com.zg.common.util;

public class ExceptionUtils {

    public static void record(Throwable e) {
    }
}

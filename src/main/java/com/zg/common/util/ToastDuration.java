/*
 * Marks int parameters that carry a Toast duration, kept in class files.
 */
package com.zg.common.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ToastDuration {
}

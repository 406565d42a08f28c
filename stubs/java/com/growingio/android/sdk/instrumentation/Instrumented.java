// Stand-in for the GrowingIO analytics SDK's @Instrumented marker (not served by any registry).
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Instrumented {
}

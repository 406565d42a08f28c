package com.elririx.pangpanggou.run;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric with a sandbox (class loader) of its own for each test: the app keeps state in
 * static fields, as one process would, so each test starts it as a fresh process, with a fresh
 * stand-in backend.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        String test = method.getDeclaringClass().getName() + "." + method.getName();
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("process.of." + test)
                .build();
    }
}

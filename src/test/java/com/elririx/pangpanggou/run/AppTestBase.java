package com.elririx.pangpanggou.run;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;

/**
 * Tests that run the whole app: the stand-in backend is up, and the app pointed at it, before
 * Robolectric creates the Application.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTestBase {

    @BeforeClass
    public static void startBackend() {
        AppDriver.BACKEND.baseUrl();
    }
}

package com.melravel.melravel.app;

import com.facebook.soloader.SoLoader;

/**
 * The host's part (Robolectric takes Test + the manifest's application class by name), before the
 * app's own set-up runs:
 * - the host has no native libraries for Fresco's SoLoader to find, so it is put in its test mode;
 * - Retrofit picks its Android platform (answers through the main looper, as on a device) only when
 *   java.vm.name is "Dalvik", and decides once, when its Platform class is first set up; on the
 *   host JVM it would answer on OkHttp's own thread.
 */
public class TestAppAplication extends AppAplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        super.onCreate();
    }
}

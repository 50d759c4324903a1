package com.melravel.melravel.app;

import com.facebook.soloader.SoLoader;

/**
 * The host's part (Robolectric takes Test + the manifest's application class by name): the host
 * has no native libraries for Fresco's SoLoader to find, so it is put in its test mode before the
 * app's own set-up runs.
 */
public class TestAppAplication extends AppAplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}

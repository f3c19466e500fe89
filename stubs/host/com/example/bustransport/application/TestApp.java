// Stand-in for the phone (host-side preparation): Robolectric uses this application class in place of App.
package com.example.bustransport.application;

import com.facebook.soloader.SoLoader;

/**
 * Host-side preparation, not app code: Robolectric (the phone here) uses this class in place of App by its
 * name. Fresco's SoLoader needs a native library folder that the host does not give, so it runs in test mode.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}

// Stand-in for the phone (host-side preparation): Robolectric uses this application class in place of App.
package com.example.bustransport.application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host-side preparation, not app code: Robolectric (the phone here) uses this class in place of App by its
 * name. Fresco's SoLoader needs a native library folder that the host does not give, so it runs in test mode;
 * and Fresco's native image code is an Android binary, so after App's start Fresco runs on Java memory and
 * decoders as the host can (App's pictures then load and show). Each test starts the app's process anew, so
 * the process's EventBus starts with no subscribers, as on a phone.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        SoLoader.setInTestMode();
        super.onCreate();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true).build());
    }
}

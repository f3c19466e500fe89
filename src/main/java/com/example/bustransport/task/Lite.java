/*
 * Runs submitted Runnables on a cached thread pool, keeping blocking work off the caller's thread.
 */
package com.example.bustransport.task;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务：在子线程里执行同步的网络请求等耗时操作
 */
public class Lite {

    /**
     * Null until install is called, so install must run before any postRunnable call through
     * Lite.task.
     */
    public static Lite task;

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static void install(Context context) {
        task = new Lite();
    }

    public void postRunnable(Runnable runnable) {
        executor.execute(runnable);
    }
}

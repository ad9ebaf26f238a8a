/*
 * Runs submitted tasks one at a time, in submission order, on a single background thread that is
 * shared by all callers for the life of the process.
 */
package com.alnonix.autotool.App;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务线程
 */
public class BackgroundExecutor {
    private static final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    public static void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}

/*
 * Queues a task on the main looper. Even when called on the main thread, the task runs after the
 * current message.
 */
package com.xomodigital.azimov.util;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {

    private ThreadUtils() {
    }

    /** Runs the task later on the main thread. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}

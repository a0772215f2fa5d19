/*
 * Keeps one shared Handler, created by ensureHandler on the calling thread's Looper. post queues
 * runnables there and silently drops them until ensureHandler has run.
 */
package com.melnoto.android.common.utils;

import android.os.Handler;

public final class HandlerUtils {
  private static Handler handler;

  public static void ensureHandler() {
    if (handler == null) {
      handler = new Handler();
    }
  }

  public static void post(Runnable r) {
    try {
      if (handler != null) {
        handler.post(r);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


}

/*
 * Moves progress reports from the network thread to the main thread. The counting body in
 * ProgressHelper calls post on each read, and post queues onProgress on a Handler bound to the
 * main looper, so subclasses can update views there.
 */
package com.jaldevo.lib.base.service.web.progress;

import android.os.Handler;
import android.os.Looper;

/**
 * Receives transfer progress on the main thread.
 */
public abstract class DownloadProgressHandler {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected abstract void onProgress(long bytesRead, long contentLength, boolean done);

    void post(final long bytesRead, final long contentLength, final boolean done) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onProgress(bytesRead, contentLength, done);
            }
        });
    }
}

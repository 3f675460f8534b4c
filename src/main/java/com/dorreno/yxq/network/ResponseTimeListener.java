/*
 * OkHttp event listener that measures, for a single call, the time from callStart to the end of
 * the response headers, to the end of the call, or to a failure.
 */
package com.dorreno.yxq.network;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Response;

public class ResponseTimeListener extends EventListener {
    /**
     * Written in callStart and read by the other callbacks, so each instance must serve only one
     * call.
     */
    private long callStartNanos;

    @Override
    public void callStart(Call call) {
        callStartNanos = System.nanoTime();
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long headersEndNanos = System.nanoTime();
        long responseTimeNanos = (headersEndNanos - callStartNanos);
        // toMillis truncates, so 1,999,999 ns gives 1 ms.
        long responseTimeMillis = TimeUnit.NANOSECONDS.toMillis(responseTimeNanos);
    }

    @Override
    public void callEnd(Call call) {
        long callEndNanos = System.nanoTime();
        long totalTimeNanos = (callEndNanos - callStartNanos);
        long totalTimeMillis = TimeUnit.NANOSECONDS.toMillis(totalTimeNanos);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        long failNanos = System.nanoTime();
        long failedTimeNanos = (failNanos - callStartNanos);
        long failedTimeMillis = TimeUnit.NANOSECONDS.toMillis(failedTimeNanos);
    }
}

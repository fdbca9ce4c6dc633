/*
 * Counts the bytes of each response body as the caller reads them and passes the running total to
 * a DownloadProgressHandler. setProgressHandler stores a handler in a static field, addProgress
 * copies that field into a network interceptor, and the interceptor wraps each body in
 * ProgressBody, whose source counts every read. A handler set after addProgress is not seen by
 * clients already built.
 */
package com.jaldevo.lib.base.service.web.progress;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Builds OkHttp clients that report how much of each answer has been read to the handler set last.
 */
public class ProgressHelper {

    private static DownloadProgressHandler progressHandler;

    public static void setProgressHandler(DownloadProgressHandler handler) {
        progressHandler = handler;
    }

    public static OkHttpClient.Builder addProgress(OkHttpClient.Builder builder) {
        if (builder == null) {
            builder = new OkHttpClient.Builder();
        }
        // The handler is copied at this point, so a client built while none is set never reports
        // progress.
        final DownloadProgressHandler handler = progressHandler;
        return builder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                // With no handler, or no body, the response passes through unwrapped.
                if (handler == null || response.body() == null) {
                    return response;
                }
                return response.newBuilder().body(new ProgressBody(response.body(), handler)).build();
            }
        });
    }

    private static class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final DownloadProgressHandler handler;
        private BufferedSource source;

        ProgressBody(ResponseBody body, DownloadProgressHandler handler) {
            this.body = body;
            this.handler = handler;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The counting source is built once and then reused, so the total carries across all
            // reads of the same body.
            if (source == null) {
                source = Okio.buffer(counting(body.source()));
            }
            return source;
        }

        private Source counting(Source delegate) {
            return new ForwardingSource(delegate) {
                long total = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // End of stream returns -1, which is not added. For a 3000-byte body read as
                    // 2048 and 952 bytes, the posts are 2048, then 3000, then 3000 with done set
                    // to true.
                    total += read != -1 ? read : 0;
                    // contentLength is passed on as given, which is -1 when the length is unknown.
                    handler.post(total, body.contentLength(), read == -1);
                    return read;
                }
            };
        }
    }
}

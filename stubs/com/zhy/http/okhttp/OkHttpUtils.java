// Stand-in for the okhttp-utils library: GET and POST-a-string requests handed on to okhttp3;
// callbacks run on the main thread. A failed call or a non-2xx answer goes to onError.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {
    /**
     * This stub always serves every request with one default client, while the library lets the
     * app install its own client through initClient.
     */
    private static final OkHttpClient mOkHttpClient = new OkHttpClient();
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static class GetBuilder {
        private String mUrl;

        public GetBuilder url(String url) {
            mUrl = url;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(mUrl).get());
        }
    }

    public static class PostStringBuilder {
        private String mUrl;
        private String mContent;
        private MediaType mMediaType = MediaType.parse("text/plain;charset=utf-8");

        public PostStringBuilder url(String url) {
            mUrl = url;
            return this;
        }

        public PostStringBuilder content(String content) {
            mContent = content;
            return this;
        }

        public PostStringBuilder mediaType(MediaType mediaType) {
            mMediaType = mediaType;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(mUrl).post(RequestBody.create(mMediaType, mContent)));
        }
    }

    public static class RequestCall {
        private Request.Builder mRequestBuilder;
        private long mConnTimeOut;
        private long mReadTimeOut;
        private long mWriteTimeOut;

        RequestCall(Request.Builder requestBuilder) {
            mRequestBuilder = requestBuilder;
        }

        public RequestCall connTimeOut(long connTimeOut) {
            mConnTimeOut = connTimeOut;
            return this;
        }

        public RequestCall readTimeOut(long readTimeOut) {
            mReadTimeOut = readTimeOut;
            return this;
        }

        public RequestCall writeTimeOut(long writeTimeOut) {
            mWriteTimeOut = writeTimeOut;
            return this;
        }

        /**
         * A null callback fails here in this stub, unlike the library, which replaces a null
         * callback with a default callback that does nothing.
         */
        public <T> void execute(final Callback<T> callback) {
            OkHttpClient client = mOkHttpClient;
            if (mConnTimeOut > 0 || mReadTimeOut > 0 || mWriteTimeOut > 0) {
                OkHttpClient.Builder builder = mOkHttpClient.newBuilder();
                if (mConnTimeOut > 0) builder.connectTimeout(mConnTimeOut, TimeUnit.MILLISECONDS);
                if (mReadTimeOut > 0) builder.readTimeout(mReadTimeOut, TimeUnit.MILLISECONDS);
                if (mWriteTimeOut > 0) builder.writeTimeout(mWriteTimeOut, TimeUnit.MILLISECONDS);
                client = builder.build();
            }
            client.newCall(mRequestBuilder.build()).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    sendError(call, e, callback);
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            sendError(call, new IOException("请求失败，状态码：" + response.code()), callback);
                            return;
                        }
                        final T result = callback.parseNetworkResponse(response);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(result);
                            }
                        });
                    } catch (Exception e) {
                        sendError(call, e, callback);
                    } finally {
                        response.close();
                    }
                }
            });
        }

        private static void sendError(final Call call, final Exception e, final Callback<?> callback) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(call, e);
                }
            });
        }
    }
}

// Stand-in for the okhttp-utils library: the base of StringCallback and FileCallBack. The response
// is read on okhttp's thread; the answer is handed to the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response) throws Exception;

    public void inProgress(float progress, long total) {
    }

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);
}

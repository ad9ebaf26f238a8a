// Stand-in for the maker's org.opencv.OpenCVSDK: the similarity (%) an image match must reach, kept in SharedPreferences.
package org.opencv;

import android.content.Context;

public class OpenCVSDK {
    private static final OpenCVSDK ourInstance = new OpenCVSDK();

    public static OpenCVSDK getInstance() {
        return ourInstance;
    }

    private OpenCVSDK() {
    }

    public int getPicLike(Context context) {
        return context.getSharedPreferences("OpenCVSDK", Context.MODE_PRIVATE).getInt("setPicLike", 80);
    }

    public void setPicLike(Context context, int picLike) {
        context.getSharedPreferences("OpenCVSDK", Context.MODE_PRIVATE).edit().putInt("setPicLike", picLike).apply();
    }
}

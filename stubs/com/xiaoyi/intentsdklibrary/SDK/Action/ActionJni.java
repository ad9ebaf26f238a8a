// Stand-in for the maker library com.xiaoyi.intentsdklibrary: its native part is not rebuilt, so init loads nothing.
package com.xiaoyi.intentsdklibrary.SDK.Action;

import android.content.Context;

public class ActionJni {

    public static void init(Context context) {
    }
}

// Stand-in for the maker library com.alnonix.floatviewsdklibrary: creates and removes the floating ball (YYFloatButton).
package com.alnonix.floatviewsdklibrary.SDK;

import android.content.Context;

public class FloatViewSDK {

    public static void createFloatView(Context context) {
        YYFloatButton.show(context);
    }

    public static void removeFloatView(Context context) {
        YYFloatButton.hide();
    }
}

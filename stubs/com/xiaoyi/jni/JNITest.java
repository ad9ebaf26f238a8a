// Stand-in for the maker library com.xiaoyi.jni: its native part is not rebuilt. getKey gives the app's signing
// certificate in hex, read from the PackageManager.
package com.xiaoyi.jni;

import android.content.Context;
import android.content.pm.PackageManager;

public class JNITest {

    public static void xyInit(Context context) {
    }

    public static String getKey(Context context) {
        try {
            byte[] cert = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES).signatures[0].toByteArray();
            StringBuilder sb = new StringBuilder();
            for (byte b : cert) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}

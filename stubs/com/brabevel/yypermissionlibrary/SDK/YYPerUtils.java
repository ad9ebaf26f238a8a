// Stand-in for the maker's permission library (yypermissionlibrary): storage, camera, overlay and
// (Xiaomi) background-start checks; requests show the reason first and then ask through Acp.
package com.brabevel.yypermissionlibrary.SDK;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.alnonix.autotool.App.MyApp;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.lang.reflect.Method;
import java.util.List;

public class YYPerUtils {

    /**
     * 能否读写存储卡根目录（Android 11 起须有"所有文件访问"）
     */
    public static boolean hasSD() {
        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(MyApp.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 悬浮窗权限
     */
    public static boolean hasOp() {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(MyApp.getContext());
    }

    public static void openOp() {
        Context context = MyApp.getContext();
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isXiaoMi() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 小米的"后台弹出界面"权限（系统 op 编号 10021），其他手机没有这一项
     */
    public static boolean hasBgOp() {
        if (!isXiaoMi()) {
            return true;
        }
        Context context = MyApp.getContext();
        try {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method method = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            return (int) method.invoke(appOpsManager, 10021, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 存储卡读写；Android 11 起运行时权限给不了整个存储卡，只回报现状
     */
    public static void sdThree(Activity activity, String reason, OnPerListener listener) {
        if (Build.VERSION.SDK_INT >= 30) {
            listener.result(hasSD(), hasSD() ? "" : "没有存储卡读写权限");
            return;
        }
        request(activity, reason, listener, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 读取相册图片
     */
    public static void sdMIThree(Activity activity, String reason, OnPerListener listener) {
        request(activity, reason, listener, Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void cameraThree(Activity activity, String reason, OnPerListener listener) {
        request(activity, reason, listener, Manifest.permission.CAMERA);
    }

    /**
     * 已有权限直接回报；否则先说明用途，用户同意后再向系统申请
     */
    private static void request(final Activity activity, String reason, final OnPerListener listener, final String... permissions) {
        boolean hasAll = true;
        for (String permission : permissions) {
            hasAll &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (hasAll) {
            listener.result(true, "");
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(reason)
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.result(false, "用户拒绝了权限申请");
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Acp.getInstance(activity).request(new AcpOptions.Builder().setPermissions(permissions).build(), new AcpListener() {
                            @Override
                            public void onGranted() {
                                listener.result(true, "");
                            }

                            @Override
                            public void onDenied(List<String> deniedList) {
                                listener.result(false, "缺少权限：" + TextUtils.join(",", deniedList));
                            }
                        });
                    }
                })
                .show();
    }
}

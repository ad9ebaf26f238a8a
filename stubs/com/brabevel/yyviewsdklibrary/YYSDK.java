// Stand-in for the maker's view library (yyviewsdklibrary): app list from the PackageManager,
// popup and bottom list menus, a full-screen image and a toast, built on Android's own widgets.
package com.brabevel.yyviewsdklibrary;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.alnonix.autotool.App.MyApp;
import com.brabevel.yyviewsdklibrary.Bean.AppBean;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class YYSDK {
    private static final YYSDK ourInstance = new YYSDK();

    public static YYSDK getInstance() {
        return ourInstance;
    }

    private YYSDK() {
    }

    public enum YToastEnum {
        info
    }

    /**
     * 手机上所有能从桌面打开的应用，每个包一条
     */
    public static List<AppBean> getAllApp(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<AppBean> appList = new ArrayList<>();
        Set<String> packSet = new LinkedHashSet<>();
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            String packName = info.activityInfo.packageName;
            if (!packSet.add(packName)) {
                continue;
            }
            String versionName = "";
            int versionCode = 0;
            try {
                PackageInfo packageInfo = pm.getPackageInfo(packName, 0);
                versionName = packageInfo.versionName;
                versionCode = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            appList.add(new AppBean(info.loadLabel(pm).toString(), packName, versionName, versionCode, info.loadIcon(pm)));
        }
        return appList;
    }

    /**
     * 在 anchor 下方弹出菜单，icons 可为空
     */
    public void showPopup(Context context, final String[] items, int[] icons, View anchor, final OnSelectListener listener) {
        PopupMenu popupMenu = new PopupMenu(context, anchor);
        for (int i = 0; i < items.length; i++) {
            MenuItem item = popupMenu.getMenu().add(0, i, i, items[i]);
            if (icons != null && i < icons.length) {
                item.setIcon(icons[i]);
            }
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                listener.onSelect(item.getItemId(), items[item.getItemId()]);
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * 底部列表菜单，title 可为空
     */
    public void showBottomListMenu(Context context, String title, final String[] items, final OnSelectListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onSelect(which, items[which]);
                    }
                })
                .create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * 全屏看大图：先显示 img 上已有的图，再加载 imgUrl，点图片关闭
     */
    public void showBigImg(Context context, ImageView img, String imgUrl, boolean cancelOutside) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView bigImg = new ImageView(context);
        bigImg.setBackgroundColor(Color.BLACK);
        bigImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
        bigImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(bigImg);
        dialog.setCanceledOnTouchOutside(cancelOutside);
        Glide.with(context).load(imgUrl).placeholder(img.getDrawable()).into(bigImg);
        dialog.show();
    }

    public static void toast(YToastEnum type, final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyApp.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

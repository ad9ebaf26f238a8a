package com.alnonix.autotool.AD;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.alnonix.autotool.AD.Bean.XyNoticBean;
import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Util.DataUtil;
import com.alnonix.autotool.Util.DebugUtli;
import com.alnonix.autotool.Util.LogUtil;
import com.alnonix.autotool.inteface.OnBasicListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * Singleton that downloads the remote notice file, stores its ad type and deny list, and decides
 * whether an ad may be shown.
 */
public class ADSDK {
    public static final String HOST = "https://notice.example:441/download/HelpVideo/autotool";
    public static final String appFlag = "autotool";
    private static final ADSDK ourInstance = new ADSDK();
    private Intent mIntent;
    private String mUploadVersion;
    public static boolean mIsGDT = false;
    public static OnADResultListener mOnADResultListener = null;
    private static final String TAG = "ADSDK";
    /**
     * Read once, when the class loads, from the manifest meta-data "CHANNEL". MyApp.getContext()
     * must already be usable at that point.
     */
    public static String nowCheckVersion = getMetaDataValue(MyApp.getContext(), "CHANNEL");

    public static String G_APPID = "YOUR_GDT_APP_ID";
    public static String G_SPLASH_ID = "YOUR_GDT_SPLASH_ID";
    public static String G_REWARD_VIDEO_ID1 = "YOUR_GDT_REWARD_VIDEO_ID1";
    public static String G_REWARD_VIDEO_ID2 = "YOUR_GDT_REWARD_VIDEO_ID2";
    public static String G_REWARD_VIDEO_ID3 = "YOUR_GDT_REWARD_VIDEO_ID3";
    public static String G_REWARD_VIDEO_ID4 = "YOUR_GDT_REWARD_VIDEO_ID3";
    public static String G_REWARD_VIDEO_ID5 = "YOUR_GDT_REWARD_VIDEO_ID2";

    public interface OnADFinishListener {
        void result(boolean z);
    }

    public interface OnADResultListener {
        void result(boolean z, String str);
    }

    /**
     * Flag 128 is PackageManager.GET_META_DATA; without it metaData is null. Falls back to "BG"
     * when the key is absent or empty, or the lookup throws.
     */
    public static String getMetaDataValue(Context context, String str) {
        String string = "BG";
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            if (applicationInfo.metaData != null) {
                String string2 = applicationInfo.metaData.getString(str);
                if (!TextUtils.isEmpty(string2)) {
                    string = string2;
                }
            }
            return string;
        } catch (Exception e) {
            e.printStackTrace();
            return "BG";
        }
    }

    public static ADSDK getInstance() {
        return ourInstance;
    }

    private ADSDK() {
    }

    public void init(Context context) {
    }

    /**
     * Reports false when offline, when the file cannot be fetched or parsed, or when uploadVersion
     * is empty or contains the channel. Otherwise admethod decides.
     */
    public void showAD(final Context context, final boolean isSpash, final OnADFinishListener onADFinishListener) {
        if (!isNetworkConnected(MyApp.getContext())) {
            LogUtil.d(TAG, "网络不通");
            onADFinishListener.result(false);
            return;
        }
        String absolutePath = context.getFilesDir().getAbsolutePath();
        String str = System.getProperty("autotool.server", "https://notice.example:441") + "/download/HelpVideo/autotool/noticText.txt";
        LogUtil.d(TAG, "url:" + str);
        // Saved as nt.xy in the app's files directory; freshAD writes the same file.
        OkHttpUtils.get().url(str).build().execute(new FileCallBack(absolutePath, "nt.xy") {

            @Override
            public void inProgress(float f, long j) {
            }

            @Override
            public void onError(Call call, Exception exc) {
                LogUtil.d(ADSDK.TAG, "远程文件不存在");
                OnADFinishListener listener = onADFinishListener;
                if (listener != null) {
                    listener.result(false);
                }
            }

            @Override
            public void onResponse(File file) {
                if (file != null) {
                    String readFileToString = ADSDK.readFileToString(file);
                    LogUtil.d(ADSDK.TAG, "readFileToString:" + readFileToString);
                    // Gson returns null for null or empty input, which covers a missing file.
                    XyNoticBean xyNoticBean = (XyNoticBean) new Gson().fromJson(readFileToString, XyNoticBean.class);
                    if (xyNoticBean != null) {
                        DataUtil.nowNoicBean = xyNoticBean;
                        ADSDK.this.mUploadVersion = xyNoticBean.getUploadVersion();
                        DataUtil.setADType(MyApp.getContext(), xyNoticBean.getAdType());
                        ADSDK.this.saveDenyList(xyNoticBean.getDenylist());
                        try {
                            if (TextUtils.isEmpty(ADSDK.this.mUploadVersion)) {
                                OnADFinishListener listener = onADFinishListener;
                                if (listener != null) {
                                    listener.result(false);
                                }
                            } else {
                                Log.d(ADSDK.TAG, "判断：" + ADSDK.this.mUploadVersion + ":" + ADSDK.nowCheckVersion);
                                // This is a substring test, so channel "HW" matches an
                                // uploadVersion of "MI,HW". mIsGDT is set after the callback runs,
                                // so the listener still sees its previous value.
                                if (ADSDK.this.mUploadVersion.contains(ADSDK.nowCheckVersion)) {
                                    onADFinishListener.result(false);
                                    ADSDK.mIsGDT = true;
                                } else {
                                    ADSDK.mIsGDT = false;
                                    ADSDK.this.admethod(context, isSpash, onADFinishListener);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        OnADFinishListener listener = onADFinishListener;
                        if (listener != null) {
                            listener.result(false);
                        }
                    }
                } else {
                    OnADFinishListener listener = onADFinishListener;
                    if (listener != null) {
                        listener.result(false);
                    }
                }
            }
        });
    }

    /**
     * Only refreshes the shared state (notice bean, ad type, deny list, mIsGDT). The listener
     * always gets result(false, "") whatever the outcome.
     */
    public void freshAD(Context context, final OnBasicListener onBasicListener) {
        if (!isNetworkConnected(MyApp.getContext())) {
            if (onBasicListener != null) {
                onBasicListener.result(false, "");
            }
        } else {
            String absolutePath = context.getFilesDir().getAbsolutePath();
            String str = System.getProperty("autotool.server", "https://notice.example:441") + "/download/HelpVideo/autotool/noticText.txt";
            LogUtil.d(TAG, "url:" + str);
            OkHttpUtils.get().url(str).build().execute(new FileCallBack(absolutePath, "nt.xy") {

                @Override
                public void inProgress(float f, long j) {
                }

                @Override
                public void onError(Call call, Exception exc) {
                    OnBasicListener listener = onBasicListener;
                    if (listener != null) {
                        listener.result(false, "");
                    }
                }

                @Override
                public void onResponse(File file) {
                    if (file != null) {
                        String readFileToString = ADSDK.readFileToString(file);
                        XyNoticBean xyNoticBean = (XyNoticBean) new Gson().fromJson(readFileToString, XyNoticBean.class);
                        if (xyNoticBean != null) {
                            DataUtil.nowNoicBean = xyNoticBean;
                            ADSDK.this.mUploadVersion = xyNoticBean.getUploadVersion();
                            DataUtil.setADType(MyApp.getContext(), xyNoticBean.getAdType());
                            List<XyNoticBean.DenylistBean> denylist = xyNoticBean.getDenylist();
                            ADSDK.this.saveDenyList(denylist);
                            try {
                                if (TextUtils.isEmpty(ADSDK.this.mUploadVersion)) {
                                    ADSDK.mIsGDT = false;
                                } else if (ADSDK.this.mUploadVersion.contains(ADSDK.nowCheckVersion)) {
                                    ADSDK.mIsGDT = true;
                                } else {
                                    ADSDK.mIsGDT = false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ADSDK.mIsGDT = false;
                        }
                    } else {
                        ADSDK.mIsGDT = false;
                    }
                    OnBasicListener listener = onBasicListener;
                    if (listener != null) {
                        listener.result(false, "");
                    }
                }
            });
        }
    }

    /**
     * Lines are joined with no separator, so "a\nb" becomes "ab". Returns null when the file does
     * not exist, and "" or partial text if reading fails.
     */
    public static String readFileToString(File file) {
        if (file.exists()) {
            BufferedReader bufferedReader = null;
            InputStream inputStream = null;
            String str = "";
            try {
                inputStream = new FileInputStream(file);
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    str = str + readLine;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    bufferedReader.close();
                    inputStream.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            return str;
        }
        return null;
    }

    /**
     * Package names are stored separated by spaces. A null or empty list leaves the stored deny
     * list unchanged.
     */
    private void saveDenyList(List<XyNoticBean.DenylistBean> list) {
        if (list != null && list.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (XyNoticBean.DenylistBean denylistBean : list) {
                stringBuffer.append(denylistBean.getPackName()).append(" ");
            }
            DataUtil.setDenyList(MyApp.getContext(), stringBuffer.toString().trim());
        }
    }

    /**
     * "connectivity" is Context.CONNECTIVITY_SERVICE. Returns false for a null context or when
     * there is no active network.
     */
    public boolean isNetworkConnected(Context context) {
        NetworkInfo activeNetworkInfo;
        if (context == null || (activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo()) == null) {
            return false;
        }
        return activeNetworkInfo.isAvailable();
    }

    /**
     * Debug builds and mIsGDT always suppress the ad. Non-splash requests and an uploadVersion
     * containing "nodelay" go straight through. Channels starting with MI, YY, OP, HW or VV must
     * wait 5 minutes after first install.
     */
    private void admethod(Context context, boolean z, OnADFinishListener onADFinishListener) {
        if (DebugUtli.isDebugVersion(MyApp.getContext()) || mIsGDT) {
            LogUtil.d(TAG, "测试结果：调试版本，不展示广告");
            if (onADFinishListener != null) {
                onADFinishListener.result(false);
                return;
            }
            return;
        }
        if (!z) {
            adddd(context, z, onADFinishListener);
        } else if (this.mUploadVersion.contains("nodelay")) {
            adddd(context, z, onADFinishListener);
        } else if (nowCheckVersion.startsWith("MI") || nowCheckVersion.startsWith("YY") || nowCheckVersion.startsWith("OP") || nowCheckVersion.startsWith("HW") || nowCheckVersion.startsWith("VV")) {
            int installMin = getInstallMin(context);
            // Installed 299000 ms ago gives 299000 / 60 / 1000 = 4, so no ad yet.
            if (installMin >= 5) {
                adddd(context, z, onADFinishListener);
                return;
            }
            LogUtil.d(TAG, "测试结果：时间没到达，不展示广告=" + nowCheckVersion);
            if (onADFinishListener != null) {
                onADFinishListener.result(false);
            }
        } else {
            adddd(context, z, onADFinishListener);
        }
    }

    public int getInstallMin(Context context) {
        try {
            long j = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            Date date = new Date(j);
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
            // Converts milliseconds to whole minutes, truncating. Returns 0 if the package lookup
            // fails, which keeps the delayed channels blocked.
            return (int) (((System.currentTimeMillis() - j) / 60) / 1000);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Only reports permission to show an ad; nothing is displayed here.
     */
    private void adddd(Context context, boolean z, OnADFinishListener onADFinishListener) {
        if (onADFinishListener != null) {
            onADFinishListener.result(true);
        }
    }

    public static void setGDTRewardNum(Context context, int i) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putInt("setGDTRewardNum", i).commit();
    }

    public static int getGDTRewardNum(Context context) {
        // Defaults to 1 when never set. Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences("DataUtil_1", 0).getInt("setGDTRewardNum", 1);
    }
}

/*
 * Downloads a remote JSON notice file, parses it into an XyNoticBean and uses it to decide whether
 * an ad may be shown. showAD and freshAD both save the same file as nt.xy in the app's files
 * directory. Both store the parsed bean, ad type and deny list through DataUtil, and set the
 * shared static mIsGDT flag by checking whether the notice's upload version contains this build's
 * CHANNEL meta-data value. showAD then goes on to admethod, which applies debug, splash and
 * install-age rules before allowAD reports true. freshAD only refreshes this state and reports
 * false to its listener.
 */
package com.alnonix.autotool.AD;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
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
import java.util.List;

import okhttp3.Call;

public class ADSDK {
    public static final String HOST = "https://notice.example:441/download/HelpVideo/autotool";
    public static final String appFlag = "autotool";
    /**
     * Created eagerly when the class loads; getInstance always returns this one object because the
     * constructor is private.
     */
    private static final ADSDK ourInstance = new ADSDK();
    private Intent mIntent;
    /**
     * Upload version from the last parsed notice; admethod reads it for "nodelay", so showAD must
     * set it before calling admethod.
     */
    private String mUploadVersion;
    /**
     * True after the current channel was found in the notice's upload version; admethod refuses an
     * ad while it is set.
     */
    public static boolean mIsGDT = false;
    public static OnADResultListener mOnADResultListener = null;
    private static final String TAG = "ADSDK";
    /**
     * Read once at class initialization, so MyApp.getContext() must already return a context the
     * first time ADSDK is touched; "BG" is used when no CHANNEL meta-data exists.
     */
    public static String nowCheckVersion = getMetaDataValue(MyApp.getContext(), "CHANNEL");

    public static String G_APPID = "YOUR_GDT_APP_ID";
    public static String G_SPLASH_ID = "YOUR_GDT_SPLASH_ID";
    public static String G_REWARD_VIDEO_ID1 = "YOUR_GDT_REWARD_VIDEO_ID1";
    public static String G_REWARD_VIDEO_ID2 = "YOUR_GDT_REWARD_VIDEO_ID2";
    public static String G_REWARD_VIDEO_ID3 = "YOUR_GDT_REWARD_VIDEO_ID3";
    public static String G_REWARD_VIDEO_ID4 = "YOUR_GDT_REWARD_VIDEO_ID3";
    public static String G_REWARD_VIDEO_ID5 = "YOUR_GDT_REWARD_VIDEO_ID2";

    /**
     * Receives true only from allowAD, meaning an ad may be shown; every other outcome passes
     * false.
     */
    public interface OnADFinishListener {
        void result(boolean isShow);
    }

    public interface OnADResultListener {
        void result(boolean isShow, String msg);
    }

    /**
     * Without GET_META_DATA metaData is null. Falls back to "BG" when the key is absent or empty,
     * or the lookup throws.
     */
    public static String getMetaDataValue(Context context, String key) {
        String value = "BG";
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo.metaData != null) {
                String metaValue = applicationInfo.metaData.getString(key);
                if (!TextUtils.isEmpty(metaValue)) {
                    value = metaValue;
                }
            }
            return value;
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
     * The offline path and the channel-match path call onADFinishListener without a null check, so
     * callers must pass a listener; the result arrives later through the download callback, not on
     * return.
     */
    public void showAD(final Context context, final boolean isSpash, final OnADFinishListener onADFinishListener) {
        if (!isNetworkConnected(MyApp.getContext())) {
            LogUtil.d(TAG, "网络不通");
            onADFinishListener.result(false);
            return;
        }
        String absolutePath = context.getFilesDir().getAbsolutePath();
        // The autotool.server system property can replace the server base; the fixed notice path
        // is always appended to it.
        String url = System.getProperty("autotool.server", "https://notice.example:441") + "/download/HelpVideo/autotool/noticText.txt";
        LogUtil.d(TAG, "url:" + url);
        // Each download writes over the previous nt.xy in the files directory, so only the latest
        // notice is kept on disk.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(absolutePath, "nt.xy") {

            @Override
            public void inProgress(float f, long j) {
            }

            @Override
            public void onError(Call call, Exception exc) {
                LogUtil.d(TAG, "远程文件不存在");
                if (onADFinishListener != null) {
                    onADFinishListener.result(false);
                }
            }

            @Override
            public void onResponse(File file) {
                if (file != null) {
                    String noticText = readFileToString(file);
                    LogUtil.d(TAG, "noticText:" + noticText);
                    // An empty file gives "" from readFileToString, for which Gson returns null,
                    // and that case reports false below.
                    XyNoticBean xyNoticBean = new Gson().fromJson(noticText, XyNoticBean.class);
                    if (xyNoticBean != null) {
                        // Stored before the version check so other code sees the latest notice and
                        // deny list even when no ad follows.
                        DataUtil.nowNoicBean = xyNoticBean;
                        mUploadVersion = xyNoticBean.getUploadVersion();
                        DataUtil.setADType(MyApp.getContext(), xyNoticBean.getAdType());
                        saveDenyList(xyNoticBean.getDenylist());
                        try {
                            // A notice without an upload version never allows an ad.
                            if (TextUtils.isEmpty(mUploadVersion)) {
                                if (onADFinishListener != null) {
                                    onADFinishListener.result(false);
                                }
                            } else {
                                Log.d(TAG, "判断：" + mUploadVersion + ":" + nowCheckVersion);
                                // This is a substring match: channel "HW" against upload version
                                // "HW,VV" matches, so the listener gets false and mIsGDT becomes
                                // true only after the callback has returned.
                                if (mUploadVersion.contains(nowCheckVersion)) {
                                    onADFinishListener.result(false);
                                    mIsGDT = true;
                                } else {
                                    mIsGDT = false;
                                    // An unmatched channel clears the flag before admethod runs,
                                    // so admethod's mIsGDT check passes on this path.
                                    admethod(context, isSpash, onADFinishListener);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (onADFinishListener != null) {
                            onADFinishListener.result(false);
                        }
                    }
                } else {
                    if (onADFinishListener != null) {
                        onADFinishListener.result(false);
                    }
                }
            }
        });
    }

    /**
     * Uses the same download and parse as showAD but makes no ad decision; it updates DataUtil and
     * mIsGDT, then reports false with an empty message once the response is handled or the
     * download fails.
     */
    public void freshAD(Context context, final OnBasicListener onBasicListener) {
        if (!isNetworkConnected(MyApp.getContext())) {
            if (onBasicListener != null) {
                onBasicListener.result(false, "");
            }
        } else {
            String absolutePath = context.getFilesDir().getAbsolutePath();
            String url = System.getProperty("autotool.server", "https://notice.example:441") + "/download/HelpVideo/autotool/noticText.txt";
            LogUtil.d(TAG, "url:" + url);
            OkHttpUtils.get().url(url).build().execute(new FileCallBack(absolutePath, "nt.xy") {

                @Override
                public void inProgress(float f, long j) {
                }

                @Override
                public void onError(Call call, Exception exc) {
                    if (onBasicListener != null) {
                        onBasicListener.result(false, "");
                    }
                }

                @Override
                public void onResponse(File file) {
                    if (file != null) {
                        String noticText = readFileToString(file);
                        XyNoticBean xyNoticBean = new Gson().fromJson(noticText, XyNoticBean.class);
                        if (xyNoticBean != null) {
                            DataUtil.nowNoicBean = xyNoticBean;
                            mUploadVersion = xyNoticBean.getUploadVersion();
                            DataUtil.setADType(MyApp.getContext(), xyNoticBean.getAdType());
                            List<XyNoticBean.DenylistBean> denylist = xyNoticBean.getDenylist();
                            saveDenyList(denylist);
                            try {
                                // Same channel rule as showAD, but every outcome other than a
                                // match resets mIsGDT to false.
                                if (TextUtils.isEmpty(mUploadVersion)) {
                                    mIsGDT = false;
                                } else if (mUploadVersion.contains(nowCheckVersion)) {
                                    mIsGDT = true;
                                } else {
                                    mIsGDT = false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            mIsGDT = false;
                        }
                    } else {
                        mIsGDT = false;
                    }
                    if (onBasicListener != null) {
                        onBasicListener.result(false, "");
                    }
                }
            });
        }
    }

    /**
     * Joins lines with no separator, so a two-line file "{" and "}" becomes "{}"; returns null if
     * the file does not exist, "" for an empty file, and whatever was read before a read error.
     */
    public static String readFileToString(File file) {
        if (file.exists()) {
            BufferedReader bufferedReader = null;
            InputStream inputStream = null;
            String content = "";
            try {
                inputStream = new FileInputStream(file);
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    content = content + readLine;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // If opening the file failed, bufferedReader is still null; the exception from
                    // calling close on it is caught below.
                    bufferedReader.close();
                    inputStream.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            return content;
        }
        return null;
    }

    /**
     * Package names are stored separated by spaces. A null or empty list leaves the stored deny
     * list unchanged.
     */
    private void saveDenyList(List<XyNoticBean.DenylistBean> list) {
        // For packages "a.b" and "c.d" the stored value is "a.b c.d"; trim removes the trailing
        // space added after the last name.
        if (list != null && list.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (XyNoticBean.DenylistBean denylistBean : list) {
                stringBuffer.append(denylistBean.getPackName()).append(" ");
            }
            DataUtil.setDenyList(MyApp.getContext(), stringBuffer.toString().trim());
        }
    }

    /**
     * Returns false for a null context or when there is no active network.
     */
    public boolean isNetworkConnected(Context context) {
        NetworkInfo activeNetworkInfo;
        // The assignment inside the condition runs only when context is non-null, so the system
        // service is never requested for a null context.
        if (context == null || (activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo()) == null) {
            return false;
        }
        return activeNetworkInfo.isAvailable();
    }

    /**
     * Order of rules: a debug build or a set mIsGDT gives false; a non-splash request gives true;
     * a splash request gives true when the upload version contains "nodelay"; a splash request on
     * a channel starting with MI, YY, OP, HW or VV gives true only once five minutes have passed
     * since install; any other channel gives true.
     */
    private void admethod(Context context, boolean isSpash, OnADFinishListener onADFinishListener) {
        if (DebugUtli.isDebugVersion(MyApp.getContext()) || mIsGDT) {
            LogUtil.d(TAG, "测试结果：调试版本，不展示广告");
            if (onADFinishListener != null) {
                onADFinishListener.result(false);
                return;
            }
            return;
        }
        if (!isSpash) {
            allowAD(context, isSpash, onADFinishListener);
        } else if (this.mUploadVersion.contains("nodelay")) {
            allowAD(context, isSpash, onADFinishListener);
        } else if (nowCheckVersion.startsWith("MI") || nowCheckVersion.startsWith("YY") || nowCheckVersion.startsWith("OP") || nowCheckVersion.startsWith("HW") || nowCheckVersion.startsWith("VV")) {
            // An app installed 4 minutes 59 seconds ago yields 4, so the splash ad is refused; at
            // 5 minutes it is allowed.
            int installMin = getInstallMin(context);
            if (installMin >= 5) {
                allowAD(context, isSpash, onADFinishListener);
                return;
            }
            LogUtil.d(TAG, "测试结果：时间没到达，不展示广告=" + nowCheckVersion);
            if (onADFinishListener != null) {
                onADFinishListener.result(false);
            }
        } else {
            allowAD(context, isSpash, onADFinishListener);
        }
    }

    /**
     * Elapsed milliseconds divided by 60 and then 1000 gives whole minutes, truncated: 330000 ms
     * becomes 5; a failed package lookup returns 0, which keeps gated splash ads off.
     */
    public int getInstallMin(Context context) {
        try {
            long firstInstallTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return (int) (((System.currentTimeMillis() - firstInstallTime) / 60) / 1000);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Ignores context and isSpash and only reports true; the caller shows the ad itself.
     */
    private void allowAD(Context context, boolean isSpash, OnADFinishListener onADFinishListener) {
        if (onADFinishListener != null) {
            onADFinishListener.result(true);
        }
    }

    public static void setGDTRewardNum(Context context, int num) {
        // commit writes synchronously before returning; the success result it returns is not used.
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setGDTRewardNum", num).commit();
    }

    public static int getGDTRewardNum(Context context) {
        // Defaults to 1 when never set.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setGDTRewardNum", 1);
    }
}

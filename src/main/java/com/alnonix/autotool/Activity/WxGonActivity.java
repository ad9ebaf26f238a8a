/*
 * Shows an image taken from the intent's "url" extra. When the start button is tapped, it saves
 * the image as displayed into the app's files directory, registers the file with the system media
 * store, and then calls the ActionNormalSDK scanner action. Glide loads the image with both memory
 * and disk caching off, so each visit fetches it again. onClick drives the path through
 * viewToBitmap, saveBitmpToFile, noticSystem and finally startWechat, which runs even when saving
 * throws.
 */
package com.alnonix.autotool.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.ImgUtil;
import com.alnonix.autotool.Util.TimeUtils;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.alnonix.autotool.Util.StateBarUtil;
import com.alnonix.autotool.Util.ToastUtil;

import java.io.File;

public class WxGonActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "WxGonActivity";
    private AlnonixTitleBar mIdTitleBar;
    private ImageView mIdImg;
    private TextView mIdStart;
    /**
     * Set once in onCreate from the "url" extra, and null if the extra is absent.
     */
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_gon);
        initView();
        StateBarUtil.immersive(this);
        StateBarUtil.setPadding(this, mIdTitleBar);
        mUrl = getIntent().getStringExtra("url");
        try {
            // With caching off, the same URL is reloaded on every visit. fitCenter scales the
            // whole image to fit inside the view.
            Glide.with(this)
                    .load(mUrl)
                    .apply(new RequestOptions()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .fitCenter()
                    )
                    .into(mIdImg);
        } catch (Exception e) {
            e.printStackTrace();
            // The bundled gon drawable is used only when building the request throws here. Load
            // failures that Glide reports later do not reach this catch.
            Glide.with(this).load(R.drawable.gon).into(mIdImg);
        }


        mIdTitleBar.setOnItemClickListener(new AlnonixTitleBar.onItemClickListener() {
            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {

            }
        });


    }


    /**
     * 使广播发出之后能不通过重启就能在系统文件管理器和相册中显示
     */
    public static void noticSystem(String bitmappath) {
        try {
            File bi = new File(bitmappath);
            try {
                // Failure to insert into MediaStore is logged, and the scan below is still made.
                MediaStore.Images.Media.insertImage(MyApp.getContext().getContentResolver(), bi.getAbsolutePath(), bi.getName(), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The file Uri is used only by the broadcast branch below.
            Uri uri = Uri.fromFile(new File(bitmappath));
            // On Android 7.0 and later, the file is scanned through MediaScannerConnection and the
            // method returns. Older versions send the scan broadcast instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//自适应7.0
                MediaScannerConnection.scanFile(MyApp.getContext(), new String[]{bi.getAbsolutePath()}, null, null);
                return;
            }

            MyApp.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Any exception from the SDK call is reported as the app not being installed, through an error
     * toast.
     */
    private static void startWechat(Context context) {
        try {
            ActionNormalSDK.getInstance().toolWxZxing(context);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.err("请先安装微信！");
        }
    }


    private void initView() {
        mIdTitleBar = (AlnonixTitleBar) findViewById(R.id.id_title_bar);
        mIdImg = (ImageView) findViewById(R.id.id_img);
        mIdStart = (TextView) findViewById(R.id.id_start);
        mIdStart.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_start:
                    // The bitmap is taken from the ImageView through ImgUtil.viewToBitmap, not
                    // downloaded again from mUrl.
                    Bitmap bitmap = ImgUtil.viewToBitmap(mIdImg);
                    try {
                        // The name is the current time followed by "wxauto11.jpg", because 11 is
                        // appended as text. The file goes in the app's private files directory.
                        File file = new File(MyApp.getContext().getFilesDir(), TimeUtils.getCurrentTime() + "wxauto" + 11 + ".jpg");
                        // The directories and an empty file are created only when the file does
                        // not exist yet.
                        if (!file.exists()) {
                            new File(file.getParent()).mkdirs();
                            file.createNewFile();
                        }
                        String s = ImgUtil.saveBitmpToFile(bitmap, file);
                        // The path returned by saveBitmpToFile is passed on so the media store can
                        // register the saved file.
                        noticSystem(s);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                            // Because this is in finally, the scanner opens whether or not saving
                            // succeeded.
                            startWechat(this);
                    }
                break;
        }
    }


}

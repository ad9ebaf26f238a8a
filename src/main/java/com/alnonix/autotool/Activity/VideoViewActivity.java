/*
 * Plays one help video full screen, using a local cache on external storage. The title and
 * videoUrl extras from the launching intent set the header and the source. After storage and phone
 * permissions are granted, the file is played from the HVideo folder if it is already there.
 * Otherwise it is downloaded first and then played. If permissions are denied, the screen sends
 * the user to the app settings and closes.
 */
package com.alnonix.autotool.Activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.yideng.loaddialoglibrary.LmiotDialog;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.ToastUtil;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.List;

import okhttp3.Call;

public class VideoViewActivity extends BaseActivity {


    private static final String TAG = "VideoViewActivity";
    @Bind(R.id.id_yideng168_title_bar)
    AlnonixTitleBar mIdTitleBar;
    @Bind(R.id.videoView)
    VideoView mVideoView;

    private String mVideoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws, so
        // these two calls must stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        mVideoUrl = getIntent().getStringExtra("videoUrl");
        // Concatenation turns a missing title extra into the text "null" rather than a crash.
        mIdTitleBar.setTitle(""+title);
        setTitle();
        requestPermission();
    }

    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new AlnonixTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                VideoViewActivity.this.finish();
            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });

    }


    /**
     * Downloading only starts from onGranted, so nothing is cached or played until all three
     * permissions are granted.
     */
    private void requestPermission() {
        AcpOptions options = new AcpOptions.Builder()
                .setPermissions(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .build();

        Acp.getInstance(this).request(options, new AcpListener() {
            @Override
            public void onGranted() {
                //缓存下载
                downVideo();
            }

            // The user is sent to this app's details page in system settings, and the player
            // closes because it cannot continue.
            @Override
            public void onDenied(List<String> permissions) {
                ToastUtil.warning("缺少必要权限");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivity(intent);
                VideoViewActivity.this.finish();
            }
        });
    }

    private void downVideo() {
        LmiotDialog.show(this,"加载中，请稍候……");
        // The cache name is the last path segment of the URL. For example,
        // ".../autotool/intro.mp4" gives "intro.mp4". A null videoUrl extra throws here.
        String[] fileSection = mVideoUrl.split("/");
        String fileName = fileSection[fileSection.length-1];
        final File file = new File(Environment.getExternalStorageDirectory() + "/HVideo",fileName);
        // A cached file is played straight away with no network call. The dialog opened above is
        // hidden on each of the three paths: cache hit, error and success.
        if (file.exists()){
            LmiotDialog.hidden();
            playVideo(file.getAbsolutePath());
        }else {
            File tempFile = new File(Environment.getExternalStorageDirectory() + "/HVideo");
            if (!tempFile.exists()) {
                tempFile.mkdirs();
            }

            // 先下载到临时文件，下载完整后才改为缓存文件名，中断的下载不会被当作缓存播放
            OkHttpUtils.get()
                    .url(mVideoUrl)
                    .build()
                    .execute(new FileCallBack(tempFile.getAbsolutePath(), fileName + ".temp") {
                        @Override
                        public void inProgress(float progress, long total) {

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            LmiotDialog.hidden();
                            ToastUtil.warning("视频加载失败，请检查网络后重试");
                        }

                        @Override
                        public void onResponse(File response) {
                            LmiotDialog.hidden();
                            response.renameTo(file);
                            playVideo(file.getAbsolutePath());
                        }
                    });

        }
    }

    /**
     * The controller is attached after start, so playback starts before the controls exist. Any
     * exception from the VideoView is only printed.
     */
    private void playVideo(String path) {
        try {
            //加载指定的视频文件
            mVideoView.setVideoPath(path);
            //开始播放视频
            mVideoView.start();
            //设置是否通过MediaController进行视频的控制
            MediaController mc = new MediaController(this);
            mVideoView.setMediaController(mc);
            //设置MediaController媒体播放控制器
            mc.setMediaPlayer(mVideoView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

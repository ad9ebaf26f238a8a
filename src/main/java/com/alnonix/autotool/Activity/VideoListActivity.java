/*
 * Lists help videos that are described in a JSON file on a server. Each time the screen resumes,
 * the list file is downloaded to external storage, read back, parsed into VideoBean objects and
 * shown through a new adapter. Tapping a row opens VideoViewActivity with the video's name and its
 * full URL.
 */
package com.alnonix.autotool.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alnonix.autotool.Bean.VideoBean;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.FileUtils;
import com.alnonix.autotool.Util.ToastUtil;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.limot.mylibrary.ArrayGson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

public class VideoListActivity extends BaseActivity {


    private static final String TAG = "VideoViewActivity";

    @Bind(R.id.id_yideng168_title_bar)
    AlnonixTitleBar mIdTitleBar;
    @Bind(R.id.id_listview)
    ListView mIdListview;

    /**
     * The server base can be changed with the autotool.server system property, and the default
     * host is used when the property is not set. The list file and every video URL are built under
     * this path.
     */
    private String BasicURL = System.getProperty("autotool.server", "https://api.videohost.example") + "/download/HelpVideo/autotool/";
    private String videoListUrl = BasicURL + "VideoList.txt";
    private ArrayList<VideoBean> mVideoList;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ButterKnife.bind(this);
        setTitle();
    }

    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new AlnonixTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                VideoListActivity.this.finish();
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
     * Refetching on every resume means a new list and a new adapter each time, including on return
     * from the player.
     */
    @Override
    public void onResume() {
        super.onResume();
        getVideoList();
    }

    private void getVideoList() {
        // The list is saved as video.xy in this folder. Each download overwrites the previous
        // copy.
        File file = new File(Environment.getExternalStorageDirectory() + "/AutoToolTemp/temp");
        if (!file.exists()) {
            file.mkdirs();
        }
        OkHttpUtils.get()
                .url(videoListUrl)
                .build()
                .execute(new FileCallBack(file.getAbsolutePath(), "video.xy") {
                    @Override
                    public void inProgress(float progress, long total) {

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtil.err("视频列表加载失败");
                    }

                    @Override
                    public void onResponse(File response) {
                        // The file is read as text and parsed as a JSON array of VideoBean. The
                        // list field is replaced before the adapter that reads it is created.
                        if (response != null) {
                            String strJson = FileUtils.readFileToString(response);
                            mVideoList = new ArrayGson().fromJsonList(strJson, VideoBean.class);
                            showListView();
                        }
                    }
                });
    }

    /**
     * Setting a new adapter, and not notifying the old one, makes the ListView reread the count
     * and rows from the new mVideoList.
     */
    private void showListView() {
        VideoAdapter videoAdapter = new VideoAdapter();
        mIdListview.setAdapter(videoAdapter);
    }

    private class VideoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns 0 until the first download succeeds, so the list stays empty and getView is
            // not called while mVideoList is null.
            return mVideoList == null ? 0 : mVideoList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, so scrolling always
            // builds fresh views.
            View  itemView  =  View.inflate(VideoListActivity.this, R.layout.item_video_edit,  null);
            ImageView id_img = (ImageView) itemView.findViewById(R.id.id_img);
            TextView id_name = (TextView) itemView.findViewById(R.id.id_name);
            TextView id_size = (TextView) itemView.findViewById(R.id.id_size);
            TextView id_detail = (TextView) itemView.findViewById(R.id.id_detail);

            final VideoBean bean = mVideoList.get(i);

            // Every row shows the same bundled guide image; the bean has no image field in use
            // here.
            Glide.with(VideoListActivity.this).load(R.drawable.guide).into(id_img);
            id_name.setText(bean.getFileName());
            id_size.setText("时长:"+bean.getFileSize());
            id_detail.setText("简介:"+bean.getFileDetail());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean's relative file URL is appended to the base path. For example, a
                    // fileURL of "a.mp4" becomes BasicURL + "a.mp4".
                    mIntent = new Intent(VideoListActivity.this,VideoViewActivity.class);
                    mIntent.putExtra("title",bean.getFileName());
                    mIntent.putExtra("videoUrl",BasicURL+bean.getFileURL());
                    startActivity(mIntent);
                }
            });
            return  itemView;
        }
    }
}

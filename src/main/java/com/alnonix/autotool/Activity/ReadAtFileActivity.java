/*
 * Restores saved data from a chosen ".atf" backup. onCreate opens the file picker at once, and
 * onActivityResult passes the picked path to resetLocalData on a new thread. resetLocalData unzips
 * the archive into AutoToolTemp/temp, placed under external storage when YYPerUtils.hasSD() is
 * true and under the app's files folder otherwise. It then replays every ".txt" file through
 * ResetDataUtils.ReadFile and copies every ".png" file into AutoToolShortCut. Finally it empties
 * the temp folder, posts a "push_change_data" event on EventBus and shows the result.
 */
package com.alnonix.autotool.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Bean.PushResultBean;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.FileUtils;
import com.alnonix.autotool.Util.ResetDataUtils;
import com.alnonix.autotool.Util.ZipUtilOld;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.maple.filepickerlibrary.FilePicker;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.alnonix.autotool.Util.ToastUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class ReadAtFileActivity extends BaseActivity {
    private static final String TAG = "ReadAtFileActivity";
    private AlnonixTitleBar mAlnonixTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_atf);
        initView();
        openTxtFile();
        mAlnonixTitleBar.setOnItemClickListener(new AlnonixTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });
    }

    /**
     * The same value tags the picker request and is matched again in onActivityResult.
     */
    final int REQUESTCODE_FROM_ACTIVITY = 1000;

    public void openTxtFile() {
        // Resets the shared static FilePicker fields, which ReadFolderActivity sets for folder
        // picking. With folder mode off, the picker returns a single ".atf" file through
        // onActivityResult.
        FilePicker.isChoseFolder = false;
        FilePicker.onFolderChoseListener = null;
        FilePicker
                .from(this)
                .chooseForBrowser()
                .setMaxCount(1)
                .setFileTypes("atf")
                .requestCode(REQUESTCODE_FROM_ACTIVITY)
                .start();

    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out of the picker, skips straight to
        // finish() below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_FROM_ACTIVITY:
                    try {
                        try {
                            final String path = data.getStringExtra("selectPath");
                            String name = data.getStringExtra("selectFileName");
                            if (!TextUtils.isEmpty(path)) {
                                // The restore runs off the main thread. This screen still reaches
                                // finish() below at once, while the thread carries on and calls
                                // finish() again when it is done.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        resetLocalData(path);
                                    }
                                }.start();
                            } else {
                                ToastUtil.err("无法读取！");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Throwable throwable) {
                        finish();
                        throw throwable;
                    }
            }
        }
        finish();
    }

    public void resetLocalData(String path) {
        // Each path here and below chooses its root again with hasSD(), so all the steps share one
        // root only while that answer stays the same.
        File destTemDir = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/AutoToolTemp");
        if (!destTemDir.exists()) {
            destTemDir.mkdir();
        }
        File destTempFile = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/AutoToolTemp/temp");
        if (!destTempFile.exists()) {
            destTempFile.mkdirs();
        }
        String destDir = destTempFile.getAbsolutePath();
        File file = new File(path);
        // Whatever files reached the temp folder are processed either way; b decides only the
        // toast.
        ZipUtilOld.upZipFile(file, destDir, new ZipUtilOld.UnZipListener() {
            @Override
            public void result(boolean b) {
                try {

                    // The callback builds its own File for the temp folder, which shadows the
                    // outer destDir string.
                    File destDir = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/AutoToolTemp/temp");
                    File[] files = destDir.listFiles();
                    if (files != null) {
                        for (File f : files) {
                            // Only the top level of the temp folder is scanned. Subfolders are
                            // skipped, and files with any other ending are ignored.
                            if (f.isDirectory()) {
                                continue;
                            } else if (f.getName().endsWith(".txt")) {
                                ResetDataUtils.ReadFile(f);
                            } else if (f.getName().endsWith(".png")) {
                                // Each image keeps its own file name inside AutoToolShortCut.
                                FileUtils.copyFile(f, new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/AutoToolShortCut", f.getName()));
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Clearing b makes the finally block show the failure toast instead of the
                    // success one.
                    b = false;
                } finally {
                    // 删除临时目录并通知数据已变更
                    File f = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/AutoToolTemp/temp");
                    if (f.exists()) {
                        // A folder is deleted only when empty, so its files go first; otherwise
                        // the next restore would replay them.
                        File[] oldFiles = f.listFiles();
                        if (oldFiles != null) {
                            for (File oldFile : oldFiles) {
                                oldFile.delete();
                            }
                        }
                        f.delete();
                    }
                    // This runs from finally, so the change event and the toast fire after every
                    // attempt, including one where reading threw. An archive that cannot be
                    // unzipped, or whose files cannot all be read, gets the read-failure message.
                    EventBus.getDefault().post(new PushResultBean("push_change_data", 0, ""));
                    if (b) {
                        ToastUtil.success("恢复成功！");
                    } else {
                        ToastUtil.err("无法读取！");
                    }
                    finish();
                }


            }
        });

    }


    /**
     * This screen binds only the title bar.
     */
    private void initView() {
        mAlnonixTitleBar = (AlnonixTitleBar) findViewById(R.id.id_yideng168_title_bar);
    }
}

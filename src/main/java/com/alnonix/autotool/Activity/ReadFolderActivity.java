/*
 * Backs up data into a new ".atf" archive inside a folder the user chooses. onCreate reads the
 * "choseFlag" extra and opens the picker in folder mode, with a static FilePicker listener that
 * receives the chosen folder path. ZipAllFile creates the archive file, named with the current
 * time. It zips either the selected subset in DataUtil.choseAutoSet or everything, through
 * LoopUtils. onDestroy clears the static listener.
 */
package com.alnonix.autotool.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.yideng.loaddialoglibrary.LmiotDialog;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.DataUtil;
import com.alnonix.autotool.Util.LoopUtils;
import com.alnonix.autotool.Util.TimeUtils;
import com.alnonix.autotool.Util.ZipUtilOld;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.maple.filepickerlibrary.FilePicker;
import com.alnonix.autotool.Util.ToastUtil;

import java.io.File;
import java.io.IOException;

public class ReadFolderActivity extends BaseActivity {
    private static final String TAG = "ReadTextActivity";
    private AlnonixTitleBar mAlnonixTitleBar;
    /**
     * When true, ZipAllFile backs up DataUtil.choseAutoSet through zipFilePart; when false, it
     * backs up everything through zipFile.
     */
    private boolean mChoseFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_folder);
        initView();
        mChoseFlag = getIntent().getBooleanExtra("choseFlag", false);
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

    final int REQUESTCODE_FROM_ACTIVITY = 1000;

    public void openTxtFile() {
        FilePicker.isChoseFolder = true;
        // The chosen folder comes back through this static listener rather than through
        // onActivityResult. An empty path closes the screen without writing anything.
        FilePicker.onFolderChoseListener = new FilePicker.OnFolderChoseListener() {
            @Override
            public void result(String path) {
                if (!TextUtils.isEmpty(path)) {
                    ZipAllFile(path);
                } else {
                    finish();
                }
            }
        };
        FilePicker
                .from(this)
                .chooseForBrowser()
                .setMaxCount(1)
                .setFileTypes("atf")
                .requestCode(REQUESTCODE_FROM_ACTIVITY)
                .start();

    }

    private void ZipAllFile(String path) {
        try {
            LmiotDialog.show(this);
            // Setting the stop flag and then clearing it leaves the flag false before the new zip
            // starts.
            ZipUtilOld.setStopZipFlag(true);
            ZipUtilOld.setStopZipFlag(false);
            File file = new File(path);
            if (!file.exists()) {
                // A missing folder is created, so a path that does not exist yet still receives
                // the backup.
                file.mkdirs();
            }
            // The timestamp from TimeUtils.getCurrentTimeString() keeps names apart between
            // backups. Two backups made with the same timestamp would share one file name.
            File outPutFile = new File(file, "免ROOT自动化助手备份文件" + TimeUtils.getCurrentTimeString() + ".atf");
            if (!outPutFile.exists()) {
                File parentFile = new File(outPutFile.getParent());
                parentFile.mkdirs();
                outPutFile.createNewFile();
            }
            // The zip runs to its end before returning. finish() is called only from the zip
            // callback, so a failed zip leaves the screen open. An empty result shows no toast
            // but still closes.
            if (mChoseFlag) {
                LoopUtils.zipFilePart(DataUtil.choseAutoSet, outPutFile, new LoopUtils.onZipFinishListener() {
                    @Override
                    public void result(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            ToastUtil.success("备份成功：" + result);
                        }
                        finish();
                    }
                });
            } else {
                LoopUtils.zipFile(outPutFile, new LoopUtils.onZipFinishListener() {
                    @Override
                    public void result(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            ToastUtil.success("备份成功：" + result);
                        }
                        finish();
                    }
                });
            }

        } catch (IOException e) {
            // Reached when an IOException is thrown, such as one from createNewFile. It shows the
            // failure toast and closes the screen.
            e.printStackTrace();
            ToastUtil.err("备份失败！");
            finish();
        }
        // The loading dialog is hidden on every path once the zip calls return, including the
        // failure path.
        LmiotDialog.hidden();


    }


    private void initView() {
        mAlnonixTitleBar = (AlnonixTitleBar) findViewById(R.id.id_yideng168_title_bar);
    }

    @Override
    protected void onDestroy() {
        // Clears the static listener so that a later picker session does not call back into this
        // finished screen.
        FilePicker.onFolderChoseListener = null;
        super.onDestroy();
    }
}

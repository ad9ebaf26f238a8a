// Stand-in for the file picker library (filepickerlibrary): a list dialog that walks folders with
// java.io.File. A picked file comes back to the caller's onActivityResult (extras "selectPath",
// "selectFileName"); in folder mode the folder comes back through onFolderChoseListener.
package com.maple.filepickerlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilePicker {
    public static boolean isChoseFolder;
    public static OnFolderChoseListener onFolderChoseListener;

    private Activity mActivity;
    private String[] mFileTypes = new String[0];
    private int mRequestCode;
    private File mNowFolder;
    private List<File> mFileList = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private AlertDialog mDialog;
    private boolean mHasResult;

    public static FilePicker from(Activity activity) {
        FilePicker picker = new FilePicker();
        picker.mActivity = activity;
        return picker;
    }

    /**
     * 按文件夹逐级浏览
     */
    public FilePicker chooseForBrowser() {
        return this;
    }

    /**
     * 每次只选一个
     */
    public FilePicker setMaxCount(int maxCount) {
        return this;
    }

    public FilePicker setFileTypes(String... fileTypes) {
        mFileTypes = fileTypes;
        return this;
    }

    public FilePicker requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public void start() {
        final boolean choseFolder = isChoseFolder;
        final OnFolderChoseListener folderListener = onFolderChoseListener;
        mNowFolder = Environment.getExternalStorageDirectory();
        if (mNowFolder.listFiles() == null) {
            mNowFolder = mActivity.getFilesDir();
        }
        ListView listView = new ListView(mActivity);
        mAdapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File file = mFileList.get(position);
                if (file.isDirectory()) {
                    showFolder(file, choseFolder);
                } else {
                    Intent data = new Intent();
                    data.putExtra("selectPath", file.getAbsolutePath());
                    data.putExtra("selectFileName", file.getName());
                    mHasResult = true;
                    mDialog.dismiss();
                    sendResult(Activity.RESULT_OK, data);
                }
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setView(listView)
                .setNegativeButton("取消", null);
        if (choseFolder) {
            builder.setPositiveButton("选择此文件夹", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mHasResult = true;
                    if (folderListener != null) folderListener.result(mNowFolder.getAbsolutePath());
                }
            });
        }
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //取消：文件夹模式回空路径，文件模式回 RESULT_CANCELED
                if (!mHasResult) {
                    if (choseFolder) {
                        if (folderListener != null) folderListener.result("");
                    } else {
                        sendResult(Activity.RESULT_CANCELED, null);
                    }
                }
            }
        });
        mDialog = builder.create();
        showFolder(mNowFolder, choseFolder);
        mDialog.show();
    }

    /**
     * 列出上一级、子文件夹和（文件模式下）类型相符的文件
     */
    private void showFolder(File folder, boolean choseFolder) {
        mNowFolder = folder;
        mFileList.clear();
        mAdapter.clear();
        File parent = folder.getParentFile();
        if (parent != null && parent.listFiles() != null) {
            mFileList.add(parent);
            mAdapter.add("..");
        }
        File[] files = folder.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isDirectory() || (!choseFolder && isFileType(file.getName()))) {
                    mFileList.add(file);
                    mAdapter.add(file.isDirectory() ? file.getName() + "/" : file.getName());
                }
            }
        }
        mDialog.setTitle(folder.getAbsolutePath());
    }

    private boolean isFileType(String name) {
        if (mFileTypes.length == 0) {
            return true;
        }
        for (String type : mFileTypes) {
            if (name.toLowerCase().endsWith("." + type.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 调用者在 onActivityResult 里接收选中的文件，与从选择页面返回时一样
     */
    private void sendResult(int resultCode, Intent data) {
        try {
            Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(mActivity, mRequestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnFolderChoseListener {
        void result(String path);
    }
}

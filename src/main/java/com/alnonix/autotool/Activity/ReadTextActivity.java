/*
 * Reads a chosen ".txt" file and passes its lines to whatever is registered in
 * EditDialogUtil.mOnReadTxtListener. onCreate opens the file picker in single-file mode at once.
 * onActivityResult reads the file with FileUtils.ReadTxtFile, reslove splits the text and passes
 * the list on, and the screen closes on every path.
 */
package com.alnonix.autotool.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.EditDialogUtil;
import com.alnonix.autotool.Util.FileUtils;
import com.alnonix.autotool.Util.LogUtil;
import com.maple.filepickerlibrary.FilePicker;
import com.alnonix.autotool.Util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ReadTextActivity extends BaseActivity {
    private static final String TAG = "ReadTextActivity";

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_txt);
        openTxtFile();
    }

    final int REQUESTCODE_FROM_ACTIVITY = 1000;

    public void openTxtFile() {
        // Resets the static folder-mode state that ReadFolderActivity sets, so the picker returns
        // a file through onActivityResult.
        FilePicker.isChoseFolder = false;
        FilePicker.onFolderChoseListener = null;
        FilePicker
                .from(this)
                .chooseForBrowser()
                .setMaxCount(1)
                .setFileTypes("txt")
                .requestCode(REQUESTCODE_FROM_ACTIVITY)
                .start();

    }

    @Override
    protected void onActivityResult( final int requestCode, int resultCode, Intent data ) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_FROM_ACTIVITY:
                    try {
                        try {
                            final String path = data.getStringExtra("selectPath");
                            final String name = data.getStringExtra("selectFileName");
                            if (!TextUtils.isEmpty(path)) {
                                // The name must end in "txt". Any other name is skipped without a
                                // message, and the screen still closes.
                                if (name.endsWith("txt")) {
                                    String result = FileUtils.ReadTxtFile(path);
                                    name.replace(".txt", "");
                                    reslove(result);
                                }
                            } else {
                                ToastUtil.err("无法读取！");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.err("无法读取！");
                        }
                    } catch (Throwable throwable) {
                        finish();
                        throw throwable;
                    }
            }
        }
        finish();
    }

    private void reslove( String s ) {
        // Splits on line feeds only, so Windows line endings leave a trailing carriage return on
        // each line. For example, "a\r\nb" gives "a\r" and "b".
        String[] split = s.split("\\n");
        LogUtil.d(TAG, "文本split.length:" + split.length);
        List<String> list = new ArrayList<>();
        // split always returns at least one element, so an empty text gives a list holding one
        // empty string.
        if (split.length > 0) {
            for (String str : split) {
                list.add(str);
            }
        }
        // If no listener is registered, the lines are dropped.
        if (EditDialogUtil.mOnReadTxtListener != null) {
            EditDialogUtil.mOnReadTxtListener.result(list);
        }
    }
}

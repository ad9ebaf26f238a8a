/*
 * Displays the text held in the static field DataUtil.ocrResult. The title bar's menu button
 * copies that text to the clipboard through ActionNormalSDK, and its back button closes the
 * screen. initView must run first, because both the listener and the text setup use the views it
 * finds.
 */
package com.alnonix.autotool.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.DataUtil;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.alnonix.autotool.Util.ToastUtil;

public class OcrResultActivity extends AppCompatActivity {

    private AlnonixTitleBar mIdTitleBar;
    TextView mIdResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr);
        initView();
        mIdTitleBar.setOnItemClickListener(new AlnonixTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
                // Reads DataUtil.ocrResult at click time, so the copied text is whatever the field
                // holds then, which can differ from the text shown if the field changed after
                // onCreate.
                ActionNormalSDK.getInstance().setCopyText(MyApp.getContext(), DataUtil.ocrResult);
                ToastUtil.success("已复制区域文字到剪切板！");
            }

            @Override
            public void onTitleClick(View v) {

            }
        });
        // The text is read only once here and is not refreshed while the screen stays open.
        mIdResult.setText(DataUtil.ocrResult);
    }

    private void initView() {
        mIdTitleBar = (AlnonixTitleBar) findViewById(R.id.id_yideng168_title_bar);
        mIdResult = (TextView) findViewById(R.id.id_result);
    }
}

/*
 * Shows a help layout with two buttons: one opens the dialog from
 * LayoutDialogUtil.showAsTipDialog, the other opens this app's own settings page through
 * ActionNormalSDK. It extends AppCompatActivity directly rather than BaseActivity, so it is not
 * added to MyApp's activity list.
 */
package com.alnonix.autotool.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.LayoutDialogUtil;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;

/**
 * 无障碍保活设置：保持无障碍一直开启的步骤，可前往无障碍设置和应用详情设置
 */
public class AsHelpActivity extends AppCompatActivity implements View.OnClickListener {

    private AlnonixTitleBar mIdTitleBar;
    private TextView mIdAsBt;
    private TextView mIdSelfBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_as_help);
        mIdTitleBar = (AlnonixTitleBar) findViewById(R.id.id_title_bar);
        mIdAsBt = (TextView) findViewById(R.id.id_as_bt);
        mIdSelfBt = (TextView) findViewById(R.id.id_self_bt);
        mIdAsBt.setOnClickListener(this);
        mIdSelfBt.setOnClickListener(this);
        // Only the back item does anything; title and menu clicks are ignored.
        mIdTitleBar.setOnItemClickListener(new AlnonixTitleBar.onItemClickListener() {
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The cases match the two buttons registered above; any other view id falls through
            // with no action.
            case R.id.id_as_bt:
                LayoutDialogUtil.showAsTipDialog(this);
                break;
            case R.id.id_self_bt:
                //自启动、电池优化在应用详情里设置
                ActionNormalSDK.getInstance().gotoSelfSetting(this);
                break;
        }
    }
}

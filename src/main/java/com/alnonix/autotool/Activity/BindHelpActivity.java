/*
 * Shows a fixed help layout; the title bar's back item closes it, and through BaseActivity it is
 * registered with MyApp while it is alive.
 */
package com.alnonix.autotool.Activity;

import android.os.Bundle;
import android.view.View;

import com.alnonix.autotool.R;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;

/**
 * 绑定说明：悬浮球手势和按键怎样绑定动作
 */
public class BindHelpActivity extends BaseActivity {

    private AlnonixTitleBar mIdTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_help);
        mIdTitleBar = (AlnonixTitleBar) findViewById(R.id.id_title_bar);
        // Title and menu clicks are left empty, so back is the only title bar item that acts.
        mIdTitleBar.setOnItemClickListener(new AlnonixTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }
        });
    }
}

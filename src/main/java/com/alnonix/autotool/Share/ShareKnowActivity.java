/*
 * Shows the upload guidelines screen from layout activity_share_know, opened by the first item of
 * the share menu; the title bar's back button finishes the activity, and its menu and title taps
 * do nothing.
 */
package com.alnonix.autotool.Share;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alnonix.autotool.Activity.BaseActivity;
import com.alnonix.autotool.R;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;

public class ShareKnowActivity extends BaseActivity {

    AlnonixTitleBar mIdTitleBar;
    private LinearLayout mKnowLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_know);
        // Must run before the listener is set, because mIdTitleBar is null until initView looks it
        // up.
        initView();
        mIdTitleBar.setOnItemClickListener(new AlnonixTitleBar.onItemClickListener() {
            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    private void initView() {
        mIdTitleBar = (AlnonixTitleBar) findViewById(R.id.id_title_bar);
        mKnowLayout = (LinearLayout) findViewById(R.id.know_layout);
    }
}

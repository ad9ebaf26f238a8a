/*
 * Shows the first-run guide; when the start button is tapped, it records that the guide was seen,
 * opens FirstActivity and closes itself.
 */
package com.alnonix.autotool.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.alnonix.autotool.AD.FirstActivity;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.DataUtil;

/**
 * 首次使用引导：看过后记下，再回到启动页，由启动页标记已经过启动页并进入首页
 */
public class FirstGuideActivity extends AppCompatActivity {

    private TextView mIdStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_guide);
        mIdStart = (TextView) findViewById(R.id.id_start);
        mIdStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before FirstActivity starts, and finish removes this screen so
                // that back does not return to it.
                DataUtil.setHasShowGuide(FirstGuideActivity.this, true);
                startActivity(new Intent(FirstGuideActivity.this, FirstActivity.class));
                finish();
            }
        });
    }
}

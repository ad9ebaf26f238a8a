/*
 * Shows and edits three on/off remote-control settings that FloatUtil stores: remote, automatic
 * execution and local execution. Each setting has a switch and an enclosing row, and a click on
 * either one writes the new value through FloatUtil. onResume rereads all three values so the
 * switches match whatever is stored each time the screen returns to the front. The title bar's
 * back button closes the screen.
 */
package com.alnonix.autotool.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;

import com.alnonix.autotool.R;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.yhao.floatwindow.FloatUtil;

public class RemoteSettingActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "AutoSettingActivity";
    private AlnonixTitleBar mIdTitleBar;
    private SwitchCompat mIdRemoteSwitch;
    private RelativeLayout mIdRemoteLayout;
    private SwitchCompat mIdDoautoSwitch;
    private RelativeLayout mIdDoautoLayout;
    private SwitchCompat mIdLocalSwitch;
    private RelativeLayout mIdLocalLayout;
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_setting);
        initView();
        // Runs after initView, because it uses mIdTitleBar, which initView assigns.
        init();
    }


    private void init() {

        // Only the back action does anything; title and menu clicks are ignored.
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

    /**
     * Reading the settings here instead of in onCreate lets values changed on other screens show
     * up when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        showAllData();
    }

    private void showAllData() {
        // A plain setChecked call does not fire the click listener, so loading these values does
        // not write them back.
        mIdRemoteSwitch.setChecked(FloatUtil.getRemote(this));
        mIdDoautoSwitch.setChecked(FloatUtil.getRemoteDoAuto(this));
        mIdLocalSwitch.setChecked(FloatUtil.getRemoteDoLocal(this));
    }


    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdRemoteSwitch = findViewById(R.id.id_remote_switch);
        mIdRemoteLayout = findViewById(R.id.id_remote_layout);
        mIdDoautoSwitch = findViewById(R.id.id_doauto_switch);
        mIdDoautoLayout = findViewById(R.id.id_doauto_layout);
        mIdLocalSwitch = findViewById(R.id.id_local_switch);
        mIdLocalLayout = findViewById(R.id.id_local_layout);


        mIdRemoteSwitch.setOnClickListener(this);
        mIdRemoteLayout.setOnClickListener(this);
        mIdDoautoSwitch.setOnClickListener(this);
        mIdDoautoLayout.setOnClickListener(this);
        mIdLocalSwitch.setOnClickListener(this);
        mIdLocalLayout.setOnClickListener(this);

    }

    /**
     * Each setting has two cases that end in the same stored value. A SwitchCompat flips its own
     * checked state before onClick runs, so the switch cases store the state it already shows. The
     * row cases flip the switch themselves and store the new state. Example: with local off, a tap
     * on the row checks the switch and stores true.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_local_switch:
                if (mIdLocalSwitch.isChecked()) {
                    FloatUtil.setRemoteDoLocal(this, true);
                } else {
                    FloatUtil.setRemoteDoLocal(this, false);
                }
                break;
            case R.id.id_local_layout:
                if (mIdLocalSwitch.isChecked()) {
                    mIdLocalSwitch.setChecked(false);
                    FloatUtil.setRemoteDoLocal(this, false);
                } else {
                    mIdLocalSwitch.setChecked(true);
                    FloatUtil.setRemoteDoLocal(this, true);
                }
                break;
            case R.id.id_doauto_switch://远程自动执行开关
                if (mIdDoautoSwitch.isChecked()) {
                    FloatUtil.setRemoteDoAuto(this, true);
                } else {
                    FloatUtil.setRemoteDoAuto(this, false);
                }
                break;
            case R.id.id_doauto_layout://远程自动执行布局点击
                if (mIdDoautoSwitch.isChecked()) {
                    mIdDoautoSwitch.setChecked(false);
                    FloatUtil.setRemoteDoAuto(this, false);
                } else {
                    mIdDoautoSwitch.setChecked(true);
                    FloatUtil.setRemoteDoAuto(this, true);
                }
                break;
            case R.id.id_remote_switch://远程开关
                if (mIdRemoteSwitch.isChecked()) {
                    FloatUtil.setRemote(this, true);
                } else {
                    FloatUtil.setRemote(this, false);
                }
                break;
            case R.id.id_remote_layout://远程布局点击
                if (mIdRemoteSwitch.isChecked()) {
                    mIdRemoteSwitch.setChecked(false);
                    FloatUtil.setRemote(this, false);
                } else {
                    mIdRemoteSwitch.setChecked(true);
                    FloatUtil.setRemote(this, true);
                }

                break;

        }
    }
}

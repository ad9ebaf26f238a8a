/*
 * Settings screen for the floating button. It shows and edits the stored float mode, a
 * top-notification toggle, a jump toggle, the button colour and its size. Views are bound once in
 * onCreate, where listeners for the colour radio buttons and the size seek bar are also attached.
 * onResume reloads every control from storage through showData. Switch and row clicks write the
 * new value at once through YYFloatButton, DataUtil or FloatUtil. The notification toggle also
 * adds or removes a database notice entry and posts a change event on EventBus.
 */
package com.alnonix.autotool.Activity;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Bean.NoticChangeBean;
import com.alnonix.autotool.Bean.SQL.NoticBean;
import com.alnonix.autotool.Bean.SQL.NoticBeanSqlUtil;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.ClickUtils;
import com.alnonix.autotool.Util.DataUtil;
import com.alnonix.floatviewsdklibrary.SDK.YYFloatButton;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.yhao.floatwindow.FloatUtil;

import org.greenrobot.eventbus.EventBus;

public class BindSettingActivity extends BaseActivity implements View.OnClickListener {


    private AlnonixTitleBar mIdTitleBar;
    /**
     * Each SwitchCompat is paired with the RelativeLayout declared after it, and onClick treats a
     * tap on either one as toggling the same setting.
     */
    private SwitchCompat mIdOldSwitch;
    private RelativeLayout mIdOldLayout;
    private SwitchCompat mIdNoticSwitch;
    private RelativeLayout mIdNoticLayout;
    private SwitchCompat mIdJumpSwitch;
    private RelativeLayout mIdJumpLayout;
    private RelativeLayout mIdFloatColorLayout;
    private static final String TAG = BindSettingActivity.class.getSimpleName();
    /**
     * Radio buttons 1 to 8 stand for colour codes 1 to 8. setData binds each button to its code,
     * and setColor maps the stored code back to a tint.
     */
    private RadioButton mIdBt1;
    private RadioButton mIdBt2;
    private RadioButton mIdBt3;
    private RadioButton mIdBt4;
    private RadioGroup mIdGroup1;
    private RadioButton mIdBt5;
    private RadioButton mIdBt6;
    private RadioButton mIdBt7;
    private RadioButton mIdBt8;
    private RadioGroup mIdGroup2;
    private ImageView mIdFloatmenuImg;
    private SeekBar mIdFloatmenuSeekbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_float_setting);
        initView();
        initTitle();
        setData();
    }

    private void setData() {
        // Buttons 1 to 4 are wired with mIdGroup2 and buttons 5 to 8 with mIdGroup1; that group is
        // the one cleared after a colour is picked. Every call passes the same preview image as
        // img.
        setCheck(mIdBt1, mIdGroup2, 1, mIdFloatmenuImg);
        setCheck(mIdBt2, mIdGroup2, 2, mIdFloatmenuImg);
        setCheck(mIdBt3, mIdGroup2, 3, mIdFloatmenuImg);
        setCheck(mIdBt4, mIdGroup2, 4, mIdFloatmenuImg);
        setCheck(mIdBt5, mIdGroup1, 5, mIdFloatmenuImg);
        setCheck(mIdBt6, mIdGroup1, 6, mIdFloatmenuImg);
        setCheck(mIdBt7, mIdGroup1, 7, mIdFloatmenuImg);
        setCheck(mIdBt8, mIdGroup1, 8, mIdFloatmenuImg);

        mIdFloatmenuSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


                // The progress value goes to updateSize unscaled, and fromUser is not checked. So
                // the setProgress call in showData also lands here whenever it changes the bar's
                // value.
                YYFloatButton.updateSize(MyApp.getContext(), progress);


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void initTitle() {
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

    @Override
    public void onResume() {
        // Reloading on every resume, not only in onCreate, keeps the controls in step with
        // settings changed while this screen was in the background.
        super.onResume();
        showData();
    }

    /**
     * Sets the preview tint and the three switches from stored values. setChecked is not a click,
     * so this does not run onClick and writes nothing back.
     */
    private void showData() {

        setColor(mIdFloatmenuImg);


        mIdNoticSwitch.setChecked(DataUtil.getTopNoticFloat(MyApp.getContext()));
        mIdOldSwitch.setChecked(YYFloatButton.getFloatMode(MyApp.getContext()));
        mIdJumpSwitch.setChecked(FloatUtil.getFloatJump(MyApp.getContext()));

        int size = YYFloatButton.getFloatViewSize(MyApp.getContext());

        // The stored size is used directly as seek bar progress, and SeekBar clamps a value
        // outside its range.
        mIdFloatmenuSeekbar.setProgress(size);
    }

    /**
     * When rb becomes checked, the listener vibrates, stores position as the new colour code,
     * repaints the preview and then clears group, so the radio selection does not persist.
     */
    private void setCheck(RadioButton rb, final RadioGroup group, final int position, final ImageView img) {
        rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isC) {
                // Unchecked events are ignored, including any caused by clearCheck below, so only
                // a fresh selection changes the colour.
                if (isC) {

                    ClickUtils.onlyVibrate(MyApp.getContext());

                    // The code is saved first because setColor reads it back from YYFloatButton
                    // instead of taking it as an argument.
                    YYFloatButton.changeColor(MyApp.getContext(), position);
                    setColor(mIdFloatmenuImg);
                    setColor(img);
                    group.clearCheck();
                }
            }
        });
    }

    /**
     * Reads the stored colour code and tints img with the matching resource; for example, code 3
     * gives R.color.fcolor3. A code outside 1 to 8 matches no case and leaves the current filter
     * as it is.
     */
    private void setColor(ImageView img) {
        int color = YYFloatButton.getFloatViewColor(MyApp.getContext());
        switch (color) {
            case 1:
                img.setColorFilter(getResources().getColor(R.color.fcolor1));
                break;
            case 2:
                img.setColorFilter(getResources().getColor(R.color.fcolor2));
                break;
            case 3:
                img.setColorFilter(getResources().getColor(R.color.fcolor3));
                break;
            case 4:
                img.setColorFilter(getResources().getColor(R.color.fcolor4));
                break;
            case 5:
                img.setColorFilter(getResources().getColor(R.color.fcolor5));
                break;
            case 6:
                img.setColorFilter(getResources().getColor(R.color.fcolor6));
                break;
            case 7:
                img.setColorFilter(getResources().getColor(R.color.fcolor7));
                break;
            case 8:
                img.setColorFilter(getResources().getColor(R.color.translate));
                break;
        }
    }


    /**
     * With add true, inserts a notice row keyed "6002"; with add false, deletes the row with that
     * key. Either way it then posts a NoticChangeBean so subscribers to that event learn the
     * notices changed.
     */
    private void floatNotic(boolean add) {
        if (add) {
            NoticBeanSqlUtil.getInstance().add(new NoticBean(null, "6002", 6002, "悬浮菜单", "float", "", true));
        } else {
            NoticBeanSqlUtil.getInstance().delByID("6002");
        }

        EventBus.getDefault().post(new NoticChangeBean(""));
    }

    private void initView() {
        mIdTitleBar = (AlnonixTitleBar) findViewById(R.id.id_title_bar);
        mIdOldSwitch = (SwitchCompat) findViewById(R.id.id_old_switch);
        mIdOldLayout = (RelativeLayout) findViewById(R.id.id_old_layout);
        mIdNoticSwitch = (SwitchCompat) findViewById(R.id.id_notic_switch);
        mIdNoticLayout = (RelativeLayout) findViewById(R.id.id_notic_layout);
        mIdJumpSwitch = (SwitchCompat) findViewById(R.id.id_jump_switch);
        mIdJumpLayout = (RelativeLayout) findViewById(R.id.id_jump_layout);
        mIdFloatColorLayout = (RelativeLayout) findViewById(R.id.id_float_color_layout);
        mIdBt1 = (RadioButton) findViewById(R.id.id_bt1);
        mIdBt2 = (RadioButton) findViewById(R.id.id_bt2);
        mIdBt3 = (RadioButton) findViewById(R.id.id_bt3);
        mIdBt4 = (RadioButton) findViewById(R.id.id_bt4);
        mIdGroup1 = (RadioGroup) findViewById(R.id.id_group1);
        mIdBt5 = (RadioButton) findViewById(R.id.id_bt5);
        mIdBt6 = (RadioButton) findViewById(R.id.id_bt6);
        mIdBt7 = (RadioButton) findViewById(R.id.id_bt7);
        mIdBt8 = (RadioButton) findViewById(R.id.id_bt8);
        mIdGroup2 = (RadioGroup) findViewById(R.id.id_group2);
        mIdFloatmenuImg = (ImageView) findViewById(R.id.id_floatmenu_img);
        mIdFloatmenuSeekbar = (SeekBar) findViewById(R.id.id_floatmenu_seekbar);

        // The switches and rows all share this activity as their click listener, and onClick tells
        // them apart by view id.
        mIdOldSwitch.setOnClickListener(this);
        mIdOldLayout.setOnClickListener(this);
        mIdNoticSwitch.setOnClickListener(this);
        mIdNoticLayout.setOnClickListener(this);
        mIdJumpSwitch.setOnClickListener(this);
        mIdJumpLayout.setOnClickListener(this);
        mIdFloatColorLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // A SwitchCompat flips its checked state before its click listener runs. So isChecked
            // here is already the new value and is written straight to storage.
            case R.id.id_old_switch:

                if (mIdOldSwitch.isChecked()) {
                    YYFloatButton.setFloatMode(MyApp.getContext(), true);
                } else {
                    YYFloatButton.setFloatMode(MyApp.getContext(), false);
                }

                break;
            case R.id.id_old_layout:

                // A row tap does not change the switch, so this branch flips it by hand and stores
                // the result. For example, with the switch on, a row tap turns it off and passes
                // false to setFloatMode.
                if (mIdOldSwitch.isChecked()) {
                    mIdOldSwitch.setChecked(false);
                    YYFloatButton.setFloatMode(MyApp.getContext(), false);
                } else {
                    mIdOldSwitch.setChecked(true);
                    YYFloatButton.setFloatMode(MyApp.getContext(), true);
                }

                break;
            case R.id.id_notic_switch:

                // Besides saving the flag, the notification toggle adds or removes the notice row
                // through floatNotic, so the flag and the database change together.
                if (mIdNoticSwitch.isChecked()) {
                    DataUtil.setTopNoticFloat(MyApp.getContext(), true);
                    floatNotic(true);
                } else {
                    DataUtil.setTopNoticFloat(MyApp.getContext(), false);
                    floatNotic(false);
                }

                break;
            case R.id.id_notic_layout:

                if (mIdNoticSwitch.isChecked()) {
                    mIdNoticSwitch.setChecked(false);
                    DataUtil.setTopNoticFloat(MyApp.getContext(), false);
                    floatNotic(false);
                } else {
                    mIdNoticSwitch.setChecked(true);
                    DataUtil.setTopNoticFloat(MyApp.getContext(), true);
                    floatNotic(true);
                }

                break;
            case R.id.id_jump_switch:

                if (mIdJumpSwitch.isChecked()) {
                    FloatUtil.setFloatJump(MyApp.getContext(), true);
                } else {
                    FloatUtil.setFloatJump(MyApp.getContext(), false);
                }

                break;
            case R.id.id_jump_layout:

                if (mIdJumpSwitch.isChecked()) {
                    mIdJumpSwitch.setChecked(false);
                    FloatUtil.setFloatJump(MyApp.getContext(), false);
                } else {
                    mIdJumpSwitch.setChecked(true);
                    FloatUtil.setFloatJump(MyApp.getContext(), true);
                }

                break;


        }
    }

}

/*
 * Presents the execution settings as rows: eight on/off switches, a number entry for image
 * similarity, a bottom menu for the execution tip style, and two rows that open system settings
 * pages. Saved values are read once in onCreate and put into the views before any listener exists.
 * After that, clicking a row toggles its switch, and every switch change goes through
 * onCheckedChanged, which writes the new value at once. The shake switch also adds or removes a
 * stored notification record and posts an EventBus event.
 */
package com.alnonix.autotool.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.SwitchCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alnonix.autotool.Bean.NoticChangeBean;
import com.alnonix.autotool.Bean.SQL.NoticBean;
import com.alnonix.autotool.Bean.SQL.NoticBeanSqlUtil;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.DataUtil;
import com.alnonix.autotool.Util.EditDialogUtil;
import com.alnonix.autotool.Util.MathUtils;
import com.alnonix.autotool.Util.ToastUtil;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.YYSDK;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.yhao.floatwindow.FloatUtil;

import org.greenrobot.eventbus.EventBus;
import org.opencv.OpenCVSDK;

/**
 * 自动化设置：执行时用到的各项设置，忽略电池优化，以及前台保活通知的入口（通知栏保活跳转到本应用的通知设置）
 */
public class AutoSettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    //执行提示样式，下标加1为保存的值，与DoAutoService的1到4对应
    private static final String[] TOP_TIPS = {"普通提示", "简短提示", "带控制按钮", "暂停悬浮窗"};
    private AlnonixTitleBar mIdTitleBar;
    private SwitchCompat mIdMsSwitch;
    private SwitchCompat mIdDelayUnitSwitch;
    private SwitchCompat mIdHideFloatSwitch;
    private SwitchCompat mIdClickViewSwitch;
    private SwitchCompat mIdCloseToastSwitch;
    private SwitchCompat mIdAutoNoticSwitch;
    private SwitchCompat mIdLockStopSwitch;
    private SwitchCompat mIdShakeSwitch;
    private TextView mIdPicLike;
    private TextView mIdTopTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_setting);
        // initView must run before showAllData, which reads the fields it assigns; if the order
        // were reversed, the switches would still be null.
        initView();
        showAllData();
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
     * 先显示保存的值再设置监听，显示时不会写回
     */
    private void showAllData() {
        mIdMsSwitch.setChecked(FloatUtil.getAutoMs(this));
        mIdDelayUnitSwitch.setChecked(ActionAsSDK.getDelayUnitMs(this));
        mIdHideFloatSwitch.setChecked(FloatUtil.getHideFloat(this));
        mIdClickViewSwitch.setChecked(FloatUtil.getClickView(this));
        mIdCloseToastSwitch.setChecked(ActionAsSDK.getCloseAllToast(this));
        mIdAutoNoticSwitch.setChecked(ActionAsSDK.getCreateAutoNotic(this));
        mIdLockStopSwitch.setChecked(FloatUtil.getLockStop(this));
        mIdShakeSwitch.setChecked(DataUtil.getShakeShowNotic(this));
        mIdPicLike.setText(OpenCVSDK.getInstance().getPicLike(this) + "%");
        // getTopTip must return 1 to 4: a stored 3 shows TOP_TIPS[2], 带控制按钮, while 0 or 5 would
        // throw ArrayIndexOutOfBoundsException.
        mIdTopTip.setText(TOP_TIPS[FloatUtil.getTopTip(this) - 1]);
        // Every switch that onCheckedChanged handles must be in this array; a switch left out
        // would still toggle on screen but its change would never be saved.
        for (SwitchCompat switchCompat : new SwitchCompat[]{mIdMsSwitch, mIdDelayUnitSwitch, mIdHideFloatSwitch, mIdClickViewSwitch,
                mIdCloseToastSwitch, mIdAutoNoticSwitch, mIdLockStopSwitch, mIdShakeSwitch}) {
            switchCompat.setOnCheckedChangeListener(this);
        }
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdMsSwitch = findViewById(R.id.id_ms_switch);
        mIdDelayUnitSwitch = findViewById(R.id.id_delay_unit_switch);
        mIdHideFloatSwitch = findViewById(R.id.id_hide_float_switch);
        mIdClickViewSwitch = findViewById(R.id.id_click_view_switch);
        mIdCloseToastSwitch = findViewById(R.id.id_close_toast_switch);
        mIdAutoNoticSwitch = findViewById(R.id.id_auto_notic_switch);
        mIdLockStopSwitch = findViewById(R.id.id_lock_stop_switch);
        mIdShakeSwitch = findViewById(R.id.id_shake_switch);
        mIdPicLike = findViewById(R.id.id_pic_like);
        mIdTopTip = findViewById(R.id.id_top_tip);
        // Each row id here must also have a case in onClick; the eight switch rows toggle, and the
        // other four open a dialog, a menu or a system settings page.
        int[] layouts = {R.id.id_ms_layout, R.id.id_delay_unit_layout, R.id.id_pic_like_layout, R.id.id_hide_float_layout,
                R.id.id_top_tip_layout, R.id.id_click_view_layout, R.id.id_close_toast_layout, R.id.id_auto_notic_layout,
                R.id.id_lock_stop_layout, R.id.id_shake_layout, R.id.id_battery_layout, R.id.id_notic_layout};
        for (int id : layouts) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * 点击整行时切换它的开关，由onCheckedChanged保存
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_ms_layout:
                mIdMsSwitch.toggle();
                break;
            case R.id.id_delay_unit_layout:
                mIdDelayUnitSwitch.toggle();
                break;
            case R.id.id_hide_float_layout:
                mIdHideFloatSwitch.toggle();
                break;
            case R.id.id_click_view_layout:
                mIdClickViewSwitch.toggle();
                break;
            case R.id.id_close_toast_layout:
                mIdCloseToastSwitch.toggle();
                break;
            case R.id.id_auto_notic_layout:
                mIdAutoNoticSwitch.toggle();
                break;
            case R.id.id_lock_stop_layout:
                mIdLockStopSwitch.toggle();
                break;
            case R.id.id_shake_layout:
                mIdShakeSwitch.toggle();
                break;
            // Unlike the switch rows, this row saves directly from the dialog callback instead of
            // going through onCheckedChanged.
            case R.id.id_pic_like_layout:
                EditDialogUtil.getInstance().edit(this, InputType.TYPE_CLASS_NUMBER, "设置图片相似度", "请输入相似度（0-100）",
                        OpenCVSDK.getInstance().getPicLike(this) + "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String value) {
                                int picLike = MathUtils.parseInt(value);
                                // For input 85 the value is saved and the label shows 85%; for
                                // 150, or an empty entry, a warning appears and the saved value
                                // stays as it was.
                                if (TextUtils.isEmpty(value) || picLike > 100) {
                                    ToastUtil.warning("请输入0到100之间的数字！");
                                    return;
                                }
                                OpenCVSDK.getInstance().setPicLike(AutoSettingActivity.this, picLike);
                                mIdPicLike.setText(picLike + "%");
                            }
                        });
                break;
            case R.id.id_top_tip_layout:
                YYSDK.getInstance().showBottomListMenu(this, "执行提示样式", TOP_TIPS, new OnSelectListener() {
                    @Override
                    public void onSelect(int i, String name) {
                        // onSelect gives a zero-based position, so picking the fourth item, 暂停悬浮窗,
                        // stores 4, matching the minus one in showAllData.
                        FloatUtil.setTopTip(AutoSettingActivity.this, i + 1);
                        mIdTopTip.setText(name);
                    }
                });
                break;
            case R.id.id_battery_layout:
                // startActivity throws when no installed app handles the intent; the catch keeps
                // the screen open, and the row then does nothing.
                try {
                    startActivity(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + getPackageName())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.id_notic_layout:
                Intent intent;
                // From Android 8.0 (API 26) the app's notification settings screen can be opened
                // directly with EXTRA_APP_PACKAGE; older versions fall back to the app details
                // page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                } else {
                    intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                }
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs both when the user taps a switch and when a row click calls toggle, so each change
        // is written once, right away, with no separate save step.
        switch (buttonView.getId()) {
            case R.id.id_ms_switch:
                FloatUtil.setAutoMs(this, isChecked);
                break;
            case R.id.id_delay_unit_switch:
                ActionAsSDK.setDelayUnitMs(this, isChecked);
                break;
            case R.id.id_hide_float_switch:
                FloatUtil.setHideFloat(this, isChecked);
                break;
            case R.id.id_click_view_switch:
                FloatUtil.setClickView(this, isChecked);
                break;
            case R.id.id_close_toast_switch:
                ActionAsSDK.setCloseAllToast(this, isChecked);
                break;
            case R.id.id_auto_notic_switch:
                ActionAsSDK.setCreateAutoNotic(this, isChecked);
                break;
            case R.id.id_lock_stop_switch:
                FloatUtil.setLockStop(this, isChecked);
                break;
            case R.id.id_shake_switch:
                DataUtil.setShakeShowNotic(this, isChecked);
                // The flag is saved first and then the notification record is updated, so the two
                // change together on each toggle.
                shakeNotic(isChecked);
                break;
        }
    }

    /**
     * 摇一摇通知与FloatService里关闭时一致，使用6004
     */
    private void shakeNotic(boolean isShow) {
        if (isShow) {
            // Adding and deleting both use the same ID string, so turning the switch off removes
            // the record that was added when it was turned on.
            NoticBeanSqlUtil.getInstance().add(new NoticBean(null, "6004", 6004, "摇一摇", "shake", "", true));
        } else {
            NoticBeanSqlUtil.getInstance().delByID("6004");
        }
        // Posted after both branches, so any NoticChangeBean subscriber hears of the change
        // whether the record was added or removed.
        EventBus.getDefault().post(new NoticChangeBean(""));
    }
}

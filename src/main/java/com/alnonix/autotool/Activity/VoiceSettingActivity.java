/*
 * Shows the voice settings screen, with two on/off options (wake-up and a notification entry) plus
 * a voice settings button and a key binding guide. Each option can be changed by tapping its
 * switch or the row around it, and both paths store the new value through VoiceData and announce
 * it on the EventBus. The notification option also adds or removes a database record through
 * wakeNotic. onResume reloads both switches from VoiceData, so the stored values decide what the
 * screen shows.
 */
package com.alnonix.autotool.Activity;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnonix.autotool.Bean.EvenWakeUpBean;
import com.alnonix.autotool.Bean.NoticChangeBean;
import com.alnonix.autotool.Bean.SQL.NoticBean;
import com.alnonix.autotool.Bean.SQL.NoticBeanSqlUtil;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.LayoutDialogUtil;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.yideng168.voicelibrary.VoiceData;
import com.yideng168.voicelibrary.VoiceSDK;
import com.zhy.android.percent.support.PercentRelativeLayout;

import org.greenrobot.eventbus.EventBus;

public class VoiceSettingActivity extends BaseActivity {

    /**
     * Fields are package-visible because the binder assigns them directly.
     */
    @Bind(R.id.id_yideng168_title_bar)
    AlnonixTitleBar mIdYideng168TitleBar;
    @Bind(R.id.id_wake_up_text)
    TextView mIdWakeUpText;
    @Bind(R.id.id_wake_up_switch)
    SwitchCompat mIdWakeUpSwitch;
    @Bind(R.id.id_wake_up_layout)
    PercentRelativeLayout mIdWakeUpLayout;
    @Bind(R.id.id_notic)
    SwitchCompat mIdNotic;
    @Bind(R.id.id_notic_layout)
    PercentRelativeLayout mIdNoticLayout;
    @Bind(R.id.id_bt_voice)
    PercentRelativeLayout mIdBtVoice;
    @Bind(R.id.id_key_enter)
    ImageView mIdKeyEnter;
    @Bind(R.id.id_key_layout)
    PercentRelativeLayout mIdKeyLayout;
    @Bind(R.id.id_tip01)
    TextView mIdTip01;
    @Bind(R.id.id_tip02)
    TextView mIdTip02;
    @Bind(R.id.id_tip03)
    TextView mIdTip03;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the required view lookups fail.
        setContentView(R.layout.activity_voice_setting);
        ButterKnife.bind(this);
        // Runs after binding because it writes into the bound text views and title bar.
        initView();
    }

    private String mStopAutoValue;

    private void initView() {
        // Appends HTML to the string resource so Html.fromHtml can render the parts inside font
        // tags in the highlight color #2997CC.
        String wat = getString(R.string.wat) +"<font color='#2997CC'>您好小R</font>”、“<font color='#2997CC'>小R你好</font>”、“<font color='#2997CC'>小R小R</font>”";
        mIdWakeUpText.setText(Html.fromHtml(wat));

        // Each tip uses the same pattern: a plain prefix followed by a phrase in the highlight
        // color.
        mIdTip01.setText(Html.fromHtml("您好小R：“<font color='#2997CC'>播放音乐</font>"));
        mIdTip02.setText(Html.fromHtml("小R你好：“<font color='#2997CC'>帮我打卡</font>"));
        mIdTip03.setText(Html.fromHtml("小R小R：“<font color='#2997CC'>打开朋友圈</font>"));
        
        
        
        // Only the back action does anything; menu and title clicks are left empty.
        mIdYideng168TitleBar.setOnItemClickListener(new AlnonixTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    @OnClick({R.id.id_wake_up_switch, R.id.id_wake_up_layout, R.id.id_notic, R.id.id_notic_layout, R.id.id_bt_voice, R.id.id_key_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A tapped CompoundButton toggles itself before its click listener runs, so isChecked
            // already holds the new value. Example: tapping an unchecked switch reads true, stores
            // true and posts "start".
            case R.id.id_wake_up_switch:
                if (mIdWakeUpSwitch.isChecked()) {

                    VoiceData.setAutoWakeUp(VoiceSettingActivity.this,true);
                    EventBus.getDefault().post(new EvenWakeUpBean("start"));
                } else {

                    VoiceData.setAutoWakeUp(VoiceSettingActivity.this,false);
                    EventBus.getDefault().post(new EvenWakeUpBean("stop"));
                }
                break;
            // A row tap does not toggle the switch, so the code flips it itself and stores the
            // opposite of the old state. Example: switch checked → set unchecked, store false,
            // post "stop".
            case R.id.id_wake_up_layout:
                if (mIdWakeUpSwitch.isChecked()) {
                    mIdWakeUpSwitch.setChecked(false);
                    VoiceData.setAutoWakeUp(VoiceSettingActivity.this,false);
                    EventBus.getDefault().post(new EvenWakeUpBean("stop"));
                } else {
                    mIdWakeUpSwitch.setChecked(true);
                    VoiceData.setAutoWakeUp(VoiceSettingActivity.this,true);
                    EventBus.getDefault().post(new EvenWakeUpBean("start"));
                }
                break;
            // Same pattern as the wake-up switch, plus wakeNotic to keep the database record in
            // step with the stored flag.
            case R.id.id_notic:
                if (mIdNotic.isChecked()) {
                    VoiceData.setTopNoticVoice(VoiceSettingActivity.this, true);
                    wakeNotic(true);
                } else {
                    VoiceData.setTopNoticVoice(VoiceSettingActivity.this, false);
                    wakeNotic(false);
                }
                break;
            // Row counterpart of the notification switch; it flips the switch manually because a
            // row tap leaves the switch unchanged.
            case R.id.id_notic_layout:
                if (mIdNotic.isChecked()) {
                    mIdNotic.setChecked(false);
                    VoiceData.setTopNoticVoice(VoiceSettingActivity.this, false);
                    wakeNotic(false);
                } else {
                    mIdNotic.setChecked(true);
                    VoiceData.setTopNoticVoice(VoiceSettingActivity.this, true);
                    wakeNotic(true);
                }
                break;
            // Hands off to the voice library's own settings with this activity as context.
            case R.id.id_bt_voice:
                VoiceSDK.getInstance().setting(VoiceSettingActivity.this);
                break;
            case R.id.id_key_layout:
                // Shows the binding guide; the result callback ignores which button was pressed,
                // so nothing is stored.
                LayoutDialogUtil.showSureDialog(VoiceSettingActivity.this,
                        "绑定指引",
                        "请按以下步骤绑定快捷键：\n\n" +
                                "绑定——快捷工具——语音唤醒\n\n",
                        true, true, "取消", "我已了解",
                        new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean result) {

                            }
                        }, false);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads both flags on every resume, including the first one after onCreate and the
        // return from the voice library's settings, so the switches match the stored values.
        mIdWakeUpSwitch.setChecked(VoiceData.getAutoWakeUp(VoiceSettingActivity.this));
        mIdNotic.setChecked(VoiceData.getTopNoticVoice(VoiceSettingActivity.this));
    }

    /**
     * The add and the delete use the same "6001" id string, so the delete removes only the record
     * this method adds.
     */
    private void wakeNotic(boolean isWake){
        if (isWake){
            NoticBeanSqlUtil.getInstance().add(new NoticBean(null,"6001",6001,"语音唤醒","wake","",true));
        }else {
            NoticBeanSqlUtil.getInstance().delByID("6001");
        }
        // Posted in both branches so any subscriber reloads its notification list after the record
        // changes.
        EventBus.getDefault().post(new NoticChangeBean(""));
    }

}

/*
 * Shows a checklist of four permissions and lets the user open the screen that grants each one.
 * onCreate binds the views through initView, wires the title bar's back button to finish(), and
 * shows the background-popup row only on phones whose PhoneUtil.getPhoneCompany() reports
 * "xiaomi". onResume runs all four checks again each time the screen comes to the front, so coming
 * back from a settings page refreshes the rows. onClick sends each row's button to a dialog or a
 * system settings page.
 */
package com.alnonix.autotool.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.LayoutDialogUtil;
import com.alnonix.autotool.Util.NoticUtil;
import com.alnonix.autotool.Util.PhoneUtil;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;

public class PermissionActivity extends AppCompatActivity implements View.OnClickListener{


    private Intent mIntent;
    /**
     * Each permission row uses four views: a granted icon, a missing icon, a label and an action
     * button. onResume shows the granted icon and the label when the permission is held, and shows
     * the missing icon and the button when it is not.
     */
    private ImageView mIdAsYes;
    private ImageView mIdAsNo;
    private TextView mIdAs;
    private ImageView mIdFloatYes;
    private ImageView mIdFloatNo;
    private TextView mIdFloat;
    private TextView mIdAsBt;
    private TextView mIdFloatBt;
    private ImageView mIdXiaomiYes;
    private ImageView mIdXiaomiNo;
    private TextView mIdXiaomi;
    private TextView mIdXiaomiBt;
    private AlnonixTitleBar mIdYideng168TitleBar;
    private LinearLayout mIdXiaomiLayout;
    private View mIdXiaomiLayoutLine;
    private ImageView mIdNoticYes;
    private ImageView mIdNoticNo;
    private TextView mIdNotic;
    private TextView mIdNoticBt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        // initView must run first, because the title bar field used on the next line is only
        // assigned there.
        initView();
        mIdYideng168TitleBar.setOnItemClickListener(new AlnonixTitleBar.onItemClickListener() {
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

        // The background-popup row and its divider are hidden on other brands. The comparison is
        // exact and case-sensitive, so any other spelling also hides the row.
        if (PhoneUtil.getPhoneCompany().equals("xiaomi")) {
            mIdXiaomiLayout.setVisibility(View.VISIBLE);
            mIdXiaomiLayoutLine.setVisibility(View.VISIBLE);
        } else {
            mIdXiaomiLayout.setVisibility(View.GONE);
            mIdXiaomiLayoutLine.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean asFlag = false;
        // The checks run on every resume rather than once in onCreate, so a permission granted in
        // a settings page shows as granted once the user comes back.
        asFlag = ActionAsSDK.getInstance().checkAs(MyApp.getContext());
        boolean opFlag = false;
        opFlag = YYPerUtils.hasOp();
        boolean bgFlag = false;
        // The background-popup state is checked even on brands where its row is hidden.
        bgFlag = YYPerUtils.hasBgOp();
        boolean noticFlag = false;
        noticFlag = NoticUtil.notificationListenerEnable(MyApp.getContext());
        // For each row the granted pair and the missing pair take opposite visibility, so only one
        // pair is shown. For example, when asFlag is false, mIdAsNo and mIdAsBt are shown and the
        // other two views are hidden.
        mIdAsYes.setVisibility(asFlag == true ? View.VISIBLE : View.GONE);
        mIdAs.setVisibility(asFlag == true ? View.VISIBLE : View.GONE);
        mIdAsNo.setVisibility(asFlag == false ? View.VISIBLE : View.GONE);
        mIdAsBt.setVisibility(asFlag == false ? View.VISIBLE : View.GONE);

        mIdFloatYes.setVisibility(opFlag == true ? View.VISIBLE : View.GONE);
        mIdFloat.setVisibility(opFlag == true ? View.VISIBLE : View.GONE);
        mIdFloatNo.setVisibility(opFlag == false ? View.VISIBLE : View.GONE);
        mIdFloatBt.setVisibility(opFlag == false ? View.VISIBLE : View.GONE);

        mIdXiaomiYes.setVisibility(bgFlag == true ? View.VISIBLE : View.GONE);
        mIdXiaomi.setVisibility(bgFlag == true ? View.VISIBLE : View.GONE);
        mIdXiaomiNo.setVisibility(bgFlag == false ? View.VISIBLE : View.GONE);
        mIdXiaomiBt.setVisibility(bgFlag == false ? View.VISIBLE : View.GONE);

        mIdNoticYes.setVisibility(noticFlag == true ? View.VISIBLE : View.GONE);
        mIdNotic.setVisibility(noticFlag == true ? View.VISIBLE : View.GONE);
        mIdNoticNo.setVisibility(noticFlag == false ? View.VISIBLE : View.GONE);
        mIdNoticBt.setVisibility(noticFlag == false ? View.VISIBLE : View.GONE);
    }


    private void initView() {
        mIdAsYes = (ImageView) findViewById(R.id.id_as_yes);
        mIdAsNo = (ImageView) findViewById(R.id.id_as_no);
        mIdAs = (TextView) findViewById(R.id.id_as);
        mIdAsBt = (TextView) findViewById(R.id.id_as_bt);
        mIdFloatYes = (ImageView) findViewById(R.id.id_float_yes);
        mIdFloatNo = (ImageView) findViewById(R.id.id_float_no);
        mIdFloat = (TextView) findViewById(R.id.id_float);
        mIdFloatBt = (TextView) findViewById(R.id.id_float_bt);
        mIdXiaomiYes = (ImageView) findViewById(R.id.id_xiaomi_yes);
        mIdXiaomiNo = (ImageView) findViewById(R.id.id_xiaomi_no);
        mIdXiaomi = (TextView) findViewById(R.id.id_xiaomi);
        mIdXiaomiBt = (TextView) findViewById(R.id.id_xiaomi_bt);
        mIdXiaomiLayout = (LinearLayout) findViewById(R.id.id_xiaomi_layout);
        mIdXiaomiLayoutLine = findViewById(R.id.id_xiaomi_layout_line);
        mIdNoticYes = (ImageView) findViewById(R.id.id_notic_yes);
        mIdNoticNo = (ImageView) findViewById(R.id.id_notic_no);
        mIdNotic = (TextView) findViewById(R.id.id_notic);
        mIdNoticBt = (TextView) findViewById(R.id.id_notic_bt);


        mIdAsBt.setOnClickListener(this);
        mIdFloatBt.setOnClickListener(this);
        mIdXiaomiBt.setOnClickListener(this);
        // The notification label is clickable as well, and it is the view left visible once access
        // is granted, so that setting can still be opened from a granted row.
        mIdNotic.setOnClickListener(this);
        mIdNoticBt.setOnClickListener(this);


        mIdYideng168TitleBar = (AlnonixTitleBar) findViewById(R.id.id_yideng168_title_bar);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_as_bt:
                // Hands off to LayoutDialogUtil.showAsTipDialog with this activity as the host.
                // The row's state changes on screen only when onResume runs again.
                LayoutDialogUtil.showAsTipDialog(this);
                break;
            case R.id.id_notic:
            case R.id.id_notic_bt:
                // Opens the notification access setting with the application context rather than
                // this activity.
                NoticUtil.gotoNotificationAccessSetting(MyApp.getContext());
                break;
            case R.id.id_float_bt:
                ActionNormalSDK.getInstance().gotoFloatSetting(this);
                break;
            case R.id.id_xiaomi_bt:
                // Shows the steps for allowing background popups from the app details page, with
                // cancel and go buttons. Only a true result from the listener opens the app's own
                // settings page; a false result leaves this screen as it is.
                LayoutDialogUtil.showSureDialog(this
                        , "操作步骤"
                        , "请按以下步骤开启:\n\n" +
                                "应用详情>权限管理>后台弹出界面>点击允许\n\n"
                        , true
                        , false
                        , "取消"
                        , "前往开启"
                        , new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean b) {
                                if (b) {
                                    ActionNormalSDK.getInstance().gotoSelfSetting(PermissionActivity.this);
                                }
                            }
                        });
                break;
        }
    }



}

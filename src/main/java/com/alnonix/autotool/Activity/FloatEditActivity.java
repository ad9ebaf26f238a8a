/*
 * Lets the user view, choose or clear the action bound to one gesture or key, identified by the
 * actionFlag extra. Choosing swaps AutoUtils.mActionBeanList for an empty list and shows the
 * action float window and a choice dialog. When a ResumeActivityBean event arrives, the last
 * action added to that list is saved as JSON under the flag, and the original list is put back.
 * The binding is re-read in onResume, so the screen reflects changes made while it was in the
 * background.
 */
package com.alnonix.autotool.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Auto.AutoUtils;
import com.alnonix.autotool.Bean.InitFloatBean;
import com.alnonix.autotool.Bean.ResumeActivityBean;
import com.alnonix.autotool.Bean.SQL.ActionBean;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.Constants;
import com.alnonix.autotool.Util.DataUtil;
import com.alnonix.autotool.Util.FloatManager;
import com.alnonix.autotool.Util.ToastUtil;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.google.gson.Gson;
import com.limot.mylibrary.ArrayGson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定动作：actionFlag为悬浮球手势或按键的绑定类型，在动作选择中选中的动作保存到DataUtil.setDirectData，
 * 由BindActionUtil.resloveAction执行
 */
public class FloatEditActivity extends BaseActivity implements View.OnClickListener {

    private AlnonixTitleBar mIdTitleBar;
    private ImageView mIdImg;
    private TextView mIdName;
    private TextView mIdValue;
    private TextView mIdChose;
    private TextView mIdClear;

    /**
     * Key under which DataUtil stores the binding; it also selects the title and icon from
     * Constants.BindFloatEnum.
     */
    private String mActionFlag;
    //正在选择动作
    private boolean mIsChose;
    //编辑界面的动作列表，选择结束后还原
    private List<ActionBean> mOldActionBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_float_edit);
        mActionFlag = getIntent().getStringExtra("actionFlag");
        initView();
        // Registered here and unregistered only in onDestroy, so choice results still arrive while
        // another window is in front of this screen.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        mIdTitleBar = (AlnonixTitleBar) findViewById(R.id.id_title_bar);
        mIdImg = (ImageView) findViewById(R.id.id_img);
        mIdName = (TextView) findViewById(R.id.id_name);
        mIdValue = (TextView) findViewById(R.id.id_value);
        mIdChose = (TextView) findViewById(R.id.id_chose);
        mIdClear = (TextView) findViewById(R.id.id_clear);
        mIdChose.setOnClickListener(this);
        mIdClear.setOnClickListener(this);

        // Sets a fallback name first, 摇一摇 for shake and otherwise the raw flag; a matching
        // BindFloatEnum entry then replaces the name and sets the icon.
        mIdName.setText("shake".equals(mActionFlag) ? "摇一摇" : mActionFlag);
        for (Constants.BindFloatEnum bindFloatEnum : Constants.BindFloatEnum.values()) {
            if (bindFloatEnum.getType().equals(mActionFlag)) {
                mIdName.setText(bindFloatEnum.getName());
                mIdImg.setImageResource(bindFloatEnum.getImg());
            }
        }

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
    protected void onResume() {
        super.onResume();
        showData();
    }

    //显示当前绑定的动作
    private void showData() {
        String bindData = DataUtil.getDirectData(this, mActionFlag);
        if (TextUtils.isEmpty(bindData)) {
            mIdValue.setText("暂未配置");
            mIdValue.setTextColor(Color.RED);
            mIdClear.setVisibility(View.GONE);
        } else {
            // The stored JSON is parsed back into an ActionBean only to show its name.
            ActionBean actionBean = new ArrayGson().fromJson(bindData, ActionBean.class);
            mIdValue.setText(actionBean.getActionName());
            mIdValue.setTextColor(getResources().getColor(R.color.colorAccent));
            mIdClear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_chose:
                if (!YYPerUtils.hasOp()) {
                    YYPerUtils.openOp();
                    return;
                }
                //借用编辑界面的动作列表接收选中的动作
                if (!mIsChose) {
                    // The real list is saved only on the first tap; otherwise a second tap during
                    // a choice would save the temporary empty list and lose the original.
                    mOldActionBeanList = AutoUtils.mActionBeanList;
                }
                mIsChose = true;
                AutoUtils.mActionBeanList = new ArrayList<>();
                AutoUtils.insertNum = -1;
                FloatManager.show(InitFloatBean.FloatType.action);
                MyApp.getInstance().showChosDialog();
                break;
            case R.id.id_clear:
                DataUtil.setDirectData(this, mActionFlag, "");
                showData();
                break;
        }
    }

    //动作选择完成
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResumeActivityBean bean) {
        // Events that arrive when no choice is in progress are ignored, leaving the binding
        // unchanged.
        if (!mIsChose) {
            return;
        }
        List<ActionBean> list = AutoUtils.mActionBeanList;
        if (list != null && list.size() > 0) {
            // Only the last action is kept: if three actions were added during the choice, the
            // third becomes the binding; an empty list saves nothing but still ends the choice.
            DataUtil.setDirectData(this, mActionFlag, new Gson().toJson(list.get(list.size() - 1)));
            ToastUtil.success("绑定成功！");
        }
        endChose();
        showData();
    }

    private void endChose() {
        mIsChose = false;
        // Restores the list saved at the start of the choice, so the editor's actions are not
        // lost.
        AutoUtils.mActionBeanList = mOldActionBeanList;
        FloatManager.hide(InitFloatBean.FloatType.action);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // If the screen closes during a choice, the original list is restored and the float window
        // hidden here, because no completion event is handled after unregistering.
        if (mIsChose) {
            endChose();
        }
    }
}

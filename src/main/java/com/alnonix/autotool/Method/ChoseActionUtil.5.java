package com.alnonix.autotool.Method;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.alnonix.autotool.ActionDetailBean.DetailBean;
import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Auto.AutoUtils;
import com.alnonix.autotool.Bean.ItemActionBean;
import com.alnonix.autotool.Bean.SQL.ActionBean;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.DataUtil;
import com.alnonix.autotool.Util.LayoutDialogUtil;
import com.xiaoyi.intentsdklibrary.Bean.VariabelBean;
import com.yhao.floatwindow.FloatUtil;

import java.util.ArrayList;
import java.util.List;

public class ChoseActionUtil {
    private Handler mHandler;
    private Dialog mDialog;
    private String mSearchName;

    private List<VariabelBean> findAllVariable() {
        List<VariabelBean> list = new ArrayList<>();
        for (ActionBean bean : AutoUtils.mActionBeanList) {
            String detail = bean.getDetail();
            // Gson returns null for a null or empty detail string, and those actions are skipped.
            DetailBean detailBean = new Gson().fromJson(detail, DetailBean.class);
            if (detailBean == null) continue;
            String variableName = detailBean.getVariableName();
            String variableType = detailBean.getVariableType();
            if (TextUtils.isEmpty(variableName) || TextUtils.isEmpty(variableType))
                continue;

            // Only these six types are collected; a name that appears in several actions is added
            // once per action.
            switch (variableType) {
                case "vib_set_img":
                case "vib_set_img_xy":
                case "vib_set_text_xy":
                case "vib_set_text_str_android":
                case "vib_set_text_int":
                case "vib_set_text_str":
                    list.add(new VariabelBean(variableName, detailBean.getVariableType(), bean.getActionID()));
                    break;
            }
        }
        return list;
    }
    private void choseElseAction(DetailBean detailBean, ActionBean actionBean, String title) {
        ChoseActionSecondUtil.getInstance().choseSecondActon("(第一层)选择条件不满足后要执行的动作"
                , new ChoseActionSecondUtil.OnChoseActionListener() {
                    @Override
                    public void result(ActionBean actionBean1) {
                        //把结果添加至actionBean
                        detailBean.setElseActionBean(actionBean1);
                        // The detail JSON is rewritten with both branches, and the action is added
                        // only once the else-action is picked. If that prompt yields no result,
                        // nothing is added.
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        AutoUtils.addAction(actionBean);
                    }
                });
    }

    private void choseIfAndElseAction(DetailBean detailBean, ActionBean actionBean, String title) {
        ChoseActionSecondUtil.getInstance().choseSecondActon("(第一层)选择条件满足后要执行的动作"
                , new ChoseActionSecondUtil.OnChoseActionListener() {
                    @Override
                    public void result(ActionBean actionBean1) {
                        //把结果添加至actionBean
                        detailBean.setIFActionBean(actionBean1);

                        if (mHandler == null) {
                            mHandler = new Handler();
                        }
                        // Posting defers the else-action prompt until this callback has returned,
                        // so it opens from a fresh message-loop pass with the if-action already
                        // stored on detailBean. new Handler() binds to the Looper of the thread
                        // running this callback, so that thread must have one.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                choseElseAction(detailBean, actionBean, null);
                            }
                        });
                    }
                });

    }

    /***
     * 得到录制延时单位
     *
     */
    private int getDelayTime(int delay) {
        boolean isMs = FloatUtil.getAutoMs(MyApp.getContext());
        // When getAutoMs is true the value is scaled by 1000 (3 gives 3000); otherwise it is
        // returned unchanged.
        return delay * (isMs ? 1000 : 1);
    }

    private class ActionAdapter extends BaseAdapter {

        List<ItemActionBean> list;

        public ActionAdapter(List<ItemActionBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public void setData(List<ItemActionBean> list, String mSearchName) {
            this.list = list;
            // This writes the outer field, so the highlight applies to every adapter of this
            // instance.
            ChoseActionUtil.this.mSearchName = mSearchName;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored, so each row is inflated anew.
            View view = View.inflate(MyApp.getContext(), R.layout.item_chose_action, null);
            ImageView idIcon = view.findViewById(R.id.id_icon);
            ImageView idImg = view.findViewById(R.id.id_img);
            TextView idName = view.findViewById(R.id.id_name);
            TextView idDetail = view.findViewById(R.id.id_detail);
            final ItemActionBean itemActionBean = list.get(position);
            Drawable appIcon = itemActionBean.getAppIcon();
            if (appIcon == null) {
                idIcon.setVisibility(View.GONE);
                idImg.setVisibility(View.VISIBLE);
                // 代表是图标
                Glide.with(MyApp.getContext()).load(Integer.valueOf(itemActionBean.getActionImg())).into(idImg);
            } else {
                idIcon.setVisibility(View.VISIBLE);
                idImg.setVisibility(View.GONE);
                idIcon.setImageDrawable(appIcon);
            }

            if (TextUtils.isEmpty(mSearchName)) {
                idName.setText(itemActionBean.getActionName());
            } else {
                // Every occurrence of the search text is wrapped in a red font tag; for example
                // "abcb" with "b" becomes a<font…>b</font>c<font…>b</font>.
                idName.setText(Html.fromHtml(itemActionBean.getActionName().replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>")));
            }

            if (TextUtils.isEmpty(itemActionBean.getActionDetail())) {
                idDetail.setVisibility(View.GONE);
            } else {
                idDetail.setVisibility(View.VISIBLE);
                idDetail.setText(itemActionBean.getActionDetail());
            }


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // VIP items close the dialog and never reach clickAction, so mDialog must be
                    // set before any click.
                    if (itemActionBean.isVip() &&
                            !DataUtil.getVip(MyApp.getContext())) {
                        // 非VIP，并且，需要VIP的功能
                        mDialog.dismiss();
                        LayoutDialogUtil.checkVIP(MyApp.getContext());
                        return;
                    }
                    clickAction(itemActionBean);

                }
            });


            return view;
        }
    }


}

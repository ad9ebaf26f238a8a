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

public class ChoseActionFourUtil {

    public interface OnChoseActionListener {
        void result(ActionBean actionBean);
    }

    public interface OnActionListener {
        void result(ActionBean actionBean);
    }

    private class ActionAdapter extends BaseAdapter {

        List<ItemActionBean> list;

        public ActionAdapter(List<ItemActionBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list shows as an empty list.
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(MyApp.getContext(), R.layout.item_chose_action, null);
            ImageView mID_Icon = view.findViewById(R.id.id_icon);
            ImageView mID_Img = view.findViewById(R.id.id_img);
            TextView mID_Name = view.findViewById(R.id.id_name);
            TextView mID_Detail = view.findViewById(R.id.id_detail);
            ItemActionBean itemActionBean = list.get(position);
            Drawable drawable = itemActionBean.getAppIcon();
            // Without an app icon, the action image is loaded with Glide and shown in place of the
            // icon view.
            if (drawable == null) {
                mID_Icon.setVisibility(View.GONE);
                mID_Img.setVisibility(View.VISIBLE);
                Glide.with(MyApp.getContext()).load(itemActionBean.getActionImg()).into(mID_Img);
            } else {
                mID_Icon.setVisibility(View.VISIBLE);
                mID_Img.setVisibility(View.GONE);
                mID_Icon.setImageDrawable(drawable);
            }
            if (TextUtils.isEmpty(mSearchName)) {
                mID_Name.setText(itemActionBean.getActionName());
            } else {
                // Every occurrence of the search key is wrapped in a red font tag, and the name is
                // then parsed as HTML.
                mID_Name.setText(Html.fromHtml(itemActionBean.getActionName().replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>")));
            }
            if (!TextUtils.isEmpty(itemActionBean.getActionDetail())) {
                mID_Detail.setVisibility(View.VISIBLE);
                mID_Detail.setText(itemActionBean.getActionDetail());
            } else {
                mID_Detail.setVisibility(View.GONE);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For a non-VIP user, a VIP item closes the dialog and goes to the VIP check
                    // without calling clickAction.
                    if (itemActionBean.isVip() && !DataUtil.getVip(MyApp.getContext())) {
                        mDialog.dismiss();
                        LayoutDialogUtil.checkVIP(MyApp.getContext());
                        return;
                    }
                    clickAction(itemActionBean);
                }
            });

            return view;
        }


        /**
         * The search key is shared with getView, which reads it to highlight names. Both must be
         * set before the refresh.
         */
        public void setData(List<ItemActionBean> list, String searchKey) {
            this.list = list;
            mSearchName = searchKey;
            notifyDataSetChanged();
        }
    }

    private Handler mHandler;

    private OnChoseActionListener mOnChoseActionListener;
    private Dialog mDialog;
    private String mSearchName;

    /**
     * When the auto-ms setting is on, the delay is scaled by 1000 (3 becomes 3000); otherwise it
     * is returned unchanged. With scaling, values above 2147483 overflow int.
     */
    private int getDelayTime(int delay) {
        int flag = 1;
        if (FloatUtil.getAutoMs(MyApp.getContext())) {
            flag = 1000;
        }
        return delay * flag;
    }

    private void choseElseAction(DetailBean beans, ActionBean actionBean, String name) {
        final DetailBean detailBean = beans;
        final ActionBean mainActionBean = actionBean;
        getInstance().choseSecondActon("\u9009\u62e9\u6761\u4ef6\u90fd\u4e0d\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c", new ChoseActionFourUtil.OnChoseActionListener() {
            @Override
            public void result(ActionBean elseActionBean) {
                try {
                    detailBean.setElseActionBean(elseActionBean);
                    // Only the else branch is set on this path. The detail is re-serialized into
                    // the main action before it is delivered.
                    mainActionBean.setDetail(new Gson().toJson(detailBean));
                    addActionMethod(mainActionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void choseIfAction(final OnActionListener ifOnChoseActionListener) {
        choseSecondActon("\u9009\u62e9\u6761\u4ef6\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c", new ChoseActionFourUtil.OnChoseActionListener() {
            @Override
            public void result(ActionBean ifActionBean) {
                try {
                    // Exceptions thrown by the caller's listener are printed here, not propagated.
                    ifOnChoseActionListener.result(ifActionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void choseIfAndElseAction(DetailBean bean, ActionBean actionBean, String name) {
        final DetailBean detailBean = bean;
        final ActionBean mainActionBean = actionBean;
        choseSecondActon("\u9009\u62e9\u6761\u4ef6\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c", new ChoseActionFourUtil.OnChoseActionListener() {
            @Override
            public void result(ActionBean ifActionBean) {

                // The branch for a met condition is stored first. The detail is serialized only
                // after the second callback also sets the else branch.
                detailBean.setIFActionBean(ifActionBean);
                // Created lazily on first use. It is bound to the looper of the thread that runs
                // this callback.
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                // Posting defers the second selection until this callback has returned, rather
                // than nesting it inside.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        choseSecondActon("\u9009\u62e9\u6761\u4ef6\u4e0d\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c", new ChoseActionFourUtil.OnChoseActionListener() {
                            @Override
                            public void result(ActionBean elseActionBean) {
                                try {
                                    detailBean.setElseActionBean(elseActionBean);
                                    mainActionBean.setDetail(new Gson().toJson(detailBean));
                                    addActionMethod(mainActionBean);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
            }
        });
    }


    /**
     * Dismisses the dialog before delivering the result. The listener is cleared after its first
     * call, so any later result is not delivered a second time.
     */
    private void addActionMethod(ActionBean actionBean) {
        mDialog.dismiss();
        if (mOnChoseActionListener != null) {
            mOnChoseActionListener.result(actionBean);
            mOnChoseActionListener = null;
        }
    }

    /**
     * Scans every action in AutoUtils.mActionBeanList. Details that Gson parses to null are
     * skipped, and so are entries with an empty variable name or type.
     */
    private List<VariabelBean> findAllVariable() {
        List<VariabelBean> list = new ArrayList<>();
        for (ActionBean actionBean : AutoUtils.mActionBeanList) {
            String detail = actionBean.getDetail();
            DetailBean detailBean = new Gson().fromJson(detail, DetailBean.class);
            if (detailBean == null) {
                continue;
            }
            String variableName = detailBean.getVariableName();
            String variabletype = detailBean.getVariableType();
            if (TextUtils.isEmpty(variableName) || TextUtils.isEmpty(variabletype)) {
                continue;
            }
            /** 只收集以下类型的变量 */
            switch (variabletype) {
                case "vib_set_img":
                case "vib_set_img_xy":
                case "vib_set_text_xy":
                case "vib_set_text_str_android":
                case "vib_set_text_int":
                case "vib_set_text_str":
                    list.add(new VariabelBean(variableName, detailBean.getVariableType(), actionBean.getActionID()));
                    break;
            }
        }
        return list;
    }
}

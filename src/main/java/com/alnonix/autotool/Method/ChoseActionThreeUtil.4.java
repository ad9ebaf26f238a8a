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

public class ChoseActionThreeUtil {
    private Dialog mDialog;
    private Handler mHandler;
    private OnChoseActionListener mOnChoseActionListener;
    private String mSearchName;

    //查找所有变量
    private List<VariabelBean> findAllVariable() {

        List<VariabelBean> mVariableList = new ArrayList<>();
        for (ActionBean actionBean : AutoUtils.mActionBeanList) {
            String detail = actionBean.getDetail();
            // Blank or "null" detail JSON gives a null bean, and that action is skipped.
            DetailBean DetailBean = new Gson().fromJson(detail, DetailBean.class);
            if (DetailBean == null) {
                continue;
            }

            String variableName = DetailBean.getVariableName();
            String variableType = DetailBean.getVariableType();

            if (TextUtils.isEmpty(variableName) || TextUtils.isEmpty(variableType)) {
                continue;
            }

            // Only these variable types are collected, and all fall through to the same add. Other
            // types are ignored. Entries are not deduplicated, so two actions with the same name
            // give two entries.
            switch (variableType) {
                case "vib_set_text_str_android":
                case "vib_set_text_str":
                case "vib_set_text_int":

                case "vib_set_img":

                case "vib_set_text_xy":
                case "vib_set_img_xy":
                    mVariableList.add(new VariabelBean(variableName, DetailBean.getVariableType(), actionBean.getActionID()));
                    break;
            }
        }

        return mVariableList;
    }


    //获取延时时间
    private int getDelayTime(int delay) {

        // When FloatUtil.getAutoMs is true the delay is multiplied by 1000, so 3 becomes 3000.
        // Otherwise it is returned unchanged.
        return FloatUtil.getAutoMs(MyApp.getContext()) ? delay * 1000 : delay;

    }

    //提供选择ELSE时候的动作
    private void choseElseAction(final DetailBean detailBean, final ActionBean actionBean, final String dialogTitle) {

        ChoseActionThreeUtil.getInstance().choseSecondActon("选择条件都不满足后要执行的动作", new OnChoseActionListener() {
            @Override
            public void result(ActionBean actionBeanFile) {
                try {
                    detailBean.setElseActionBean(actionBeanFile);
                    // Re-serializing the detail is what stores the chosen ELSE action on the
                    // parent action.
                    actionBean.setDetail(new Gson().toJson(detailBean));
                    addActionMethod(actionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    //提供选择IF动作
    public void choseIfAction(final ChoseActionThreeUtil.OnActionListener listener) {

        // The choice goes straight to the caller. This method neither serializes it nor closes the
        // dialog.
        choseSecondActon("选择条件满足后要执行的动作", new OnChoseActionListener() {
            @Override
            public void result(ActionBean actionBeanFile) {
                try {
                    listener.result(actionBeanFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //提供选择IF和Else动作
    private void choseIfAndElseAction(final DetailBean detailBean, final ActionBean actionBean, final String dialogTitle) {

        choseSecondActon("选择条件满足后要执行的动作", new OnChoseActionListener() {
            @Override
            public void result(ActionBean actionBeanFile) {
                // The IF choice is kept only on detailBean. It is serialized into actionBean
                // together with the ELSE choice once both have been picked.
                detailBean.setIFActionBean(actionBeanFile);
                if (mHandler == null) mHandler = new Handler();
                // The ELSE picker is posted rather than opened inline, so it starts only after the
                // IF result callback has returned. The no-argument Handler binds to the calling
                // thread's looper.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        choseSecondActon("选择条件不满足后要执行的动作", new OnChoseActionListener() {
                            @Override
                            public void result(ActionBean actionBeanFile) {
                                try {
                                    detailBean.setElseActionBean(actionBeanFile);
                                    actionBean.setDetail(new Gson().toJson(detailBean));
                                    addActionMethod(actionBean);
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

    //关闭对话框并回调选中的动作
    private void addActionMethod(ActionBean actionBean) {

        // Requires mDialog to be set. It is dismissed even when no listener is registered.
        mDialog.dismiss();

        if (mOnChoseActionListener != null) {
            mOnChoseActionListener.result(actionBean);
            // The listener is cleared after one delivery, so a later call still dismisses the
            // dialog but reports nothing.
            mOnChoseActionListener = null;
        }
    }

    //动作适配器
    private class ActionAdapter extends BaseAdapter {

        List<ItemActionBean> list;

        public ActionAdapter(List<ItemActionBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list shows zero rows.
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

            // convertView is not reused, so every call inflates a new row.
            convertView = View.inflate(MyApp.getContext(), R.layout.item_chose_action, null);

            ImageView idIcon = convertView.findViewById(R.id.id_icon);
            ImageView idImg = convertView.findViewById(R.id.id_img);
            TextView idName = convertView.findViewById(R.id.id_name);
            TextView idDetail = convertView.findViewById(R.id.id_detail);

            final ItemActionBean itemActionBean = list.get(position);
            Drawable appIcon = itemActionBean.getAppIcon();
            if (appIcon == null) {
                idIcon.setVisibility(View.GONE);
                idImg.setVisibility(View.VISIBLE);
                Glide.with(MyApp.getContext()).load(itemActionBean.getActionImg()).into(idImg);
            } else {
                idIcon.setVisibility(View.VISIBLE);
                idImg.setVisibility(View.GONE);
                idIcon.setImageDrawable(appIcon);
            }

            if (TextUtils.isEmpty(mSearchName)) {
                idName.setText(itemActionBean.getActionName());
            } else {
                // String.replace is case-sensitive and wraps every exact occurrence of the search
                // text in red. The action name must be non-null here.
                idName.setText(Html.fromHtml(itemActionBean.getActionName().replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>")));
            }

            if (TextUtils.isEmpty(itemActionBean.getActionDetail())) {
                idDetail.setVisibility(View.GONE);
            } else {
                idDetail.setVisibility(View.VISIBLE);
                idDetail.setText(itemActionBean.getActionDetail());
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Non-VIP items always run. VIP items run only for VIP users, otherwise the
                    // dialog closes and the VIP prompt is shown.
                    if ((!itemActionBean.isVip() || (itemActionBean.isVip() && DataUtil.getVip(MyApp.getContext())))) {
                        clickAction(itemActionBean);
                    } else {
                        mDialog.dismiss();
                        LayoutDialogUtil.checkVIP(MyApp.getContext());
                    }
                }
            });

            return convertView;
        }

        public void setData(List<ItemActionBean> list, String searchName) {

            this.list = list;
            // The search text is stored on the outer class, where getView reads it for
            // highlighting.
            mSearchName = searchName;
            this.notifyDataSetChanged();
        }
    }

    public interface OnActionListener {
        void result(ActionBean actionBean);
    }

    public interface OnChoseActionListener {
        void result(ActionBean actionBean);
    }
}

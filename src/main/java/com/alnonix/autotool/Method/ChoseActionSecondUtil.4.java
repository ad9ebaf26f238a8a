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

public class ChoseActionSecondUtil {

    private Handler mHandler;
    private String mSearchName;
    private OnChoseActionListener mOnChoseActionListener;
    private Dialog mDialog;

    //查询所有可当做变量的操作
    private List<VariabelBean> findAllVariable() {
        List<VariabelBean> list = new ArrayList<>();
        // An action becomes a variable only if its detail parses and has both a variable name and
        // one of the six types below. Gson returns null for a null or empty detail, and that
        // action is skipped.
        for (ActionBean actionBean : AutoUtils.mActionBeanList) {
            String detail = actionBean.getDetail();
            DetailBean detailBean = new Gson().fromJson(detail, DetailBean.class);
            if (detailBean == null) {
                continue;
            }
            String variableName = detailBean.getVariableName();
            String variableType = detailBean.getVariableType();
            if (TextUtils.isEmpty(variableName) || TextUtils.isEmpty(variableType)) {
                continue;
            }
            switch (variableType) {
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

    private int getDelayTime(int delayTime) {
        // With the auto-ms setting on, the value is multiplied by 1000, e.g. 3 becomes 3000.
        // Otherwise it is returned unchanged.
        return FloatUtil.getAutoMs(MyApp.getContext()) ? delayTime * 1000 : delayTime;
    }

    //选择条件不满足之后执行的动作
    private void choseElseAction(DetailBean detailBean, ActionBean actionBean, String message) {
        // Only the else branch is picked here. Any IF action already on detailBean is kept and
        // serialized along with it.
        ChoseActionThreeUtil.getInstance().choseSecondActon("(第二层)选择条件都不满足后要执行的动作", new ChoseActionThreeUtil.OnChoseActionListener() {
            @Override
            public void result(ActionBean ActionBean) {
                try {
                    detailBean.setElseActionBean(ActionBean);
                    // The detail is rewritten as JSON so that the chosen branch is carried inside
                    // actionBean.
                    actionBean.setDetail(new Gson().toJson(detailBean));
                    addActionMethod(actionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //依次选择条件满足和不满足之后执行的动作
    private void choseIfAndElseAction(DetailBean detailBean, ActionBean actionBean, String message) {
        ChoseActionThreeUtil.getInstance().choseSecondActon("(第二层)选择条件满足后要执行的动作", new ChoseActionThreeUtil.OnChoseActionListener() {
            @Override
            public void result(ActionBean ActionBean) {
                // The IF action is kept on detailBean here and is only written into actionBean
                // once the else action has been picked.
                detailBean.setIFActionBean(ActionBean);
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                // Posting defers the second chooser until this callback has returned, so the "not
                // met" picker opens only after the "met" picker has delivered its result.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ChoseActionThreeUtil.getInstance().choseSecondActon("(第二层)选择条件不满足后要执行的动作", new ChoseActionThreeUtil.OnChoseActionListener() {
                            @Override
                            public void result(ActionBean ActionBean) {
                                try {
                                    detailBean.setElseActionBean(ActionBean);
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

    private void addActionMethod(ActionBean actionBean) {
        // The dialog is closed before the result is passed on.
        mDialog.dismiss();
        if (mOnChoseActionListener != null) {
            mOnChoseActionListener.result(actionBean);
            // The listener is cleared after one call, so it receives at most one result.
            mOnChoseActionListener = null;
        }
    }

    /**
     * Rows of ItemActionBean, where clicking a row picks that action.
     */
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
            View inflate = View.inflate(MyApp.getContext(), R.layout.item_chose_action, null);
            ImageView id_icon = (ImageView) inflate.findViewById(R.id.id_icon);
            ImageView id_img = (ImageView) inflate.findViewById(R.id.id_img);
            TextView id_name = (TextView) inflate.findViewById(R.id.id_name);
            TextView id_detail = (TextView) inflate.findViewById(R.id.id_detail);
            ItemActionBean itemActionBean = list.get(position);
            Drawable appIcon = itemActionBean.getAppIcon();
            // Rows with an app icon show it directly, and the others load the action image through
            // Glide.
            if (appIcon == null) {
                id_icon.setVisibility(View.GONE);
                id_img.setVisibility(View.VISIBLE);
                Glide.with(MyApp.getContext()).load(itemActionBean.getActionImg()).into(id_img);
            } else {
                id_icon.setVisibility(View.VISIBLE);
                id_img.setVisibility(View.GONE);
                id_icon.setImageDrawable(appIcon);
            }
            if (TextUtils.isEmpty(mSearchName)) {
                id_name.setText(itemActionBean.getActionName());
            } else {
                // Every occurrence of the search text is wrapped in a red font tag, e.g. searching
                // "app" in "Open app" shows "app" in red.
                id_name.setText(Html.fromHtml(itemActionBean.getActionName().replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>")));
            }
            if (TextUtils.isEmpty(itemActionBean.getActionDetail())) {
                id_detail.setVisibility(View.GONE);
            } else {
                id_detail.setVisibility(View.VISIBLE);
                id_detail.setText(itemActionBean.getActionDetail());
            }
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the user is not VIP, a VIP-only item closes the dialog and shows the
                    // VIP check instead of being chosen.
                    if (itemActionBean.isVip() && !DataUtil.getVip(MyApp.getContext())) {
                        mDialog.dismiss();
                        LayoutDialogUtil.checkVIP(MyApp.getContext());
                    } else {
                        clickAction(itemActionBean);
                    }
                }
            });
            return inflate;
        }

        public void setData(List<ItemActionBean> list, String searchName) {
            this.list = list;
            // The search text is stored on the outer class so that getView can highlight it.
            mSearchName = searchName;
            notifyDataSetChanged();
        }
    }

    public interface OnChoseActionListener {
        void result(ActionBean actionBean);
    }
}

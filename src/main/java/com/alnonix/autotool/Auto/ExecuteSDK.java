/*
 * Shows a bottom menu built from every ExecuteTypeEnum constant, then gathers the detail for the
 * chosen type and reports it through OnExecuteListener. Manual execution reports at once with an
 * empty detail. Timed execution opens a timer list and reports it serialised to JSON with Gson.
 * Notification trigger opens a text editor and reports the entered text. The listener is only
 * called for usable input: an empty timer list or empty text shows a warning toast, and the
 * listener is not told.
 */
package com.alnonix.autotool.Auto;

import android.content.Context;
import android.text.TextUtils;

import com.alnonix.autotool.Bean.TimerBean;
import com.alnonix.autotool.Util.EditDialogUtil;
import com.alnonix.autotool.Util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择自动化的执行方式：手动执行、定时执行、通知栏触发
 */
public class ExecuteSDK {
    private static final ExecuteSDK ourInstance = new ExecuteSDK();

    public static ExecuteSDK getInstance() {
        return ourInstance;
    }

    private ExecuteSDK() {
    }

    /**
     * @param nowType   当前的执行方式
     * @param nowDetail 当前执行方式的内容（定时为定时列表json，通知栏为触发文字）
     */
    public void addExecuteMethod(final Context context, final ExecuteTypeEnum nowType, final String nowDetail, final OnExecuteListener listener) {
        // The same values array builds the menu and maps the clicked position back, so menu
        // position i is always values[i], in declaration order.
        final ExecuteTypeEnum[] values = ExecuteTypeEnum.values();
        List<EditDialogUtil.MenuBean> menuBeanList = new ArrayList<>();
        for (ExecuteTypeEnum typeEnum : values) {
            menuBeanList.add(new EditDialogUtil.MenuBean(typeEnum.getImg(), typeEnum.getName()));
        }
        EditDialogUtil.getInstance().buttomMenuDialog(context, menuBeanList, new EditDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int position) {
                final ExecuteTypeEnum typeEnum = values[position];
                // 换了执行方式则不带原来的内容
                String detail = typeEnum == nowType ? nowDetail : "";
                switch (typeEnum) {
                    case click:
                        // isAdd is passed as true in all three branches.
                        listener.result(true, typeEnum, "");
                        break;
                    case time:
                        EditDialogUtil.getInstance().showTimeList(context, detail, new EditDialogUtil.OnTimeListListener() {
                            @Override
                            public void result(List<TimerBean> timerBeanList) {
                                if (timerBeanList == null || timerBeanList.size() == 0) {
                                    ToastUtil.warning("请至少添加一组定时！");
                                    return;
                                }
                                // A new Gson instance turns the list into a JSON string, which is
                                // the form the time detail takes in nowDetail.
                                listener.result(true, typeEnum, new Gson().toJson(timerBeanList));
                            }
                        });
                        break;
                    case notic:
                        EditDialogUtil.getInstance().edit(context, 1, "通知栏触发", "请输入要触发的文字", detail, new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String value) {
                                // TextUtils.isEmpty rejects null and "" but accepts
                                // whitespace-only text.
                                if (TextUtils.isEmpty(value)) {
                                    ToastUtil.warning("触发文字不能为空！");
                                    return;
                                }
                                listener.result(true, typeEnum, value);
                            }
                        });
                        break;
                }
            }
        });
    }

    public interface OnExecuteListener {
        void result(boolean isAdd, ExecuteTypeEnum executeTypeEnum, String detail);
    }
}

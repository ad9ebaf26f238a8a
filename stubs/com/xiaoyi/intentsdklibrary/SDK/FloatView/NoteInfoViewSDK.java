// Stand-in for the maker library com.xiaoyi.intentsdklibrary: control picker for the view actions. An overlay frames
// the controls of the page in front (accessibility node tree) that fit the wanted kind; the tapped one comes back
// as a ViewBean.
package com.xiaoyi.intentsdklibrary.SDK.FloatView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xiaoyi.intentsdklibrary.Bean.ViewBean;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsSDK;

import java.util.ArrayList;
import java.util.List;

public class NoteInfoViewSDK {
    private static final NoteInfoViewSDK ourInstance = new NoteInfoViewSDK();
    private Context mContext;
    private WindowManager mWindowManager;
    private FrameLayout mLayout;
    private AccessibilityNodeInfo mListNode;

    public static NoteInfoViewSDK getInstance() {
        return ourInstance;
    }

    private NoteInfoViewSDK() {
    }

    //可选择的控件种类
    public enum FindViewType {
        ALL, CLICK, LONGCLICK, INPUT, CHECKED, LISTVIEW,
        HAS_ID, HAS_ID_WAIT, HAS_TEXT, HAS_TEXT_WAIT, HAS_DES, HAS_CHECK
    }

    //选中控件后要执行的操作
    public enum NowActioType {
        CLICK, LONG_CLICK, INPUT, CHECK, UNCHECK, LISTVIEW,
        FIND_ID, FIND_ID_WAIT, FIND_TEXT, FIND_TEXT_WAIT, FIND_DES, FIND_CHECKED
    }

    public interface OnChoseViewListener {
        void result(ViewBean viewBean, String errMsg);
    }

    public void chose(Context context, FindViewType findViewType, OnChoseViewListener onChoseViewListener) {
        mContext = context.getApplicationContext();
        List<AccessibilityNodeInfo> list = new ArrayList<>();
        addNode(ActionAsSDK.getInstance().getRoot(), findViewType, list);
        showChose(list, findViewType == FindViewType.LISTVIEW, onChoseViewListener);
    }

    //在上次选中的列表控件里选择一个子控件
    public void showFirstChild(OnChoseViewListener onChoseViewListener) {
        List<AccessibilityNodeInfo> list = new ArrayList<>();
        if (mListNode != null && mListNode.refresh()) {
            for (int i = 0; i < mListNode.getChildCount(); i++) {
                addNode(mListNode.getChild(i), FindViewType.ALL, list);
            }
        }
        showChose(list, false, onChoseViewListener);
    }

    private boolean fit(AccessibilityNodeInfo node, FindViewType findViewType) {
        switch (findViewType) {
            case CLICK:
                return node.isClickable();
            case LONGCLICK:
                return node.isLongClickable();
            case INPUT:
                return node.isEditable();
            case CHECKED:
            case HAS_CHECK:
                return node.isCheckable();
            case LISTVIEW:
                return node.isScrollable();
            case HAS_ID:
            case HAS_ID_WAIT:
                return !TextUtils.isEmpty(node.getViewIdResourceName());
            case HAS_TEXT:
            case HAS_TEXT_WAIT:
                return !TextUtils.isEmpty(node.getText());
            case HAS_DES:
                return !TextUtils.isEmpty(node.getContentDescription());
            default:
                return true;
        }
    }

    private void addNode(AccessibilityNodeInfo node, FindViewType findViewType, List<AccessibilityNodeInfo> list) {
        if (node == null || !node.isVisibleToUser()) {
            return;
        }
        if (fit(node, findViewType)) {
            list.add(node);
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            addNode(node.getChild(i), findViewType, list);
        }
    }

    private void showChose(final List<AccessibilityNodeInfo> list, final boolean isList, final OnChoseViewListener onChoseViewListener) {
        if (list.size() == 0) {
            onChoseViewListener.result(null, "当前页面没有可选择的控件，请确认无障碍服务已开启");
            return;
        }
        hide();
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        final List<Rect> rectList = new ArrayList<>();
        for (AccessibilityNodeInfo node : list) {
            Rect rect = new Rect();
            node.getBoundsInScreen(rect);
            rectList.add(rect);
        }
        final Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * mContext.getResources().getDisplayMetrics().density);
        View rectView = new View(mContext) {
            @Override
            protected void onDraw(Canvas canvas) {
                for (Rect rect : rectList) {
                    canvas.drawRect(rect, paint);
                }
            }
        };
        rectView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }
                //取包含点击位置的最小控件
                int index = -1;
                for (int i = 0; i < rectList.size(); i++) {
                    Rect rect = rectList.get(i);
                    if (rect.contains((int) event.getRawX(), (int) event.getRawY())
                            && (index < 0 || rect.width() * rect.height() < rectList.get(index).width() * rectList.get(index).height())) {
                        index = i;
                    }
                }
                if (index >= 0) {
                    hide();
                    AccessibilityNodeInfo node = list.get(index);
                    if (isList) {
                        mListNode = node;
                    }
                    onChoseViewListener.result(new ViewBean(node.getViewIdResourceName(),
                            node.getText() == null ? "" : node.getText().toString(),
                            node.getContentDescription() == null ? "" : node.getContentDescription().toString(),
                            node.isChecked(), rectList.get(index)), "");
                }
                return true;
            }
        });
        TextView tipView = new TextView(mContext);
        tipView.setText("请点击绿框中的控件，点此取消");
        tipView.setTextColor(Color.WHITE);
        tipView.setBackgroundColor(Color.argb(160, 0, 0, 0));
        tipView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        tipView.setPadding(padding, padding, padding, padding);
        tipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
                onChoseViewListener.result(null, "已取消");
            }
        });
        mLayout = new FrameLayout(mContext);
        mLayout.addView(rectView);
        mLayout.addView(tipView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        try {
            mWindowManager.addView(mLayout, OverlayParams.create(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true));
        } catch (Exception e) {
            mLayout = null;
            onChoseViewListener.result(null, "请先开启悬浮窗权限");
        }
    }

    private void hide() {
        if (mLayout != null && mLayout.getParent() != null) {
            mWindowManager.removeView(mLayout);
        }
        mLayout = null;
    }
}

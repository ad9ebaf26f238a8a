// Stand-in for the maker's title bar library (tiblebarlibrary): back, title and menu in one row.
// In a layout: android:text is the title, android:textColor its colour, android:hint the menu
// text (the menu shows only when a hint is given or showIvMenu(true) is called).
package com.alnonix.tiblebarlibrary;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlnonixTitleBar extends LinearLayout {
    private TextView mBack;
    private TextView mTitle;
    private TextView mMenu;
    private onItemClickListener mOnItemClickListener;

    public AlnonixTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        //属性 id 须从小到大排列
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor, android.R.attr.text, android.R.attr.hint});
        ColorStateList color = a.getColorStateList(0);
        CharSequence title = a.getText(1);
        CharSequence menu = a.getText(2);
        a.recycle();

        mBack = addItem(context, "返回", 0, color);
        mTitle = addItem(context, title, 1, color);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mMenu = addItem(context, menu == null ? "更多" : menu, 0, color);
        mMenu.setVisibility(menu == null ? INVISIBLE : VISIBLE);

        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) mOnItemClickListener.onBackClick(v);
            }
        });
        mTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) mOnItemClickListener.onTitleClick(v);
            }
        });
        mMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) mOnItemClickListener.onMenuClick(v);
            }
        });
    }

    private TextView addItem(Context context, CharSequence text, int weight, ColorStateList color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setSingleLine(true);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        textView.setPadding(pad, pad, pad, pad);
        if (color != null) {
            textView.setTextColor(color);
        }
        addView(textView, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return textView;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void showBack(boolean show) {
        mBack.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void showIvMenu(boolean show) {
        mMenu.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface onItemClickListener {
        void onBackClick(View v);

        void onTitleClick(View v);

        void onMenuClick(View v);
    }
}

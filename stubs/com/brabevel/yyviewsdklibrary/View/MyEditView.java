// Stand-in for the maker's view library (yyviewsdklibrary): an input box whose text is read and set as a String.
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

public class MyEditView extends LinearLayout {
    private EditText mEditText;

    public MyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEditText = new EditText(context);
        //提示文字取布局里的 android:hint
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        mEditText.setHint(a.getText(0));
        a.recycle();
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    public void setText(String text) {
        mEditText.setText(text);
    }
}

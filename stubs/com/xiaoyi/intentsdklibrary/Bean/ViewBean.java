// Stand-in for the maker library com.xiaoyi.intentsdklibrary: a control picked on screen (accessibility node) for the view actions.
package com.xiaoyi.intentsdklibrary.Bean;

import android.graphics.Rect;

import com.xiaoyi.intentsdklibrary.SDK.FloatView.NoteInfoViewSDK;

public class ViewBean {
    private String viewID;
    private String textValue;
    private String desValue;
    private boolean checkState;
    private Rect rect;
    private String note;
    private String stringValue;
    private NoteInfoViewSDK.NowActioType nowActioType;

    public ViewBean(String viewID, String textValue, String desValue, boolean checkState, Rect rect) {
        this.viewID = viewID;
        this.textValue = textValue;
        this.desValue = desValue;
        this.checkState = checkState;
        this.rect = rect;
    }

    public String getViewID() {
        return viewID;
    }

    public String getTextValue() {
        return textValue;
    }

    public String getDesValue() {
        return desValue;
    }

    public boolean isCheckState() {
        return checkState;
    }

    public Rect getRect() {
        return rect;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public NoteInfoViewSDK.NowActioType getNowActioType() {
        return nowActioType;
    }

    public void setNowActioType(NoteInfoViewSDK.NowActioType nowActioType) {
        this.nowActioType = nowActioType;
    }
}

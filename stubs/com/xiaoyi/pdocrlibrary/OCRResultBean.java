// Stand-in for the maker library com.xiaoyi.pdocrlibrary: one word found by OCR and where it stands in the picture.
package com.xiaoyi.pdocrlibrary;

import android.graphics.Rect;

public class OCRResultBean {
    private String word;
    private Rect rect;

    public OCRResultBean(String word, Rect rect) {
        this.word = word;
        this.rect = rect;
    }

    public String getWord() {
        return word;
    }

    public Rect getRect() {
        return rect;
    }
}

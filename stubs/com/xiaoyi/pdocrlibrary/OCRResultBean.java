// Stand-in for the maker library com.xiaoyi.pdocrlibrary: one word found by OCR.
package com.xiaoyi.pdocrlibrary;

public class OCRResultBean {
    private String word;

    public OCRResultBean(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }
}

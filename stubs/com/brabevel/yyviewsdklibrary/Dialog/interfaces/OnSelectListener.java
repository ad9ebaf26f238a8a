// Stand-in for the maker's view library (yyviewsdklibrary): the item listener of its popups and list menus.
package com.brabevel.yyviewsdklibrary.Dialog.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}

/*
 * Stops a BottomNavigationView from shifting items on selection. It sets the labelled visibility
 * mode on the view, then turns shifting off for each item view inside the menu view and re-applies
 * each item's checked state from its menu data.
 */
package com.alnonix.autotool.Activity;

import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;

public class MainActivityHelper {
    public static void disableShiftMode(BottomNavigationView view) {
        // Assumes the first child is the menu view; the cast throws if the layout differs.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        //design 28起没有mShiftingMode字段，改用标签显示模式：一直显示标签，选中时不平移
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
            item.setShifting(false);
            // Copies the checked state from each item's menu data onto its view after shifting is
            // turned off.
            item.setChecked(item.getItemData().isChecked());
        }
    }
}

package com.alnonix.autotool.Activity;

import android.os.Bundle;

import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Util.LayoutDialogUtil;

public class QuickAutoListServiceActivity extends BaseActivity {


    private boolean mFlag = false;

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        // Shows the list dialog and closes at once. If showAutoList throws, the screen
        // still closes.
        try {
            LayoutDialogUtil.showAutoList(MyApp.getContext());
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }


}

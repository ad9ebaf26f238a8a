/*
 * Registers each subclass activity with MyApp when it is created and removes it when destroyed, so
 * MyApp's list holds only live activities.
 */
package com.alnonix.autotool.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alnonix.autotool.App.MyApp;

/**
 * 界面基类：加入MyApp的界面列表，用于关闭界面和退出APP
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApp.getInstance().removeActivity(this);
    }
}

/*
 * Reads one space-separated string of package names from DataUtil, splits it and shows each name
 * as a row, or shows the empty view when there are none. The list is built once in onCreate, so
 * changes to the stored string appear only when the screen is opened again.
 */
package com.alnonix.autotool.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.DataUtil;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;

/**
 * 暂不支持自动化的应用：公告文件里的禁用列表（ADSDK保存的包名，以空格分隔）
 */
public class DenyActivity extends AppCompatActivity {

    private AlnonixTitleBar mIdTitleBar;
    private ListView mIdListview;
    private TextView mIdEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deny);
        mIdTitleBar = (AlnonixTitleBar) findViewById(R.id.id_title_bar);
        mIdListview = (ListView) findViewById(R.id.id_listview);
        mIdEmpty = (TextView) findViewById(R.id.id_empty);
        mIdTitleBar.setOnItemClickListener(new AlnonixTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });

        String denyList = DataUtil.getDenyList(this);
        // An empty or null string gives zero rows instead of one blank row; a value like "a.b c.d"
        // gives two rows.
        String[] packNames = TextUtils.isEmpty(denyList) ? new String[0] : denyList.split(" ");
        mIdEmpty.setVisibility(packNames.length == 0 ? View.VISIBLE : View.GONE);
        mIdListview.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, packNames));
    }
}

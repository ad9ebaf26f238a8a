/*
 * Shows the scripts this device has shared to the cloud and lets the user open, delete or download
 * each one. getSelfShare asks ShareSDK for the list keyed by PhoneUtil.getIMEI, converts each
 * result into a ShareBean, passes the batch to ShareBeanSqlUtil.addList and hands it to a new
 * DataAdapter. Loading happens on every onResume and on each pull-to-refresh, and also after a
 * successful delete. A download fetches the script as base64 text, writes it to a fixed zip file,
 * unpacks it through LoopUtils and then posts a change event on EventBus.
 */
package com.alnonix.autotool.Share;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnonix.autotool.Activity.BaseActivity;
import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Bean.PushResultBean;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Share.Bean.DownloadFileBeanRes;
import com.alnonix.autotool.Share.Bean.SearchFileBeanRes;
import com.alnonix.autotool.Share.inteface.OnDownListener;
import com.alnonix.autotool.Share.inteface.OnSearchListener;
import com.alnonix.autotool.Util.FileUtils;
import com.alnonix.autotool.Util.LayoutDialogUtil;
import com.alnonix.autotool.Util.LoopUtils;
import com.alnonix.autotool.Util.PhoneUtil;
import com.alnonix.autotool.inteface.OnBasicListener;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xiaoyi.intentsdklibrary.Bean.ShareBean;
import com.xiaoyi.intentsdklibrary.Bean.ShareBeanSqlUtil;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.alnonix.autotool.Util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShareSelfActivity extends BaseActivity {

    private AlnonixTitleBar mIdAlnonixTitleBar;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private Intent mIntent;
    private DataAdapter mDataAdapter;
    private SmartRefreshLayout mRefreshLayout;
    private String mSearchName;
    private static Thread thread;
    private Dialog mDialog;
    private File mFileFolder;
    private TextView mIdEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_self);
        initView();
        setTitle();
        // A transparent decoration, so it only adds space between rows and draws no visible
        // divider.
        DefaultItemDecoration mDecoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent), -1, 20, 99);
        mRecyclerView.addItemDecoration(mDecoration);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal top-to-bottom
        // order.
        mLayoutManager = new LinearLayoutManager(this, 1, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setFocusable(false);
        setRresh();
        setTitle();
    }

    private void setRresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The indicator is told to close after a 2000 ms delay, whether or not the fetch
                // started on the next line has answered by then.
                refreshLayout.finishRefresh(2000);
                getSelfShare();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreate never loads data, so this call does the first load and also reloads whenever
        // the screen returns from ShareActivity or a dialog.
        getSelfShare();
    }

    private void setTitle() {
        this.mIdAlnonixTitleBar.setOnItemClickListener(new AlnonixTitleBar.onItemClickListener() {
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
    }

    private void getSelfShare() {
        // The server is queried by this device's identifier rather than by any account, so the
        // list holds whatever was shared from this handset.
        ShareSDK.getInstance().searchSelfFile(PhoneUtil.getIMEI(MyApp.getContext()), new OnSearchListener() {
            @Override
            public void result(List<SearchFileBeanRes.BodyBean.DataBean.ScriptListBean> list) {
                // A null response is treated as an empty list, so showListView still runs and
                // shows the empty-state text.
                if (list == null) list = new ArrayList<>();
                List<ShareBean> list1 = new ArrayList<>();
                for (SearchFileBeanRes.BodyBean.DataBean.ScriptListBean listBean : list) {
                    // Fields are passed by position, so this order must match the ShareBean
                    // constructor exactly. The first slot gets null and the slot after the note
                    // gets an empty string, because the response carries no value for either.
                    list1.add(new ShareBean(null, listBean.getScript_id(),
                            listBean.getScript_type_code(),
                            listBean.getAccount_id(),
                            listBean.getScript_name(),
                            listBean.getScript_type_id(),
                            listBean.getScript_img(),
                            listBean.getScript_note(),
                            "",
                            listBean.getScript_size(),
                            listBean.getScript_pwd(),
                            listBean.getScript_action_sum(),
                            listBean.getUser_scene(),
                            listBean.getPhone_size(),
                            listBean.getSoft_code(),
                            listBean.getSoft_version_code(),
                            listBean.isEnabled_down(),
                            listBean.getNeed_acc_point(),
                            listBean.getDown_sum(),
                            listBean.isChecked_flag(),
                            listBean.getDate(),
                            listBean.getGrade_num()));
                }
                // The converted batch is passed to the local table before it is displayed, and the
                // same list object is then handed to the adapter.
                ShareBeanSqlUtil.getInstance().addList(list1);
                showListView(list1);
            }
        });
    }

    /**
     * Each load builds a fresh adapter instead of calling setData, so row positions and scroll
     * state start over on every refresh.
     */
    private void showListView(List<ShareBean> list) {
        if (list.size() == 0){
            mIdEmpty.setVisibility(View.VISIBLE);
        }else {
            mIdEmpty.setVisibility(View.GONE);
        }
        mDataAdapter = new DataAdapter(list);
        mRecyclerView.setAdapter(mDataAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    private void initView() {
        mIdAlnonixTitleBar = (AlnonixTitleBar) findViewById(R.id.id_alnonix_title_bar);
        mIdEmpty = (TextView) findViewById(R.id.id_empty);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
    }

    /**
     * Each row reads its ShareBean directly from the list it was given, and all three actions use
     * that row's bean.
     */
    public class DataAdapter extends RecyclerView.Adapter {

        private List<ShareBean> mList;

        public DataAdapter(List<ShareBean> list) {
            this.mList = list;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(View.inflate(ShareSelfActivity.this, R.layout.item_share_self, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // dataBean is final so the click listeners below capture this row's bean rather than
            // the position, which could change.
            final ShareBean dataBean = mList.get(position);
            boolean is_check = dataBean.getChecked_flag();
            String name_s = dataBean.getScript_name();
            // Only unchecked entries get the marker prefix. For example, the name "A" becomes
            // "(审核中)A" and then "<font color='#FF0000'>(审核中)</font>A", which Html.fromHtml renders
            // in red. Because replace covers every occurrence, the same text inside the name
            // itself is coloured too.
            if (is_check) {
                myViewHolder.name.setText(name_s);
            } else {
                name_s = "(审核中)" + name_s;
                String red = "(审核中)";
                name_s = name_s.replace(red, "<font color='#FF0000'>(审核中)</font>");
                myViewHolder.name.setText(Html.fromHtml(name_s));
            }
            // Puts a space in place of the "T" between date and time in the server date string.
            myViewHolder.time.setText(dataBean.getDate().replace("T", " "));
            // TextUtils.isEmpty treats null and "" alike, so the lock icon appears only when a
            // non-empty password is set.
            if (!TextUtils.isEmpty(dataBean.getScript_pwd())) {
                myViewHolder.locked.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.locked.setVisibility(View.GONE);
            }
            myViewHolder.detail.setText("简介：" + dataBean.getScript_note());
            // The points value is shown with a unit suffix, so 5 is displayed as "5积分".
            int fe = dataBean.getNeed_acc_point();
            String fen = fe + "积分";
            myViewHolder.fen.setText(fen);
            // The download runs only after the confirm dialog returns true. Cancelling does
            // nothing.
            myViewHolder.down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutDialogUtil.showSureDialog(ShareSelfActivity.this, "温馨提示",
                            "云端自动化会覆盖本地自动化，您是否确定下载？", true, false, "取消", "确定下载", new LayoutDialogUtil.OnResultClickListener() {
                                @Override
                                public void result(boolean yesOrNo) {
                                    if (yesOrNo) {
                                        DownMethod(dataBean);
                                    }
                                }
                            });
                }
            });
            // A tap on the row opens ShareActivity, passing script_type_id under "autoID" and
            // script_id under "shareID".
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIntent = new Intent(ShareSelfActivity.this, ShareActivity.class);
                    mIntent.putExtra("autoID", dataBean.getScript_type_id());
                    mIntent.putExtra("shareID", dataBean.getScript_id());
                    startActivity(mIntent);
                }
            });
            // Deletion also waits for a positive answer from a confirm dialog whose text names the
            // script being deleted.
            myViewHolder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String str = "您是否要删除名称为：" + dataBean.getScript_name() + "的自动化？";
                    LayoutDialogUtil.showSureDialog(ShareSelfActivity.this, "温馨提示",
                            str, true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                                @Override
                                public void result(boolean yesOrNo) {
                                    if (yesOrNo) {
                                        delMethod(dataBean);
                                    }
                                }
                            });
                }
            });

        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows instead of throwing.
            return mList == null ? 0 : mList.size();
        }


        @Override
        public int getItemViewType(int position) {
            // Every row uses the same layout, so only one view type is reported.
            return 0;
        }

        /**
         * Swaps in a new list, stores the search text in the activity's mSearchName and redraws
         * all rows.
         */
        public void setData(List<ShareBean> list, String searchName) {
            this.mList = list;
            mSearchName = searchName;
            this.notifyDataSetChanged();
        }

        /**
         * Looks up the row's views once, so binding does not call findViewById again.
         */
        private class MyViewHolder extends RecyclerView.ViewHolder {

            TextView name, time, detail, fen;
            ImageView down, locked, del;

            public MyViewHolder(View view) {
                super(view);
                name = (TextView) view.findViewById(R.id.id_name);
                time = (TextView) view.findViewById(R.id.id_timer);
                detail = (TextView) view.findViewById(R.id.id_detail);
                fen = (TextView) view.findViewById(R.id.id_fen);
                down = (ImageView) view.findViewById(R.id.id_down);
                locked = (ImageView) view.findViewById(R.id.id_locked);
                del = (ImageView) view.findViewById(R.id.id_del);
            }
        }
    }

    /**
     * Only a successful server delete reloads the list. On failure the message is ignored and the
     * screen stays unchanged.
     */
    private void delMethod(ShareBean bean) {
        ShareSDK.getInstance().delFile(bean.getScript_id(), new OnBasicListener() {
            @Override
            public void result(boolean yesOrNo, String msg) {
                if (yesOrNo) {
                    getSelfShare();
                }
            }
        });
    }


    /**
     * Downloads the shared copy back to this device. Shows a toast only on success; every
     * exception, including an empty result list from get(0), is printed to the log and reported
     * with a failure toast.
     */
    private void DownMethod(ShareBean bean) {
        // FileUtils.checkFolder runs before the network request, so it is called even when the
        // download later fails.
        FileUtils.checkFolder();
        ShareSDK.getInstance().downFile(PhoneUtil.getIMEI(MyApp.getContext()), bean.getScript_id(), new OnDownListener() {
            @Override
            public void result(List<DownloadFileBeanRes.BodyBean.DataBean.ScriptListBean> list) {
                try {
                    // Only the first entry of the response is used. A null list makes this call
                    // throw, and the catch below reports it.
                    DownloadFileBeanRes.BodyBean.DataBean.ScriptListBean bean = list.get(0);
                    // Files go under external storage when YYPerUtils.hasSD reports a card, and
                    // otherwise under the app's internal files directory.
                    File f = YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir();
                    // The zip path is fixed, so each download overwrites the same autodown.zip.
                    File file = new File(f + "/AutoToolShortCut", "autodown.zip");
                    // The parent folder and the file are created only when the file is missing. An
                    // existing file is reused and overwritten.
                    if (!file.exists()) {
                        File dir = new File(file.getParent());
                        dir.mkdirs();
                        file.createNewFile();
                    }
                    // The script content arrives base64-encoded; write it as a zip and unpack it
                    FileUtils.base64StringToFile(bean.getScript_context(), file.getAbsolutePath());
                    // Unpacking reports through its own callback, so failures inside it get the
                    // failure toast there and do not reach the catch below.
                    LoopUtils.unZipAuto(file, new LoopUtils.onUnZipFinishListener() {
                        @Override
                        public void result(boolean yesOrNo) {
                            // Broadcasts "push_change_data" on the EventBus only when unpacking
                            // reports success.
                            if (yesOrNo) {
                                EventBus.getDefault().post(new PushResultBean("push_change_data", 0, ""));
                                ToastUtil.success("下载成功！");
                            } else {
                                ToastUtil.err("下载失败！");
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.err("下载失败！");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}

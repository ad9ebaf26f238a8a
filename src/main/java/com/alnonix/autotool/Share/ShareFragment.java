/*
 * Hosts the shared-automation browser: a title bar, a search button, a points label and a tab
 * strip over a ViewPager of twelve ChoseShareFragment pages, one per type code, with the last page
 * used for search results. Search text goes to ShareSDK, matches are written into the
 * ShareBeanSqlUtil store, and the pager jumps to the last page to show them. The title bar's back
 * button and the menu's fourth item both play an ad and, for VIP users with daily allowance left,
 * request 200 points and refresh the label. Every resume refreshes the points and returns to the
 * first tab. mContext comes from the constructor or, failing that, from the activity captured in
 * onAttach.
 */
package com.alnonix.autotool.Share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnonix.autotool.AD.ADSDK;
import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Share.Bean.SearchFileBeanRes;
import com.alnonix.autotool.Share.inteface.OnSearchListener;
import com.alnonix.autotool.Util.ActivityUtil;
import com.alnonix.autotool.Util.DataUtil;
import com.alnonix.autotool.Util.EditDialogUtil;
import com.alnonix.autotool.Util.HttpUtilNew;
import com.alnonix.autotool.Util.LayoutDialogUtil;
import com.alnonix.autotool.Util.LogUtil;
import com.alnonix.autotool.Util.PhoneUtil;
import com.alnonix.autotool.Util.TimeUtils;
import com.alnonix.autotool.inteface.OnBasicListener;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.xiaoyi.intentsdklibrary.Bean.ShareBean;
import com.xiaoyi.intentsdklibrary.Bean.ShareBeanSqlUtil;
import com.alnonix.autotool.Util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ShareFragment extends Fragment implements View.OnClickListener {


    private static final String TAG = "ShareFragment";
    /**
     * Root view kept across onCreateView calls; a later call drops it and inflates a fresh one.
     */
    private View mView;

    private TabLayout mTabLayout;
    private ViewPager mIdViewpager;

    /**
     * Pages in tab order; index i must match case i in getPageTitle, and the list length must
     * match getCount.
     */
    private List<Fragment> mFragmentList;
    private ImageView mIdSearch;
    private AlnonixTitleBar mIdAlnonixTitleBar;
    private String mSearchName;
    /**
     * Page 11, where search results are shown; set in setPager and replaced in instantiateItem
     * with the instance the pager actually uses.
     */
    private ChoseShareFragment mSearchFrament;
    private TextView mIdMyPoint;
    /**
     * Set in onAttach; used as the context when the no-argument constructor leaves mContext null.
     */
    private Activity mActivity;
    private Context mContext;
    private TextView mIdShareTip;

    /**
     * No-argument form, which the framework uses when it recreates the fragment; mContext then
     * stays null until onCreateView falls back to the attached activity.
     */
    public ShareFragment() {

    }

    /**
     * Stores the given context for inflating views, building pages and showing dialogs.
     */
    @SuppressLint("ValidFragment")
    public ShareFragment(Context context) {
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreateView");
        // Any view from an earlier call is dropped, so each call rebuilds the whole screen,
        // including a new page list and adapter.
        if (mView != null) {
            // Detach the previously created view from its old parent
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            mView = null;
        }
        // onAttach runs before onCreateView, so the stored activity is available by the time this
        // fallback is needed.
        if (mContext == null) {
            mContext = getMyActivity();
        }
        mView = View.inflate(mContext, R.layout.fragment_share, null);
        mIdAlnonixTitleBar = mView.findViewById(R.id.id_alnonix_title_bar);
        mIdSearch = mView.findViewById(R.id.id_search);
        mIdMyPoint = mView.findViewById(R.id.id_my_point);
        mIdShareTip = mView.findViewById(R.id.id_share_tip);
        mTabLayout = mView.findViewById(R.id.tab_layout);
        mIdViewpager = mView.findViewById(R.id.id_viewpager);
        mIdSearch.setOnClickListener(this);
        // Listeners and pages are wired only after every view has been looked up, because setTitle
        // and setPager use those fields.
        setTitle();
        setPager();
        // When ADSDK.mIsGDT is set, the title bar buttons, search, points label and tip are
        // hidden, which also removes the routes into search, the menu and the ad-for-points flow;
        // otherwise all are shown.
        if (ADSDK.mIsGDT) {
            mIdAlnonixTitleBar.showBack(false);
            mIdAlnonixTitleBar.showIvMenu(false);
            mIdSearch.setVisibility(View.GONE);
            mIdMyPoint.setVisibility(View.GONE);
            mIdShareTip.setVisibility(View.GONE);
        } else {
            mIdAlnonixTitleBar.showBack(true);
            mIdAlnonixTitleBar.showIvMenu(true);
            mIdSearch.setVisibility(View.VISIBLE);
            mIdMyPoint.setVisibility(View.VISIBLE);
            mIdShareTip.setVisibility(View.VISIBLE);
        }
        return mView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for getMyActivity; this callback runs before onCreateView.
        mActivity = activity;
    }

    public Activity getMyActivity() {
        return mActivity;
    }

    /**
     * Builds twelve pages in a fixed order: type code top, then 0 through 9, then 10 as the search
     * page at index 11. getCount returns 12, getPageTitle follows the same order, and onClick
     * jumps to 11, so adding or reordering pages means changing all of them.
     */
    private void setPager() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new ChoseShareFragment(mContext, "top"));
        mFragmentList.add(new ChoseShareFragment(mContext, "0"));
        mFragmentList.add(new ChoseShareFragment(mContext, "1"));
        mFragmentList.add(new ChoseShareFragment(mContext, "2"));
        mFragmentList.add(new ChoseShareFragment(mContext, "3"));
        mFragmentList.add(new ChoseShareFragment(mContext, "4"));
        mFragmentList.add(new ChoseShareFragment(mContext, "5"));
        mFragmentList.add(new ChoseShareFragment(mContext, "6"));
        mFragmentList.add(new ChoseShareFragment(mContext, "7"));
        mFragmentList.add(new ChoseShareFragment(mContext, "8"));
        mFragmentList.add(new ChoseShareFragment(mContext, "9"));
        mSearchFrament = new ChoseShareFragment(mContext, "10");
        mFragmentList.add(mSearchFrament);
        // Uses the child fragment manager so the pages belong to this fragment rather than to the
        // activity.
        MyPagerAdpater adpater = new MyPagerAdpater(getChildFragmentManager());
        mIdViewpager.setAdapter(adpater);
        // Creates one tab per page, titled by getPageTitle.
        mTabLayout.setupWithViewPager(mIdViewpager);
        mTabLayout.setTabTextColors(getResources().getColor(R.color.text_gray), getResources().getColor(R.color.colorAccent));
        mIdViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Only logs the selected index.
                LogUtil.d(TAG, "onPageSelected:" + i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_search:
                EditDialogUtil.getInstance().edit(mContext, 1, "搜索自动化", "请输入关键字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String text) {
                        // Keeps the search text in shared static state before the request is sent
                        // with this app's package name.
                        DataUtil.mSearchShareName = text;
                        ShareSDK.getInstance().searchFileByName(MyApp.getContext().getPackageName(), text, new OnSearchListener() {
                            @Override
                            public void result(List<SearchFileBeanRes.BodyBean.DataBean.ScriptListBean> beans) {
                                // Null and empty results both end with the same warning and leave
                                // the stored data and the current page unchanged.
                                if (beans == null) {
                                    ToastUtil.warning("找不到相关结果！");
                                } else if (beans.size() == 0) {
                                    ToastUtil.warning("找不到相关结果！");
                                } else {
                                    // Each match is copied field by field into a ShareBean, with
                                    // null as the first argument and an empty string as the ninth,
                                    // and added to the ShareBeanSqlUtil store.
                                    for (SearchFileBeanRes.BodyBean.DataBean.ScriptListBean bean : beans) {
                                        ShareBeanSqlUtil.getInstance().add(new ShareBean(null, bean.getScript_id(), bean.getScript_type_code(), bean.getAccount_id(),
                                                bean.getScript_name(), bean.getScript_type_id(), bean.getScript_img(), bean.getScript_note(), "",
                                                bean.getScript_size(), bean.getScript_pwd(), bean.getScript_action_sum(), bean.getUser_scene(), bean.getPhone_size(),
                                                bean.getSoft_code(), bean.getSoft_version_code(), bean.isEnabled_down(), bean.getNeed_acc_point(), bean.getDown_sum(),
                                                bean.isChecked_flag(), bean.getDate(), bean.getGrade_num()));
                                    }
                                    // Index 11 is the search page built last in setPager.
                                    // changeData is called here only if that page is already
                                    // visible; otherwise this callback does not refresh it.
                                    mIdViewpager.setCurrentItem(11);
                                    if (mSearchFrament != null && mSearchFrament.isVisible()) {
                                        mSearchFrament.changeData();
                                    }
                                }
                            }
                        });
                    }
                });
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The count is read from DataUtil whatever isSuccess is; the label is null-checked before
        // it is set.
        HttpUtilNew.getInstance().freshPoint(new OnBasicListener() {
            @Override
            public void result(boolean isSuccess, String message) {
                int shareFen = DataUtil.getShareFen(MyApp.getContext());
                if (mIdMyPoint != null) {
                    mIdMyPoint.setText("我的积分(需VIP)：" + shareFen);
                }
            }
        });
        // Every resume returns to the first tab, so a search page left open is not restored.
        mIdViewpager.setCurrentItem(0);
        LogUtil.d(TAG, "onResume99");
    }

    private void setTitle() {
        // The menu button opens showMenu; the back button is used to offer earning points by
        // watching an ad.
        mIdAlnonixTitleBar.setOnItemClickListener(new AlnonixTitleBar.onItemClickListener() {
            @Override
            public void onMenuClick(View v) {
                showMenu();
            }

            @Override
            public void onBackClick(View v) {
                // Cancel does nothing; confirm shows an ad, and an ad that does not finish
                // successfully ends the flow.
                LayoutDialogUtil.showSureDialog(mContext, "温馨提示", "您是否要通过观看广告赚取积分吗？",
                        true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isSure) {
                                if (isSure) {
                                    ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                                        @Override
                                        public void result(boolean isSuccess) {
                                            if (!isSuccess) {
                                                return;
                                            }
                                            // The daily allowance is keyed by the day from
                                            // getAlarmTimeDay. It is checked only after the ad
                                            // has finished.
                                            int free = DataUtil.getFreePoint(TimeUtils.getAlarmTimeDay());
                                            LogUtil.d(TAG, "freeNum:" + free);
                                            // Points are earned only by VIP users with a positive
                                            // allowance for today. Example: free is 3, so a
                                            // success toast shows, 2 is stored for today and then
                                            // the 200-point request goes out; the allowance is
                                            // spent before the server replies, whatever it
                                            // answers.
                                            if (DataUtil.getVip(MyApp.getContext())) {
                                                if (free > 0) {
                                                    ToastUtil.success("赚取积分成功！");
                                                    free--;
                                                    DataUtil.setFreePoint(TimeUtils.getAlarmTimeDay(), free);
                                                    // Sends the device IMEI, package name, two IDs from
                                                    // TimeUtils.createID and the amount 200; any reply,
                                                    // success or not, triggers a points refresh that
                                                    // updates mIdMyPoint.
                                                    ShareSDK.getInstance().addPoit(PhoneUtil.getIMEI(MyApp.getContext()),
                                                            MyApp.getContext().getPackageName(),
                                                            TimeUtils.createID(), TimeUtils.createID(),
                                                            200, new OnBasicListener() {
                                                                @Override
                                                                public void result(boolean isSuccess, String message) {
                                                                    HttpUtilNew.getInstance().freshPoint(new OnBasicListener() {
                                                                        @Override
                                                                        public void result(boolean isSuccess, String message) {
                                                                            int shareFen = DataUtil.getShareFen(MyApp.getContext());
                                                                            mIdMyPoint.setText("我的积分(需VIP)：" + shareFen);
                                                                        }
                                                                    });
                                                                }
                                                            });
                                                } else {
                                                    // Reached when free is 0 or below, meaning today's
                                                    // allowance is used up.
                                                    ToastUtil.warning("今天赚积分次数已超，请明天再试！");
                                                }
                                            } else {
                                                ToastUtil.warning("请开通会员再赚积分！");
                                            }
                                        }
                                    });
                                }
                            }
                        });
            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    private void showMenu() {
        // The position passed to click is the index in beans, so the switch cases must follow this
        // list order.
        List<EditDialogUtil.MenuBean> beans = new ArrayList<>();
        beans.add(new EditDialogUtil.MenuBean(R.drawable.share_s, "上传须知"));
        beans.add(new EditDialogUtil.MenuBean(R.drawable.share_up, "上传自动化"));
        beans.add(new EditDialogUtil.MenuBean(R.drawable.share_my, "我的上传"));
        beans.add(new EditDialogUtil.MenuBean(R.drawable.share_fen, "赚取积分"));
        EditDialogUtil.getInstance().buttomMenuDialog(mContext, beans, new EditDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int position) {
                switch (position) {
                    case 0:
                        ActivityUtil.skipActivity(mContext, ShareKnowActivity.class);
                        break;
                    case 1:
                        ActivityUtil.skipActivity(mContext, ShareActivity.class);
                        break;
                    case 2:
                        ActivityUtil.skipActivity(mContext, ShareSelfActivity.class);
                        break;
                    case 3:
                        // Same flow as the title bar's back button: ad, VIP and daily allowance
                        // check, decrement, 200-point request, then a refresh of the label.
                        ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                            @Override
                            public void result(boolean isSuccess) {
                                if (!isSuccess) {
                                    return;
                                }
                                int free = DataUtil.getFreePoint(TimeUtils.getAlarmTimeDay());
                                LogUtil.d(TAG, "freeNum:" + free);
                                if (DataUtil.getVip(MyApp.getContext())) {
                                    if (free > 0) {
                                        ToastUtil.success("赚取积分成功！");
                                        free--;
                                        DataUtil.setFreePoint(TimeUtils.getAlarmTimeDay(), free);
                                        ShareSDK.getInstance().addPoit(PhoneUtil.getIMEI(MyApp.getContext()),
                                                MyApp.getContext().getPackageName(),
                                                TimeUtils.createID(), TimeUtils.createID(),
                                                200, new OnBasicListener() {
                                                    @Override
                                                    public void result(boolean isSuccess, String message) {
                                                        HttpUtilNew.getInstance().freshPoint(new OnBasicListener() {
                                                            @Override
                                                            public void result(boolean isSuccess, String message) {
                                                                int shareFen = DataUtil.getShareFen(MyApp.getContext());
                                                                mIdMyPoint.setText("我的积分(需VIP)：" + shareFen);
                                                            }
                                                        });
                                                    }
                                                });
                                    } else {
                                        ToastUtil.warning("今天赚积分次数已超，请明天再试！");
                                    }
                                } else {
                                    ToastUtil.warning("请开通会员再赚积分！");
                                }
                            }
                        });
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Serves pages from the outer mFragmentList; FragmentPagerAdapter keeps fragments in the child
     * fragment manager and calls getItem only for a position with no existing fragment.
     */
    private class MyPagerAdpater extends FragmentPagerAdapter {

        public MyPagerAdpater(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass may return a fragment already held by the fragment manager instead of
            // the one from getItem, so mSearchFrament is re-pointed at whatever is actually used
            // at position 11, and onClick then calls changeData on that live page.
            Object item = super.instantiateItem(container, position);
            if (position == 11) {
                mSearchFrament = (ChoseShareFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            // Fixed at 12 rather than the list size; it must equal the number of pages added in
            // setPager.
            return 12;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from ShareSDK.getTypeName in the same code order as setPager; position
            // 11 and any other value fall to code 10.
            switch (position) {
                case 0:
                    return ShareSDK.getInstance().getTypeName("top");
                case 1:
                    return ShareSDK.getInstance().getTypeName("0");
                case 2:
                    return ShareSDK.getInstance().getTypeName("1");
                case 3:
                    return ShareSDK.getInstance().getTypeName("2");
                case 4:
                    return ShareSDK.getInstance().getTypeName("3");
                case 5:
                    return ShareSDK.getInstance().getTypeName("4");
                case 6:
                    return ShareSDK.getInstance().getTypeName("5");
                case 7:
                    return ShareSDK.getInstance().getTypeName("6");
                case 8:
                    return ShareSDK.getInstance().getTypeName("7");
                case 9:
                    return ShareSDK.getInstance().getTypeName("8");
                case 10:
                    return ShareSDK.getInstance().getTypeName("9");
                default:
                    return ShareSDK.getInstance().getTypeName("10");
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}

package com.alnonix.autotool.Method;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Bean.AppBean;
import com.alnonix.autotool.Bean.ItemActionBean;
import com.alnonix.autotool.Util.Constants;
import com.alnonix.autotool.Util.LogUtil;
import com.alnonix.autotool.Util.PhoneUtil;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the action picker: switches on the chosen action group, builds the
 * matching list of action items, filters them by the search box text, and loads
 * the installed applications on a background thread.
 */
public class ChoseActionUtil
{
	private List<ItemActionBean> mItemActionBeanList;
	private ActionAdapter mActionAdapter;
	private Handler mHandler;
	private List<AppBean> mAppList;
    /**
     * Defaults to CLICK until a group is shown.
     */
    private Constants.TypeGroup mTypeGroupChose = Constants.TypeGroup.CLICK;
	private String mSearchName;

	/**
	 * 显示操作ListView
	 */
	private void showListView(ListView mActionLv, TextView mEmptyTv, LinearLayout mSearch, EditText mSearchEt, Constants.TypeGroup nTypeGroup)
	{
		// Recorded first so the app loader's handler can tell whether APP is still the chosen
		// group when its result arrives.
		mTypeGroupChose = nTypeGroup;
		// A fresh list per call, so the adapter built for the previous group keeps its own list.
		mItemActionBeanList = new ArrayList<ItemActionBean>();

		// Only the APP and AUTO groups can be long enough to need searching. Clearing the box
		// keeps an old query from carrying over into the new group.
		if (nTypeGroup == Constants.TypeGroup.APP || nTypeGroup == Constants.TypeGroup.AUTO)
		{
			mSearch.setVisibility(View.VISIBLE);
			mSearchEt.setText("");
		} else mSearch.setVisibility(View.GONE);

		switch (nTypeGroup)
		{
			case CLICK:
                clickActionList();
				break;
			case SWIPE:
                swipeActionList();
				break;
			case TEXT:
                textActionList();
				break;
			case IMG:
                imgActionList();
				break;
			case Action:
                actionActionList();
				break;
			case Group:
                groupActionList();
				break;
			case IF:
                ifActionList();
				break;
			case AUTO:
				// The empty text is set per group before building, because it only shows when the
				// built list is empty.
				mEmptyTv.setText("请先添加一个自动化！");
                setFind(mSearchEt);
                autoActonList();
				break;
			case APP:
				mEmptyTv.setText("应用加载中,请稍候……");
                setFind(mSearchEt);
                appActionList(mActionLv, mEmptyTv);
				break;
			case SYSTEM:
                systemActionList();
				break;
			case TOOL:
                toolActionList();
				break;
			case OTHER:
                otherActonList();
				break;
			case VARIABLE:
                variableActonList();
				break;
			case VIEW:
                viewActonList();
				break;
		}

		// The search watcher updates mActionAdapter, which this call replaces. The watcher
		// therefore always filters the adapter of the current group.
		showListView(mItemActionBeanList, mActionLv, mEmptyTv);
	}

    private void viewActonList()
    {
        //WT 版本额外提供该选项
        if(PhoneUtil.getAPPVersion().startsWith("WT"))
        {
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_CHANGE));
        }

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_ALL));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_CLICK));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_CLICK_OFFSET));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_CLICK_HAND));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_CLICK_NUM));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_W_A_C));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_W_ACTIVITY));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_CLICK_ALL));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_CLICK_ALL_HAND));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_LONG_CLICK));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_INPUT));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_CHECKED));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_UNCHECKED));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_LISTVIEW));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_ID));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_ID_HAND));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_ID_WAIT));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_ID_WAIT_HAND));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_TEXT));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_TEXT_WAIT));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_DES));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_CHECK));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_PACKNAME));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_ACTIVITY));

    }


    /**
     * Add order is display order; the list has ten fixed items.
     */
    private void variableActonList()
    {
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VARIABLE, Constants.ActionEnum.VARIABLE_SET_TEXT_STRING));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VARIABLE, Constants.ActionEnum.VARIABLE_SET_TEXT_INT));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VARIABLE, Constants.ActionEnum.VARIABLE_SET_IMG));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VARIABLE, Constants.ActionEnum.VARIABLE_SET_TEXT_XY));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VARIABLE, Constants.ActionEnum.VARIABLE_SET_IMG_XY));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VARIABLE, Constants.ActionEnum.VARIABLE_USE_TEXT_INPUT));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VARIABLE, Constants.ActionEnum.VARIABLE_USE_TEXT_CLICK));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VARIABLE, Constants.ActionEnum.VARIABLE_USE_INT_TIME));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VARIABLE, Constants.ActionEnum.VARIABLE_USE_XY_CLICK));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VARIABLE, Constants.ActionEnum.VARIABLE_USE_IMG_CLICK));
    }

    /**
     * Add order is display order; the list has ten fixed items.
     */
    private void otherActonList()
    {
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_stop));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_pause));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_reusm));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_random));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_phone_voice));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_phone_speak));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_phone_vibrate));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_phone_shake));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_empty_action));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_phone_alarm));
    }



	/**
	 * Add order is display order for the tool actions.
	 */
	private void toolActionList()
	{
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_wx_sao));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_zfb_sao));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_zfb_shou));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_zfb_fu));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_zxing));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_qq));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_email));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_web));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_url_scheme));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_wx_xiao));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_shortcut));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_fulll_text));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_rect_text));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_ocr));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_msg));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_media_play));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_media_pause));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_media_pre));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_media_next));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_media_volume_up));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_media_volume_down));
	}

	private void showListView(List<ItemActionBean> nList, ListView mActionLv, TextView mEmptyTv)
	{
		// Exactly one of the empty text and the list is visible at a time.
		if (nList.size() == 0)
		{
			mEmptyTv.setVisibility(View.VISIBLE);
			mActionLv.setVisibility(View.GONE);
		} else
		{
			mEmptyTv.setVisibility(View.GONE);
			mActionLv.setVisibility(View.VISIBLE);
		}

		// A new adapter is built on every call rather than reusing the old one.
		mActionAdapter = new ActionAdapter(nList);
		mActionLv.setAdapter(mActionAdapter);
	}

    private void setFind(EditText mSearchEt)
    {
        // A new watcher is added on every call, and each one filters against the current group's
        // list.
        mSearchEt.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                mSearchName = s.toString();

                // An empty query restores the full list with no highlight text.
                if (TextUtils.isEmpty(mSearchName))
                {
                    if (mActionAdapter != null) mActionAdapter.setData(mItemActionBeanList, null);
                } else
                {
                    List<ItemActionBean> actionBeanList = new ArrayList<ItemActionBean>();

                    // When the source list is empty the adapter is left untouched, so whatever it
                    // showed before stays.
                    if (mItemActionBeanList != null && mItemActionBeanList.size() > 0)
                    {
                        for (ItemActionBean data : mItemActionBeanList)
                        {
                            // Case-insensitive substring match on the action name only. For
                            // example "wi" matches "WiFi on" and "Show window".
                            if (data.getActionName().toLowerCase().contains(mSearchName.toLowerCase())) {
                                actionBeanList.add(data);
                            }
                        }

                        if (mActionAdapter != null) mActionAdapter.setData(actionBeanList, mSearchName);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
    }

    private void appActionList(final ListView mActionLv, final TextView mEmptyTv)
    {
        mAppList = new ArrayList<AppBean>();
        // new Handler() binds to the calling thread's Looper, so this path must be entered from a
        // thread that has one, normally the UI thread.
        mHandler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                // Runs on the thread that created this Handler, so the list is only touched on
                // that thread. The group check drops a late result if the user has switched away
                // from APP while loading, so it cannot overwrite another group's list.
                if (msg.what == 5253 && mTypeGroupChose == Constants.TypeGroup.APP)
                {
                    // Reuses the list the filter reads, so typing in the search box after loading
                    // searches the apps. Typing before loading finishes filters an empty list.
                    mItemActionBeanList.clear();
                    // With zero apps the list is not redrawn and the "loading" empty text stays
                    // visible.
                    if (mAppList.size() > 0)
                    {
                        for (AppBean data : mAppList)
                        {
                            // Icon comes from the app and the package name is carried as the
                            // item's extra value. The fixed "key_app" key and 0 are the same for
                            // every app entry.
                            mItemActionBeanList.add(new ItemActionBean(Constants.TypeGroup.APP, "key_app", data.getAppIcon(), 0, data.getAppName(), data.getPackageName(), false));
                        }

                        showListView(mItemActionBeanList, mActionLv, mEmptyTv);
                    }
                }
            }
        };

        new Thread()
        {
            @Override
            public void run()
            {
                // Built here on the worker thread and only read by the handler after the message
                // below, so the handler sees the full list.
                mAppList = new ArrayList<AppBean>();

                List<com.brabevel.yyviewsdklibrary.Bean.AppBean> appList = YYSDK.getAllApp(MyApp.getContext());

                for (com.brabevel.yyviewsdklibrary.Bean.AppBean data : appList)
                {
                    mAppList.add(new AppBean(data.getAppName(), data.getPackageName(), data.getVersionName(), data.getVersionCode(), data.getAppIcon()));
                }

                LogUtil.d("ChoseActionUtil", "mAppList.size():" + mAppList.size());

                // Must match the what value checked in handleMessage.
                mHandler.sendEmptyMessage(5253);
            }
        }.start();
    }

	/**
	 * Add order is display order for the system actions.
	 */
	private void systemActionList()
	{
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_wifi_on));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_wifi_off));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_blue_on));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_blue_off));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_led_on));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_led_off));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_notic_open));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_notic_close));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_set_volume));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_set_screen));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_queit));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_vibrate));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_stander));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_screen_on));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_goto_setting));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_goto_tif));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_goto_wifi));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_goto_app));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_goto_as));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_goto_fly));
		mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_goto_dev));
	}
}

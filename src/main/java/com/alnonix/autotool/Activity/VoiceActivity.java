/*
 * Shows a chat-style list of stored voice entries read from VoiceSqlUtil and switches VoiceSDK
 * listening on and off. onCreate binds the views, styles the status bar, wires the title bar, asks
 * for the record-audio permission and registers with EventBus. The mIsListener flag is cleared by
 * stopListener, which runs on pause, stop and destroy and when a VoiceSDKMsg of type 7 arrives,
 * and each stop reloads the list from the database. The inner TalkAdapter draws each entry as a
 * left or right bubble, and a long press offers deleting one entry or all of them from both the
 * database and the list.
 */
package com.alnonix.autotool.Activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Bean.SQL.SaveVoiceBean;
import com.alnonix.autotool.Bean.SQL.VoiceSqlUtil;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.ActivityUtil;
import com.alnonix.autotool.Util.CheckUtil;
import com.alnonix.autotool.Util.ClickUtils;
import com.alnonix.autotool.Util.EditDialogUtil;
import com.alnonix.autotool.Util.StateBarUtil;
import com.alnonix.autotool.Util.ToastUtil;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.yideng168.voicelibrary.VoiceSDK;
import com.yideng168.voicelibrary.VoiceSDKMsg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoiceActivity extends BaseActivity {

	@Bind(R.id.id_alnonix_title_bar)
	AlnonixTitleBar mIdTitleBar;
	@Bind(R.id.recyclerView)
	RecyclerView mRecyclerView;

	/**
	 * True from a started listenerMethod call until the next stopListener. While it is set,
	 * listenerMethod stops listening instead of starting it.
	 */
	private boolean mIsListener = false;
	/**
	 * The same list object is handed to TalkAdapter, so the adapter's removals change this list as
	 * well.
	 */
	private List<SaveVoiceBean> mVoiceBeanList;
	private TalkAdapter mTalkAdapter;
	private Intent mIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_voice);
		// Must run before the title bar is used below, or mIdTitleBar would still be null.
		ButterKnife.bind(this);

		StateBarUtil.immersive(this, this.getResources().getColor(R.color.colorAccent));
		StateBarUtil.setPadding(this, mIdTitleBar);

		setTitle();

		// Listening is requested only here; onResume reloads the list but never starts listening
		// again after onPause stopped it.
		startListener();

		//当一个消息事件被注册时，会同时扫描这个类中的方法，findSubscriberMethods()，
		// 根据方法中的关键字subscribe，来选择调用,被订阅的对象下的指定方法才会执行
		// 当EventBus调用unregister方法时，会同时将此观察者所有相关方法从订阅方法集中移除一处
		//这里在这个集合中观察,后台发送指定事件,执行指定该方法
		EventBus.getDefault().register(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-reads every stored entry and builds a fresh adapter, so entries saved while paused
		// appear on return.
		showListView();
	}

	@Override
	public void onPause() {
		super.onPause();
		stopListener();
	}

	@Override
	protected void onStop() {
		super.onStop();
		stopListener();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopListener();
		EventBus.getDefault().unregister(this);
	}

	public void startListener() {
		Acp.getInstance(this).request(new AcpOptions.Builder()
				.setPermissions(
						Manifest.permission.RECORD_AUDIO)
				.build(), new AcpListener() {
			@Override
			public void onGranted() {
				listenerMethod();
			}

			@Override
			public void onDenied(List<String> permissions) {
				// On denial the user is warned and sent to this app's system details page, which
				// the package: URI selects, to grant the permission by hand.
				ToastUtil.err("\u7f3a\u5c11\u5f55\u97f3\u6743\u9650");
				Intent localIntent = new Intent(
						"android.settings.APPLICATION_DETAILS_SETTINGS");
				localIntent.setData(Uri.parse("package:" + getPackageName()));
				startActivity(localIntent);
			}
		});
	}

	private void listenerMethod() {
		// Acts as a toggle: a first call starts listening, a second call while the flag is set
		// stops it.
		if (!mIsListener) {
			mIsListener = true;
			ClickUtils.showClick(this);
			// Any speech in progress is stopped before listening starts.
			VoiceSDK.getInstance().stopSpeak();
			if (CheckUtil.checkOp(MyApp.getContext())) {
				VoiceSDK.getInstance().startListen(MyApp.getContext());
			} else {
				ToastUtil.warning("\u8bf7\u5148\u6253\u5f00\u60ac\u6d6e\u6743\u9650\uff01");
				//跳转到权限设置界面
				ActionNormalSDK.getInstance().gotoFloatPermissionSetting(MyApp.getContext());
			}
		} else {
			stopListener();
		}
	}

	public void stopListener() {
		// The flag is reset before the try, so it ends false even when the SDK call or the reload
		// throws; exceptions are only printed.
		mIsListener = false;
		try {
			VoiceSDK.getInstance().stopListener();
			showListView();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//设置标题
	private void setTitle() {
		// Back closes the activity, the menu opens VoiceSettingActivity, and a title click does
		// nothing.
		mIdTitleBar.setOnItemClickListener(new AlnonixTitleBar.onItemClickListener() {
			@Override
			public void onBackClick(View view) {
				finish();
			}

			@Override
			public void onMenuClick(View menu) {
				ActivityUtil.skipActivity(VoiceActivity.this, VoiceSettingActivity.class);
			}

			@Override
			public void onTitleClick(View title) {

			}
		});
	}

	public class TalkAdapter extends RecyclerView.Adapter<TalkAdapter.MyViewHolder> {

		/**
		 * A reference to the caller's list rather than a copy, so deletions show up in the
		 * activity's list too.
		 */
		private List<SaveVoiceBean> mDataList;

		public TalkAdapter(List<SaveVoiceBean> dataList) {
			this.mDataList = dataList;
		}

		@Override
		public TalkAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View v = LayoutInflater.from(VoiceActivity.this).inflate(R.layout.item_voice, parent, false);
			MyViewHolder holder = new MyViewHolder(v);
			return holder;
		}

		@Override
		public void onBindViewHolder(TalkAdapter.MyViewHolder holder, final int position) {
			final SaveVoiceBean saveVoiceBean = mDataList.get(position);
			String voiceType = saveVoiceBean.getVoice_type(); // 消息类型
			String voiceTime = saveVoiceBean.getVoice_time();//消息时间
			String voiceDetail = saveVoiceBean.getVoice_detail();//消息内容

			// Type "0" shows the left bubble and type "1" the right one. Any other value leaves
			// both layouts with whatever visibility the recycled holder last had.
			switch (voiceType) {
				case "0":
					holder.mLeftLayout.setVisibility(View.VISIBLE);
					holder.mRightLayout.setVisibility(View.GONE);
					holder.mLeftTime.setText(voiceTime);

					// Worked case: if the detail reads spd + "X" + kkow, both markers are removed,
					// leaving "X". The row then shows kkgi + a red "X" + ert, rendered as HTML,
					// with the tip icon visible.
					if (voiceDetail.contains(getString(R.string.sp))) {
						holder.mTip.setVisibility(View.VISIBLE);
						final String replace = voiceDetail.replace(getString(R.string.spd),"")
								.replace(getString(R.string.kkow), "");
						String string = getString(R.string.kkgi) + "<font color='#FF0000'>"
								+ replace + "</font>" + getString(R.string.ert);

						holder.mTalkText.setText(Html.fromHtml(string));

						// Tapping the tip opens ActionActivity with flag "new" and the extracted
						// name as autoName.
						holder.mTip.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								try {
									mIntent = new Intent(VoiceActivity.this, ActionActivity.class);
									mIntent.putExtra("flag", "new");
									mIntent.putExtra("autoName", replace);
									startActivity(mIntent);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});
					} else {
						holder.mTalkText.setText(voiceDetail);
						// The tip must be hidden explicitly, because a recycled holder may still
						// show it.
						holder.mTip.setVisibility(View.GONE);
					}

					break;
				case "1":
					holder.mLeftLayout.setVisibility(View.GONE);
					holder.mRightLayout.setVisibility(View.VISIBLE);
					holder.mRightTime.setText(voiceTime);
					holder.mUserText.setText(voiceDetail);
					break;
				default:
					break;
			}

			// Both listeners are replaced on every bind and capture the position at bind time.
			holder.mLeftLayout.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					delMsg(position, saveVoiceBean);
					return true;
				}
			});

			holder.mRightLayout.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					delMsg(position, saveVoiceBean);
					return true;
				}
			});
		}

		//删除方法
		private void delMsg(final int position, final SaveVoiceBean saveVoiceBean) {

			// The list order fixes the indexes seen in click: 0 deletes this entry and 1 deletes
			// every entry.
			List<EditDialogUtil.MenuBean> list = new ArrayList<>();
			list.add(new EditDialogUtil.MenuBean(R.drawable.del, VoiceActivity.this.getString(R.string.cla), null));
			list.add(new EditDialogUtil.MenuBean(R.drawable.del, VoiceActivity.this.getString(R.string.cdlip), null));

			EditDialogUtil.getInstance().buttomMenuDialog(VoiceActivity.this, 6, list, new EditDialogUtil.OnMenuClickListener() {
				@Override
				public void click(int which) {
					switch (which) {
						case 0:
							// The entry is removed from the database by its id, then from the
							// list. notifyDataSetChanged rebinds all rows, so later rows pick up
							// their new positions.
							VoiceSqlUtil.getInstance().del(saveVoiceBean.getVoice_id());
							mDataList.remove(position);
							notifyDataSetChanged();
							break;

						case 1:
							// Empties the table and the shared list together, so the view and the
							// database stay in step.
							VoiceSqlUtil.getInstance().delAll();
							mDataList.clear();
							notifyDataSetChanged();
							break;
					}
				}
			}, false, false);


		}

		@Override
		public int getItemCount() {
			return mDataList.size();
		}

		/**
		 * Looks up each child view once per inflated item so binding does not search the hierarchy
		 * again.
		 */
		public class MyViewHolder extends RecyclerView.ViewHolder {

			private final LinearLayout mRightLayout;
			private final TextView mRightTime;
			private final TextView mUserText;
			private final LinearLayout mTextLayout;
			private final LinearLayout mLeftLayout;
			private final TextView mLeftTime;
			private final TextView mTalkText;
			private final LinearLayout mTalkLayout;
			private final ImageView mTip;

			public MyViewHolder(View v) {
				super(v);
				mRightLayout = (LinearLayout) v.findViewById(R.id.id_right_layout);
				mTextLayout = (LinearLayout) v.findViewById(R.id.id_user_text_layout);
				mRightTime = (TextView) v.findViewById(R.id.id_right_time);
				mUserText = (TextView) v.findViewById(R.id.id_user_text);
				mLeftLayout = (LinearLayout) v.findViewById(R.id.id_left_layout);
				mLeftTime = (TextView) v.findViewById(R.id.id_left_time);
				mTalkLayout = (LinearLayout) v.findViewById(R.id.id_talk_text_layout);
				mTalkText = (TextView) v.findViewById(R.id.id_talk_text);
				mTip = (ImageView) v.findViewById(R.id.id_img_tip);
			}
		}
	}

	private void showListView() {
		// Every call replaces the layout manager and adapter. The null check skips this UI work
		// when the view field was never bound.
		mVoiceBeanList = VoiceSqlUtil.getInstance().searchAll();

		LinearLayoutManager linearlayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		if (mRecyclerView != null) {
			mRecyclerView.setLayoutManager(linearlayoutManager);
			mTalkAdapter = new TalkAdapter(mVoiceBeanList);
			mRecyclerView.setAdapter(mTalkAdapter);
			// Scrolls so the last stored entry is in view.
			mRecyclerView.scrollToPosition(mVoiceBeanList.size() - 1);
		}
	}

	/**
	 * EventBus主线程订阅模式,所有耗时操作都放在后台处理
	 * 前台传递的数据接口
	 */
	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onVoiceSDK(VoiceSDKMsg msg) {

		// Only type 7 is handled; it stops listening and reloads the list on the main thread.
		// Every other type is ignored.
		int num = msg.getType();

		switch (num) {
			case 7:
				try {
					stopListener();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
		}

	}


}

/*
 * Lists every stored automation record, lets a tap toggle whether each one is shown, and offers a
 * title-bar menu that stores a sort choice. onResume and the sort popup both call showListView,
 * which reloads all records through AutoBeanSqlUtil and installs a new AutoAdapter, so the
 * adapter's list is replaced rather than updated. setDrag must run after initView because it
 * configures the RecyclerView that initView looks up. The move listener hands drags to
 * AutoAdapter.sortData, which rewrites sort numbers and saves the whole list. Show flags live in
 * DataUtil, keyed by record ID, so they outlast the adapter.
 */
package com.alnonix.autotool.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Auto.AutoUtils;
import com.alnonix.autotool.Auto.ExecuteTypeEnum;
import com.alnonix.autotool.Bean.SQL.AutoBean;
import com.alnonix.autotool.Bean.SQL.AutoBeanSqlUtil;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.DataUtil;
import com.alnonix.autotool.Util.DpUtil;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.Collections;
import java.util.List;

public class SortAutoListActivity extends BaseActivity {

    private SwipeMenuRecyclerView mRecyclerView;
    /**
     * Replaced on each showListView call; the move listener reads this field when a move happens,
     * so it reaches whichever adapter is current.
     */
    private AutoAdapter mAutoAdapter;
    private AlnonixTitleBar mIdTitleBar;
    private LinearLayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_list);
        initView();
        setTitle();
        setDrag();
    }

    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new AlnonixTitleBar.onItemClickListener() {
            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onBackClick(View v) {
                SortAutoListActivity.this.finish();
            }

            @Override
            public void onMenuClick(View v) {
                // The popup index i, from 0 to 3, follows this array's order: time ascending, time
                // descending, name ascending, name descending. setAutoSortNum stores the index as
                // it is.
                String[] arr = {"按时间正序", "按时间倒序", "按名称正序", "按名称倒序"};
                YYSDK.getInstance().showPopup(SortAutoListActivity.this, arr, null, v, new OnSelectListener() {
                    @Override
                    public void onSelect(int i, String name) {
                        DataUtil.setAutoSortNum(MyApp.getContext(), i);
                        // Reloads the records so the newly stored sort choice can be applied; no
                        // sorting happens in this activity itself.
                        showListView();
                    }
                });
            }
        });
    }


    private void setDrag() {
        //设置分割线
        DefaultItemDecoration decoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent), -1, DpUtil.dip2px(MyApp.getContext(), 10), 99);
        // A transparent colour with a 10 dp height makes the divider blank spacing between rows.
        mRecyclerView.addItemDecoration(decoration);
        mLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setFocusable(false);
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // Each row gets a single right-side menu item with the rm text, accent background
                // and white text.
                SwipeMenuItem mDeleteItem = new SwipeMenuItem(SortAutoListActivity.this);
                mDeleteItem.setText(R.string.rm);
                mDeleteItem.setWidth(120);
                mDeleteItem.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, so the item fills the
                // row's height.
                mDeleteItem.setHeight(-1);

                mDeleteItem.setTextColor(Color.WHITE);
                swipeRightMenu.addMenuItem(mDeleteItem);
            }


        };

        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {

                menuBridge.closeMenu();

                menuBridge.getDirection();
                int adapterPosition = menuBridge.getAdapterPosition();
                int position = menuBridge.getPosition();
            }
        };


        mRecyclerView.setItemViewSwipeEnabled(false);
        mRecyclerView.setLongPressDragEnabled(false);
        // 菜单点击监听。
        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);


        OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // Positions are read at move time because earlier moves in the same drag have
                // already shifted rows.
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                // 要拖拽换顺序的话，需要换动数据源。
                mAutoAdapter.sortData(fromPosition,toPosition);
                // Returning true tells the touch handling that the move was accepted.
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                srcHolder.getAdapterPosition();
            }
        };

        // 拖拽的监听。
        mRecyclerView.setLongPressDragEnabled(false);
        mRecyclerView.setOnItemMoveListener(mItemMoveListener);

        mRecyclerView.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up records changed while this screen was in the
        // background.
        showListView();
    }


    /**
     * Builds a new adapter from searchAll and sets it. Any order held only in the old adapter's
     * list is dropped. A null result shows as an empty list through getItemCount.
     */
    public void showListView() {
        List<AutoBean> data = AutoBeanSqlUtil.getInstance().searchAll();
        mAutoAdapter = new AutoAdapter(data);
        mRecyclerView.setAdapter(mAutoAdapter);

        mRecyclerView.setNestedScrollingEnabled(false);
    }


    private void initView() {
        mIdTitleBar = (AlnonixTitleBar) findViewById(R.id.id_yideng168_title_bar);

        mRecyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recyclerView);

    }


    /**
     * Keeps a reference to the list it is given, so sortData's swaps and sort numbers change the
     * same objects that addList later saves.
     */
    public class AutoAdapter extends RecyclerView.Adapter {
        private List<AutoBean> mList;

        public AutoAdapter(List<AutoBean> mList) {
            this.mList = mList;
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Inflated with a null parent, so the item root's layout parameters are not resolved
            // against the RecyclerView.
            View view = View.inflate(SortAutoListActivity.this, R.layout.item_auto_sort, null);
            RecyclerView.ViewHolder viewHolder = new AutoViewHolder(view);
            return viewHolder;
        }

        //绑定数据
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AutoViewHolder autoViewHolder = (AutoViewHolder) holder;
            AutoBean autoBean = mList.get(position);

            // The flag is read on every bind so a recycled holder shows this record's stored
            // state, not the previous record's.
            boolean showAuto = DataUtil.getShowAuto(MyApp.getInstance(), autoBean.getAutoID());
            if (showAuto) {
                autoViewHolder.checked.setVisibility(View.VISIBLE);
                autoViewHolder.unchecked.setVisibility(View.GONE);
                autoViewHolder.itemView.setAlpha(1);
            } else {
                autoViewHolder.checked.setVisibility(View.GONE);
                autoViewHolder.unchecked.setVisibility(View.VISIBLE);
                // Hidden records stay in the list but are drawn at 30% opacity.
                autoViewHolder.itemView.setAlpha((float) 0.3);
            }

            ExecuteTypeEnum type = AutoUtils.getExecuteType(autoBean.getAutoType());
            Glide.with(SortAutoListActivity.this).load(type.getImg()).into(autoViewHolder.autoImg);
            // The tap reads the stored flag again instead of reusing showAuto, so each tap flips
            // the current stored value. The listener captures this bound record and holder.
            autoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean showAuto1 = DataUtil.getShowAuto(MyApp.getInstance(), autoBean.getAutoID());
                    if (showAuto1) {
                        DataUtil.setShowAuto(MyApp.getInstance(), autoBean.getAutoID(), false);
                        autoViewHolder.checked.setVisibility(View.GONE);
                        autoViewHolder.unchecked.setVisibility(View.VISIBLE);
                        autoViewHolder.itemView.setAlpha((float) 0.3);
                    } else {
                        DataUtil.setShowAuto(MyApp.getInstance(), autoBean.getAutoID(), true);
                        autoViewHolder.checked.setVisibility(View.VISIBLE);
                        autoViewHolder.unchecked.setVisibility(View.GONE);
                        autoViewHolder.itemView.setAlpha(1);
                    }
                }
            });
            String autoName = autoBean.getAutoName();
            autoViewHolder.name.setText(autoName);
            // Example: repeatNum 0 displays as 1, 5 displays as 5, and -1 displays the wx string
            // instead of a number. The text is r_tt, then that value, then ts.
            int i = autoBean.getRepeatNum() == 0 ? 1 : autoBean.getRepeatNum();
            autoViewHolder.repeat.setText(getString(R.string.r_tt) + (i == -1 ? getString(R.string.wx) : i + "") + getString(R.string.ts));
            autoViewHolder.time.setText(getString(R.string.cr_t) + autoBean.getCreateTime());
        }
        @Override
        public int getItemCount() {
            // A null list counts as zero items.
            return mList == null ? 0 : mList.size();
        }


        /**
         * 随意两条数据交换位置。
         */
        public void sortData(int fromPosition, int toPosition) {
            try {
                Collections.swap(mList, fromPosition, toPosition);
                // Swapping the data first and then notifying keeps the list and the drawn rows in
                // the same order.
                notifyItemMoved(fromPosition, toPosition);
                // Example with three records: i = 0, 1, 2 gives sortNum 4, 3, 2. The top row gets
                // the largest number, and the values fall by one down the list.
                for (int i = 0; i < mList.size();i++){
                    int target = mList.size() + 1 - i;
                    mList.get(i).setSortNum(target);
                }
                // Saves every record, not only the two swapped, because every sort number was
                // rewritten.
                AutoBeanSqlUtil.getInstance().addList(mList);
            } catch (Exception e) {
                // Any failure, such as a position outside the list, is only printed. Steps
                // completed before the failure stay in effect.
                e.printStackTrace();
            }
        }

        /**
         * Caches the row's views once, so binding does not repeat findViewById.
         */
        private class AutoViewHolder extends RecyclerView.ViewHolder {
            RoundedImageView autoImg;
            TextView name;
            TextView repeat;
            TextView time;
            private ImageView checked;
            private ImageView unchecked;

            public AutoViewHolder(@NonNull View itemView) {
                super(itemView);
                autoImg = (RoundedImageView) itemView.findViewById(R.id.id_img);
                checked = (ImageView) itemView.findViewById(R.id.checked);
                unchecked = (ImageView) itemView.findViewById(R.id.unchecked);
                name = (TextView) itemView.findViewById(R.id.id_name);
                repeat = (TextView) itemView.findViewById(R.id.id_repeat);
                time = (TextView) itemView.findViewById(R.id.id_time);
            }

        }
    }
}

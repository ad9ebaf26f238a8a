package com.alnonix.autotool.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnonix.autotool.R;

/**
 * Assigns the annotated ActionActivity fields from the views in the layout and routes clicks on
 * eight ids to onViewClicked. findRequiredView throws if an id is missing from the layout, so the
 * layout and the fields must stay in step.
 */
public class ActionActivity$$ViewBinder<T extends ActionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mIdEditName = finder.castView((View) finder.findRequiredView(source, R.id.id_edit_name, "field 'mIdEditName'"), R.id.id_edit_name, "field 'mIdEditName'");
        target.mIdEditTime = finder.castView((View) finder.findRequiredView(source, R.id.id_edit_time, "field 'mIdEditTime'"), R.id.id_edit_time, "field 'mIdEditTime'");
        View view = finder.findRequiredView(source, R.id.id_bt01, "field 'mIdBt01' and method 'onViewClicked'");
        target.mIdBt01 = finder.castView(view, R.id.id_bt01, "field 'mIdBt01'");
        // The debouncing listener drops a click that arrives while another click is still being
        // handled. A double tap therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view1 = finder.findRequiredView(source, R.id.id_bt02, "field 'mIdBt02' and method 'onViewClicked'");
        target.mIdBt02 = finder.castView(view1, R.id.id_bt02, "field 'mIdBt02'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = finder.findRequiredView(source, R.id.id_bt03, "field 'mIdBt03' and method 'onViewClicked'");
        target.mIdBt03 = finder.castView(view2, R.id.id_bt03, "field 'mIdBt03'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.id_listview, "field 'mRecyclerView'"), R.id.id_listview, "field 'mRecyclerView'");
        target.mIdTitleBar = finder.castView((View) finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'"), R.id.id_title_bar, "field 'mIdTitleBar'");
        // The switch also forwards its clicks to onViewClicked, where no case matches its id; its
        // own checked state still toggles.
        View view3 = finder.findRequiredView(source, R.id.id_switch, "field 'mIdSwitch' and method 'onViewClicked'");
        target.mIdSwitch = finder.castView(view3, R.id.id_switch, "field 'mIdSwitch'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = finder.findRequiredView(source, R.id.id_switch_layout, "field 'mIdSwitchLayout' and method 'onViewClicked'");
        target.mIdSwitchLayout = finder.castView(view4, R.id.id_switch_layout, "field 'mIdSwitchLayout'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIdTopLayout = finder.castView((View) finder.findRequiredView(source, R.id.id_top_layout, "field 'mIdTopLayout'"), R.id.id_top_layout, "field 'mIdTopLayout'");
        View view5 = finder.findRequiredView(source, R.id.id_shouqi_layout, "field 'mIdShouqiLayout' and method 'onViewClicked'");
        target.mIdShouqiLayout = finder.castView(view5, R.id.id_shouqi_layout, "field 'mIdShouqiLayout'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIdShouqi = finder.castView((View) finder.findRequiredView(source, R.id.id_shouqi, "field 'mIdShouqi'"), R.id.id_shouqi, "field 'mIdShouqi'");
        target.mIdAutoTypeText = finder.castView((View) finder.findRequiredView(source, R.id.id_auto_type_text, "field 'mIdAutoTypeText'"), R.id.id_auto_type_text, "field 'mIdAutoTypeText'");
        target.mIdSwitchText = finder.castView((View) finder.findRequiredView(source, R.id.id_switch_text, "field 'mIdSwitchText'"), R.id.id_switch_text, "field 'mIdSwitchText'");
        target.mIdGroup = finder.castView((View) finder.findRequiredView(source, R.id.id_group, "field 'mIdGroup'"), R.id.id_group, "field 'mIdGroup'");
        View view6 = finder.findRequiredView(source, R.id.id_edit_group, "field 'mIdEditGroup' and method 'onViewClicked'");
        target.mIdEditGroup = finder.castView(view6, R.id.id_edit_group, "field 'mIdEditGroup'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIdGroupLayout = finder.castView((View) finder.findRequiredView(source, R.id.id_group_layout, "field 'mIdGroupLayout'"), R.id.id_group_layout, "field 'mIdGroupLayout'");
        View view7 = finder.findRequiredView(source, R.id.id_random_check, "field 'mIdRandomCheck' and method 'onViewClicked'");
        target.mIdRandomCheck = finder.castView(view7, R.id.id_random_check, "field 'mIdRandomCheck'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIdRandomMin = finder.castView((View) finder.findRequiredView(source, R.id.id_random_min, "field 'mIdRandomMin'"), R.id.id_random_min, "field 'mIdRandomMin'");
        target.mIdRandomMax = finder.castView((View) finder.findRequiredView(source, R.id.id_random_max, "field 'mIdRandomMax'"), R.id.id_random_max, "field 'mIdRandomMax'");
        target.mIdRandomLayout = finder.castView((View) finder.findRequiredView(source, R.id.id_random_layout, "field 'mIdRandomLayout'"), R.id.id_random_layout, "field 'mIdRandomLayout'");
        target.mIdLevel = finder.castView((View) finder.findRequiredView(source, R.id.id_level, "field 'mIdLevel'"), R.id.id_level, "field 'mIdLevel'");
        target.mIdLevelLayout = finder.castView((View) finder.findRequiredView(source, R.id.id_level_layout, "field 'mIdLevelLayout'"), R.id.id_level_layout, "field 'mIdLevelLayout'");
    }

    /**
     * Clears every bound view field so the activity no longer holds the views.
     */
    @Override
    public void unbind(T target) {
        target.mIdEditName = null;
        target.mIdEditTime = null;
        target.mIdBt01 = null;
        target.mIdBt02 = null;
        target.mIdBt03 = null;
        target.mRecyclerView = null;
        target.mIdTitleBar = null;
        target.mIdSwitch = null;
        target.mIdSwitchLayout = null;
        target.mIdTopLayout = null;
        target.mIdShouqiLayout = null;
        target.mIdShouqi = null;
        target.mIdAutoTypeText = null;
        target.mIdSwitchText = null;
        target.mIdGroup = null;
        target.mIdEditGroup = null;
        target.mIdGroupLayout = null;
        target.mIdRandomCheck = null;
        target.mIdRandomMin = null;
        target.mIdRandomMax = null;
        target.mIdRandomLayout = null;
        target.mIdLevel = null;
        target.mIdLevelLayout = null;
    }
}

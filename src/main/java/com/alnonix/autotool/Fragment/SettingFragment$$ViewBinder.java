/*
 * Connects SettingFragment's annotated fields to the views of its inflated settings layout and
 * routes their clicks. bind looks up each id in the source view and stores it in the matching
 * target field, casting it to the field's type. For the clickable ids, bind also attaches a
 * debouncing listener that forwards to the fragment's single onViewClicked handler. unbind sets
 * every one of those fields back to null, so the fragment must not touch them between
 * onDestroyView and the next onCreateView.
 */
package com.alnonix.autotool.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnonix.autotool.R;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.android.percent.support.PercentLinearLayout;

/**
 * The target is a type parameter bounded by SettingFragment, so one binder serves the fragment and
 * any subclass, reading and writing its package-visible fields directly.
 */
public class SettingFragment$$ViewBinder<T extends SettingFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so every id used here must exist in the inflated layout or binding aborts.
        view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
        // castView converts the found view to the field's declared type and reports the same
        // description if the view's actual class does not match it.
        target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
        view = finder.findRequiredView(source, R.id.img_user_logo, "field 'mImgUserLogo' and method 'onViewClicked'");
        target.mImgUserLogo = finder.castView(view, R.id.img_user_logo, "field 'mImgUserLogo'");
        // ButterKnife's DebouncingOnClickListener keeps one enable flag shared by all its
        // instances and re-enables it by posting to the view. A second tap on any of these bound
        // views within the same frame is therefore dropped instead of opening two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable id goes to the same onViewClicked method, which tells them apart
                // by v.getId(), so a new clickable view also needs a case in that switch.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_nickname, "field 'mIdNickname' and method 'onViewClicked'");
        target.mIdNickname = finder.castView(view, R.id.id_nickname, "field 'mIdNickname'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The user ID text gets no click listener here; the fragment adds its long-press copy
        // action itself in onCreateView.
        view = finder.findRequiredView(source, R.id.id_userid, "field 'mIdUserid'");
        target.mIdUserid = finder.castView(view, R.id.id_userid, "field 'mIdUserid'");
        view = finder.findRequiredView(source, R.id.id_userid_copy, "field 'mIdUseridCopy' and method 'onViewClicked'");
        target.mIdUseridCopy = finder.castView(view, R.id.id_userid_copy, "field 'mIdUseridCopy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_user_layout, "field 'mIdUserLayout'");
        target.mIdUserLayout = finder.castView(view, R.id.id_user_layout, "field 'mIdUserLayout'");
        view = finder.findRequiredView(source, R.id.id_vip_yse, "field 'mIdVipYse' and method 'onViewClicked'");
        target.mIdVipYse = finder.castView(view, R.id.id_vip_yse, "field 'mIdVipYse'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_vip_no, "field 'mIdVipNo' and method 'onViewClicked'");
        target.mIdVipNo = finder.castView(view, R.id.id_vip_no, "field 'mIdVipNo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_zxing, "field 'mIdZxing' and method 'onViewClicked'");
        target.mIdZxing = finder.castView(view, R.id.id_zxing, "field 'mIdZxing'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_bt_more, "field 'mIdBtMore' and method 'onViewClicked'");
        target.mIdBtMore = finder.castView(view, R.id.id_bt_more, "field 'mIdBtMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field is declared as plain View, so the found view is stored without a castView
        // step; mIdServerLine below is handled the same way.
        view = finder.findRequiredView(source, R.id.id_vip_line, "field 'mIdVipLine'");
        target.mIdVipLine = view;
        view = finder.findRequiredView(source, R.id.id_pack, "field 'mIdPack'");
        target.mIdPack = finder.castView(view, R.id.id_pack, "field 'mIdPack'");
        view = finder.findRequiredView(source, R.id.id_bt_zfb, "field 'mIdBtZfb' and method 'onViewClicked'");
        target.mIdBtZfb = finder.castView(view, R.id.id_bt_zfb, "field 'mIdBtZfb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This layout is bound only as a field, with no listener; the fragment hides it in
        // onResume when ADSDK.mIsGDT is set.
        view = finder.findRequiredView(source, R.id.id_hide_layout, "field 'mIdHideLayout'");
        target.mIdHideLayout = finder.castView(view, R.id.id_hide_layout, "field 'mIdHideLayout'");
        view = finder.findRequiredView(source, R.id.id_bt_quetion, "field 'mIdBtQuetion' and method 'onViewClicked'");
        target.mIdBtQuetion = finder.castView(view, R.id.id_bt_quetion, "field 'mIdBtQuetion'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_bt_share, "field 'mIdBtShare' and method 'onViewClicked'");
        target.mIdBtShare = finder.castView(view, R.id.id_bt_share, "field 'mIdBtShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_version, "field 'mIdVersion'");
        target.mIdVersion = finder.castView(view, R.id.id_version, "field 'mIdVersion'");
        view = finder.findRequiredView(source, R.id.id_bt_update, "field 'mIdBtUpdate' and method 'onViewClicked'");
        target.mIdBtUpdate = finder.castView(view, R.id.id_bt_update, "field 'mIdBtUpdate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_permission, "field 'mIdPermission' and method 'onViewClicked'");
        target.mIdPermission = finder.castView(view, R.id.id_permission, "field 'mIdPermission'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_server_text, "field 'mIdServerText'");
        target.mIdServerText = finder.castView(view, R.id.id_server_text, "field 'mIdServerText'");
        view = finder.findRequiredView(source, R.id.id_server, "field 'mIdServer' and method 'onViewClicked'");
        target.mIdServer = finder.castView(view, R.id.id_server, "field 'mIdServer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_server_line, "field 'mIdServerLine'");
        target.mIdServerLine = view;
        view = finder.findRequiredView(source, R.id.id_private, "field 'mIdPrivate' and method 'onViewClicked'");
        target.mIdPrivate = finder.castView(view, R.id.id_private, "field 'mIdPrivate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The exit text gets only a short-click listener here; the fragment's setResetID adds a
        // separate long-press action after binding.
        view = finder.findRequiredView(source, R.id.id_bt_exit, "field 'mIdBtExit' and method 'onViewClicked'");
        target.mIdBtExit = finder.castView(view, R.id.id_bt_exit, "field 'mIdBtExit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mIdTitleBar = null;
        target.mImgUserLogo = null;
        target.mIdNickname = null;
        target.mIdUserid = null;
        target.mIdUseridCopy = null;
        target.mIdUserLayout = null;
        target.mIdVipYse = null;
        target.mIdVipNo = null;
        target.mIdZxing = null;
        target.mIdBtMore = null;
        target.mIdVipLine = null;
        target.mIdPack = null;
        target.mIdBtZfb = null;
        target.mIdHideLayout = null;
        target.mIdBtQuetion = null;
        target.mIdBtShare = null;
        target.mIdVersion = null;
        target.mIdBtUpdate = null;
        target.mIdPermission = null;
        target.mIdServerText = null;
        target.mIdServer = null;
        target.mIdServerLine = null;
        target.mIdPrivate = null;
        target.mIdBtExit = null;
    }
}

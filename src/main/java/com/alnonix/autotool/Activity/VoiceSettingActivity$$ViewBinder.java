/*
 * Binds every view of the voice settings screen onto the activity's fields by resource id, using
 * ButterKnife's Finder to look each one up in the source object and cast it to the field's type.
 * Six of those views also get a click listener, and each listener forwards to the activity's
 * single onViewClicked handler. bind must run once the layout is inflated so every id resolves.
 * unbind clears the same twelve fields so the activity no longer holds the views.
 */
package com.alnonix.autotool.Activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnonix.autotool.R;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * T is bounded by the activity so the binder can assign its fields directly, which requires those
 * fields to be non-private.
 */
public class VoiceSettingActivity$$ViewBinder<T extends VoiceSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs top to bottom and stops at the first failure, so fields bound before a failing lookup
   * stay set while later ones stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // only names the field or method in that error message.
    view = finder.findRequiredView(source, R.id.id_yideng168_title_bar, "field 'mIdYideng168TitleBar'");
    // castView converts the plain View to the field's declared type, here the title bar, and
    // reports the same description if the view is of another type.
    target.mIdYideng168TitleBar = finder.castView(view, R.id.id_yideng168_title_bar, "field 'mIdYideng168TitleBar'");
    view = finder.findRequiredView(source, R.id.id_wake_up_text, "field 'mIdWakeUpText'");
    target.mIdWakeUpText = finder.castView(view, R.id.id_wake_up_text, "field 'mIdWakeUpText'");
    // The local view is reused for each lookup, so the listener below attaches to the switch that
    // was just found and not to an earlier view.
    view = finder.findRequiredView(source, R.id.id_wake_up_switch, "field 'mIdWakeUpSwitch' and method 'onViewClicked'");
    target.mIdWakeUpSwitch = finder.castView(view, R.id.id_wake_up_switch, "field 'mIdWakeUpSwitch'");
    // ButterKnife's debouncing listener ignores further clicks until the current one is
    // dispatched, so a quick double tap produces one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Passes the clicked view itself so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_wake_up_layout, "field 'mIdWakeUpLayout' and method 'onViewClicked'");
    target.mIdWakeUpLayout = finder.castView(view, R.id.id_wake_up_layout, "field 'mIdWakeUpLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_notic, "field 'mIdNotic' and method 'onViewClicked'");
    target.mIdNotic = finder.castView(view, R.id.id_notic, "field 'mIdNotic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_notic_layout, "field 'mIdNoticLayout' and method 'onViewClicked'");
    target.mIdNoticLayout = finder.castView(view, R.id.id_notic_layout, "field 'mIdNoticLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_bt_voice, "field 'mIdBtVoice' and method 'onViewClicked'");
    target.mIdBtVoice = finder.castView(view, R.id.id_bt_voice, "field 'mIdBtVoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The enter icon is bound without a listener, so taps on it reach the handler only through the
    // surrounding key row.
    view = finder.findRequiredView(source, R.id.id_key_enter, "field 'mIdKeyEnter'");
    target.mIdKeyEnter = finder.castView(view, R.id.id_key_enter, "field 'mIdKeyEnter'");
    view = finder.findRequiredView(source, R.id.id_key_layout, "field 'mIdKeyLayout' and method 'onViewClicked'");
    target.mIdKeyLayout = finder.castView(view, R.id.id_key_layout, "field 'mIdKeyLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three tip texts are bound for display only and get no click listener.
    view = finder.findRequiredView(source, R.id.id_tip01, "field 'mIdTip01'");
    target.mIdTip01 = finder.castView(view, R.id.id_tip01, "field 'mIdTip01'");
    view = finder.findRequiredView(source, R.id.id_tip02, "field 'mIdTip02'");
    target.mIdTip02 = finder.castView(view, R.id.id_tip02, "field 'mIdTip02'");
    view = finder.findRequiredView(source, R.id.id_tip03, "field 'mIdTip03'");
    target.mIdTip03 = finder.castView(view, R.id.id_tip03, "field 'mIdTip03'");
  }

  /**
   * Only nulls the fields; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mIdYideng168TitleBar = null;
    target.mIdWakeUpText = null;
    target.mIdWakeUpSwitch = null;
    target.mIdWakeUpLayout = null;
    target.mIdNotic = null;
    target.mIdNoticLayout = null;
    target.mIdBtVoice = null;
    target.mIdKeyEnter = null;
    target.mIdKeyLayout = null;
    target.mIdTip01 = null;
    target.mIdTip02 = null;
    target.mIdTip03 = null;
  }
}

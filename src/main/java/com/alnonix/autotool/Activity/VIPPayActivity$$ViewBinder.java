/*
 * Wires the VIPPayActivity layout to its fields and click handler. bind looks up seven views by
 * id, casts each to the type of the matching field on the target and stores it there. The two
 * payment rows and the pay button also get a click listener that forwards to onViewClicked. unbind
 * sets the same seven fields back to null, so bind must run again before the activity touches
 * them.
 */
package com.alnonix.autotool.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnonix.autotool.R;

public class VIPPayActivity$$ViewBinder<T extends VIPPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup, so each listener is attached to the view found
    // just before it and not to a later one.
    View view;
    // findRequiredView fails with an exception if the id is not in the layout, and the quoted text
    // names the field in that error; a layout that lacks any of these ids stops the bind.
    view = finder.findRequiredView(source, R.id.id_yideng168_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_yideng168_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_zfb_chose, "field 'mIdZfbChose'");
    target.mIdZfbChose = finder.castView(view, R.id.id_zfb_chose, "field 'mIdZfbChose'");
    view = finder.findRequiredView(source, R.id.id_zfb_layout, "field 'mIdZfbLayout' and method 'onViewClicked'");
    target.mIdZfbLayout = finder.castView(view, R.id.id_zfb_layout, "field 'mIdZfbLayout'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.id_wx_chose, "field 'mIdWxChose'");
    target.mIdWxChose = finder.castView(view, R.id.id_wx_chose, "field 'mIdWxChose'");
    view = finder.findRequiredView(source, R.id.id_wx_layout, "field 'mIdWxLayout' and method 'onViewClicked'");
    target.mIdWxLayout = finder.castView(view, R.id.id_wx_layout, "field 'mIdWxLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.id_money, "field 'mIdMoney'");
    target.mIdMoney = finder.castView(view, R.id.id_money, "field 'mIdMoney'");
    view = finder.findRequiredView(source, R.id.id_bt_pay, "field 'mIdBtPay' and method 'onViewClicked'");
    target.mIdBtPay = finder.castView(view, R.id.id_bt_pay, "field 'mIdBtPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing every field means the activity keeps no views after unbind, and any later use of
    // these fields throws a NullPointerException.
    target.mIdTitleBar = null;
    target.mIdZfbChose = null;
    target.mIdZfbLayout = null;
    target.mIdWxChose = null;
    target.mIdWxLayout = null;
    target.mIdMoney = null;
    target.mIdBtPay = null;
  }
}

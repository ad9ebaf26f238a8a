/*
 * Wires the title bar and list view of VideoListActivity to its fields by id. unbind clears both
 * fields.
 */
package com.alnonix.autotool.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alnonix.autotool.R;

public class VideoListActivity$$ViewBinder<T extends VideoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_yideng168_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_yideng168_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_listview, "field 'mIdListview'");
    target.mIdListview = finder.castView(view, R.id.id_listview, "field 'mIdListview'");
  }

  @Override
  public void unbind(T target) {
    // Both fields are null after this, so bind must run again before the activity uses them.
    target.mIdTitleBar = null;
    target.mIdListview = null;
  }
}

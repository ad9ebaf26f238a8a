/*
 * Binds VoiceActivity's title bar and RecyclerView fields through ButterKnife's Finder and clears
 * them again on unbind. bind finds each required view by id, casts it to the field's type and
 * assigns it to the target.
 */
package com.alnonix.autotool.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.alnonix.autotool.R;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;

public class VoiceActivity$$ViewBinder<T extends VoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only labels the error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.id_alnonix_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_alnonix_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  /**
   * Nulling both fields stops the binder-cleared activity from holding onto its views.
   */
  @Override public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mRecyclerView = null;
  }
}

/*
 * Binds WhistleFragment's RecyclerView field from the given source view, throwing if the required
 * view is absent. unbind nulls that field and the target reference, so a second unbind throws
 * IllegalStateException.
 */
package com.cysanex.android.dogassistant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysanex.android.dogassistant.R;

public class WhistleFragment_ViewBinding implements Unbinder {
  private WhistleFragment target;

  @UiThread
  public WhistleFragment_ViewBinding(WhistleFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.whistle_recycle, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhistleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its field, so any later unbind hits the null check.
    this.target = null;

    target.mRecyclerView = null;
  }
}

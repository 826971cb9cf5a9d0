/*
 * Butterknife binding for BehaviourFragment: the constructor finds behaviour_recycle in the source
 * view and stores it in mRecyclerView, and unbind clears that field again.
 */
package com.cysanex.android.dogassistant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysanex.android.dogassistant.R;

public class BehaviourFragment_ViewBinding implements Unbinder {
  private BehaviourFragment target;

  @UiThread
  public BehaviourFragment_ViewBinding(BehaviourFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.behaviour_recycle, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BehaviourFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

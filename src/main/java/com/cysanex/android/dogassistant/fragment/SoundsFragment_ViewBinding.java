/*
 * Binds SoundsFragment's two recycler views and its banner from the fragment's view. unbind()
 * nulls the three fields and throws if it is called a second time.
 */
package com.cysanex.android.dogassistant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysanex.android.dogassistant.R;
import com.youth.banner.Banner;

public class SoundsFragment_ViewBinding implements Unbinder {
  private SoundsFragment target;

  @UiThread
  public SoundsFragment_ViewBinding(SoundsFragment target, View source) {
    this.target = target;

    // Each lookup fails with its quoted description if the view is missing or of another type, so
    // the layout must hold sounds_recycle, vip_sounds_recycle and banner.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.sounds_recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.mVipRecyclerView = Utils.findRequiredViewAsType(source, R.id.vip_sounds_recycle, "field 'mVipRecyclerView'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mVipRecyclerView = null;
    target.banner = null;
  }
}

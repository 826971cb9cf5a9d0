/*
 * Butterknife binding for FeedBackFragment: it finds feedback_yes and feedback_no as TextViews and
 * stores them in yesbtn and nobtn, and unbind nulls both fields.
 */
package com.cysanex.android.dogassistant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysanex.android.dogassistant.R;

public class FeedBackFragment_ViewBinding implements Unbinder {
  private FeedBackFragment target;

  @UiThread
  public FeedBackFragment_ViewBinding(FeedBackFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the field
    // name is used in the error message.
    target.yesbtn = Utils.findRequiredViewAsType(source, R.id.feedback_yes, "field 'yesbtn'", TextView.class);
    target.nobtn = Utils.findRequiredViewAsType(source, R.id.feedback_no, "field 'nobtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackFragment target = this.target;
    // target is cleared first, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yesbtn = null;
    target.nobtn = null;
  }
}

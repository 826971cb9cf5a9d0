/*
 * Binds SettingActivity's views and taps. The rate row, the two red-point labels and the feedback
 * view go into the activity's fields, and six views get debounced tap listeners that call comment,
 * live, feedback, wenJuan, vip and back. Each tapped view is held in its own field so that
 * unbind() can remove its listener. Five of them (live, feedback, wenjuan, vip and back) have no
 * field on the activity at all. unbind clears the fields and listeners and may run only once.
 */
package com.cysanex.android.dogassistant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysanex.android.dogassistant.R;
import com.cysanex.android.dogassistant.view.Feedback_view;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewTvRate;

  private View viewTvLive;

  private View viewTvFeedback;

  private View viewTvWenjuan;

  private View viewTvVip;

  private View viewBack;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // tv_rate is both a field, cast to LinearLayout, and the tap target for comment. A missing
    // view or a wrong type fails with the quoted text.
    view = Utils.findRequiredView(source, R.id.tv_rate, "field 'tv_rate' and method 'comment'");
    target.tv_rate = Utils.castView(view, R.id.tv_rate, "field 'tv_rate'", LinearLayout.class);
    viewTvRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comment();
      }
    });
    // The two red-point labels and the feedback view are fields only, with no tap handling.
    target.tv_redPoint = Utils.findRequiredViewAsType(source, R.id.tv_redPoint, "field 'tv_redPoint'", TextView.class);
    target.tv_redPoint_2 = Utils.findRequiredViewAsType(source, R.id.tv_redPoint_2, "field 'tv_redPoint_2'", TextView.class);
    target.feedback_view = Utils.findRequiredViewAsType(source, R.id.setting_feedback, "field 'feedback_view'", Feedback_view.class);
    // From here on, each view is bound only for its tap and afterwards is reachable only through
    // its view field in this object.
    view = Utils.findRequiredView(source, R.id.tv_live, "method 'live'");
    viewTvLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.live();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'feedback'");
    viewTvFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wenjuan, "method 'wenJuan'");
    viewTvWenjuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wenJuan();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip, "method 'vip'");
    viewTvVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vip();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, so callers must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_rate = null;
    target.tv_redPoint = null;
    target.tv_redPoint_2 = null;
    target.feedback_view = null;

    // Clearing each listener drops the view's reference to the anonymous class, which holds the
    // old activity.
    viewTvRate.setOnClickListener(null);
    viewTvRate = null;
    viewTvLive.setOnClickListener(null);
    viewTvLive = null;
    viewTvFeedback.setOnClickListener(null);
    viewTvFeedback = null;
    viewTvWenjuan.setOnClickListener(null);
    viewTvWenjuan = null;
    viewTvVip.setOnClickListener(null);
    viewTvVip = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

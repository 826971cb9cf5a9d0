/*
 * Binds MainActivity's views and taps by resource id: the constructor puts the toolbar, settings
 * icon, tab layout and pager into the activity's fields, and sets debounced tap listeners on the
 * settings icon and the comment view. unbind() undoes all of it. The two tapped views are also
 * kept in this object so that unbind can clear their listeners. The binding must be built after
 * the activity's content view is set, and unbind may run only once.
 */
package com.cysanex.android.dogassistant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysanex.android.dogassistant.R;
import com.cysanex.android.dogassistant.view.MyViewPager;
import com.flyco.tablayout.CommonTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewMainSetting;

  private View viewMainComment;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no source given, views are looked up from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'toolbar'", Toolbar.class);
    // A missing view fails here with the quoted description. The same view becomes both the
    // main_setting field and the tap target that calls clickSetting.
    view = Utils.findRequiredView(source, R.id.main_setting, "field 'main_setting' and method 'clickSetting'");
    target.main_setting = Utils.castView(view, R.id.main_setting, "field 'main_setting'", ImageView.class);
    viewMainSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetting();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.main_tablayout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'viewPager'", MyViewPager.class);
    // main_comment has no field on the activity, so viewMainComment is the only reference kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.main_comment, "method 'clickComment'");
    viewMainComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.main_setting = null;
    target.tabLayout = null;
    target.viewPager = null;

    viewMainSetting.setOnClickListener(null);
    viewMainSetting = null;
    viewMainComment.setOnClickListener(null);
    viewMainComment = null;
  }
}

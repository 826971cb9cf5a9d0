/*
 * Butter Knife binder for ContentActivity. The constructor looks up the four views by id under the
 * given root and assigns them to the activity's fields, then attaches debounced click listeners to
 * the back and share views that call clickBack and clickShare. unbind reverses all of this and can
 * succeed only once.
 */
package com.cysanex.android.dogassistant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysanex.android.dogassistant.R;

public class ContentActivity_ViewBinding implements Unbinder {
  private ContentActivity target;

  private View viewContentBack;

  private View viewContentShare;

  @UiThread
  public ContentActivity_ViewBinding(ContentActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentActivity_ViewBinding(final ContentActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has another type, and names
    // the field or method in the message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.content_image, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.content_title, "field 'title'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.content_text_title, "field 'textTitle'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content_text_content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.content_back, "method 'clickBack'");
    // Kept so unbind can detach the listener later.
    viewContentBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.content_share, "method 'clickShare'");
    viewContentShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentActivity target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.title = null;
    target.textTitle = null;
    target.content = null;

    // Removing the listeners stops a late click from calling into an activity whose fields are
    // already null.
    viewContentBack.setOnClickListener(null);
    viewContentBack = null;
    viewContentShare.setOnClickListener(null);
    viewContentShare = null;
  }
}

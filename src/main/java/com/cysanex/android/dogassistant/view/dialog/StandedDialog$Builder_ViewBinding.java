/*
 * Wires the three views of a StandedDialog.Builder out of an inflated layout by resource id, and
 * nulls them again on unbind, which may run only once per binding.
 */
package com.cysanex.android.dogassistant.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysanex.android.dogassistant.R;

public class StandedDialog$Builder_ViewBinding implements Unbinder {
  private StandedDialog.Builder target;

  @UiThread
  public StandedDialog$Builder_ViewBinding(StandedDialog.Builder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or the view found is
    // not of the requested type.
    target.editText = Utils.findRequiredViewAsType(source, R.id.standed_edit, "field 'editText'", EditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.standed_cancel, "field 'cancel'", TextView.class);
    target.yes = Utils.findRequiredViewAsType(source, R.id.standed_yes, "field 'yes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StandedDialog.Builder target = this.target;
    // A second unbind reaches this throw, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.cancel = null;
    target.yes = null;
  }
}

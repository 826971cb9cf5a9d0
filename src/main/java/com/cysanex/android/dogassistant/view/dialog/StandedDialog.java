/*
 * Builds a dialog with one editable text field, preset with a given string, whose edited text is
 * reported through a listener. The layout comes from getDialogResId, and initView wires the views.
 * initView needs the bound views and the inherited dialog field to be set before it runs. A text
 * watcher keeps standed in step with the field. The yes button hands the dialog and the current
 * text to the listener, while cancel only dismisses.
 */
package com.cysanex.android.dogassistant.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cysanex.android.dogassistant.R;

public class StandedDialog extends BaseDialog {

    public StandedDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static class Builder extends BaseDialog.Builder {

        @BindView(R.id.standed_edit)
        EditText editText;
        @BindView(R.id.standed_cancel)
        TextView cancel;
        @BindView(R.id.standed_yes)
        TextView yes;

        /**
         * Holds the text to report; it starts as the constructor's value and changes after each
         * non-empty edit.
         */
        String standed = "";
        StandedListener listener;

        /**
         * Must be set before yes is pressed, since the click handler calls it directly.
         */
        public Builder setListener(StandedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder(Context context, String standed) {
            super(context);
            this.standed = standed;
        }

        @Override
        public int getDialogResId() {
            return R.layout.dialog_standed_layout;
        }

        @Override
        public void initView(View parent) {
            // Only a non-empty preset is written into the field; the cursor then moves to the end,
            // so typing appends.
            if (!"".equals(standed)) {
                editText.setText(standed);
                editText.setSelection(editText.length());
            }
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing the field leaves standed at its last non-empty value, so yes
                    // reports that value rather than an empty string.
                    if (s == null || s.length() == 0) {
                        return;
                    }

                    standed = s.toString();
                }
            });

            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Does not dismiss; closing after yes is left to the listener, which receives
                    // the dialog for that purpose.
                    listener.setStanded(dialog, standed);
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });


        }


    }


    /**
     * Callback for the yes button, given the dialog and the text held at the moment of the click.
     */
    public interface StandedListener {
        public void setStanded(Dialog dialog, String standed);
    }
}

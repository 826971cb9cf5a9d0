/*
 * A Dialog base and an abstract Builder. The Builder collects options, and its subclasses name a
 * layout and fill its views. create makes the dialog with the chosen theme and inflates the
 * subclass layout. It binds ButterKnife to the builder, adds the layout, calls initView, then sets
 * the layout as content. Because binding happens before initView, a subclass's annotated fields
 * are already set when initView runs.
 */
package com.cysanex.android.dogassistant.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cysanex.android.dogassistant.R;

import java.util.HashMap;
import java.util.Map;

public class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Subclasses supply the layout id and set up views in initView. The setters only store values;
     * create applies only the theme, so initView must read the other fields it needs.
     */
    public static abstract class Builder {

        protected Context context;
        protected boolean cancelable = false;//返回键是否有效
        protected CharSequence title;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected DialogInterface.OnClickListener positiveListener;
        protected DialogInterface.OnClickListener negativeListener;
        protected DialogInterface.OnCancelListener cancelListener;
        /**
         * Defaults to R.style.Dialog; setTheme replaces it before create reads it.
         */
        protected int theme = R.style.Dialog;
        protected View centerView;
        /**
         * Starts as full width and content height for whatever layout uses the center view.
         */
        protected ViewGroup.LayoutParams centerLP = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        protected Map<String, View> viewMap;
        /**
         * Set by each create to the newly built dialog before initView runs, so subclasses can
         * reach the dialog there. A second create replaces it.
         */
        protected BaseDialog dialog;

        public Builder(Context context) {
            this.context = context;
            viewMap = new HashMap<>();
        }

        public Context getContext() {
            return context;
        }

        public Builder setCancelable(boolean c) {
            cancelable = c;
            return this;
        }

        public Builder setCancelListener(DialogInterface.OnCancelListener listener) {
            cancelListener = listener;
            return this;
        }

        public Builder setTheme(int resId) {
            theme = resId;
            return this;
        }

        public Builder setTitle(CharSequence c) {
            title = c;
            return this;
        }

        /**
         * Resource overloads resolve the text immediately through the builder's context, so the
         * string is fixed at call time.
         */
        public Builder setTitle(int resId) {
            title = getContext().getString(resId);
            return this;
        }

        public Builder setCenterView(View v) {
            centerView = v;
            return this;
        }

        /**
         * Inflating with a null parent means the layout_ attributes of that layout's root are not
         * applied.
         */
        public Builder setCenterView(int layoutId) {
            centerView = View.inflate(getContext(), layoutId, null);
            return this;
        }

        public Builder setPositiveButton(int positiveTextId, DialogInterface.OnClickListener listener) {
            positiveText = getContext().getString(positiveTextId);
            positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence t, DialogInterface.OnClickListener listener) {
            positiveText = t;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeTextId, DialogInterface.OnClickListener listener) {
            negativeText = getContext().getString(negativeTextId);
            negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence t, DialogInterface.OnClickListener listener) {
            negativeText = t;
            negativeListener = listener;
            return this;
        }

        /**
         * The steps run in order. The dialog is constructed first so the dialog field is ready.
         * ButterKnife.bind(this, layout) fills the subclass's bound fields from the new layout and
         * must precede initView. The final setContentView makes the layout the dialog's content.
         */
        public BaseDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new BaseDialog(context, theme);

            View layout = inflater.inflate(getDialogResId(), null);
            ButterKnife.bind(this, layout);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            initView(layout);
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Called on every create and inflated there; it must be a layout resource id.
         */
        public abstract int getDialogResId();

        /**
         * Runs after binding and after the dialog field is set, but before the dialog is returned.
         */
        public abstract void initView(View layout);
    }

}

/*
 * A rating-prompt dialog whose show is gated by two values in the private preferences file
 * "commentDialog": the flag noOpenAgain and the counter startNum. The constructor loads both. show
 * returns early when the flag is set or the counter is outside 3 to 5. showOnce bypasses both
 * checks. The Builder creates the dialog with a fixed theme and layout and fills in the hint and
 * button texts. The "no hint again", feedback and go-comment views each store noOpenAgain as true
 * before dismissing.
 */
package com.cysanex.android.dogassistant.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cysanex.android.dogassistant.R;

public class CommentDialog extends Dialog {

    private SharedPreferences sp;
    /**
     * Static, so the value set by the no-hint click is seen by every instance in the process. Each
     * constructor overwrites it from preferences. The feedback and go-comment clicks write only
     * the preference, so the static picks up their value when the next CommentDialog is
     * constructed.
     */
    private static boolean noOpenAgain = false;
    private int startNum = 0;


    /**
     * Both values are read once here; preference changes made afterwards by another instance are
     * not seen by this one.
     */
    public CommentDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        sp = context.getSharedPreferences("commentDialog", Context.MODE_PRIVATE);
        noOpenAgain = sp.getBoolean("noOpenAgain", false);
        startNum = sp.getInt("startNum", 0);
    }

    /**
     * Shows only while the saved count is 3 to 5. Each real show increments startNum and writes
     * it with commit, which is synchronous. Early returns do not count.
     */
    @Override
    public void show() {     //如果noOpenAgain 为true，则不再弹出
        // Example: a stored startNum of 2 returns without showing. Stored values 3, 4 and 5 show
        // the dialog and become 4, 5 and 6. Once 6 is stored, later instances return here every
        // time.
        if (noOpenAgain || !(startNum >= 3 && startNum <= 5)) {
            return;
        }
        super.show();
        startNum++;
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        editor.putInt("startNum", startNum);
        editor.commit();
    }

    /**
     * Bypasses both checks and leaves startNum unchanged.
     */
    public void showOnce(){
        super.show();
    }

    /**
     * Stores texts and listeners for create. The int overloads cast getText to String, so those
     * resources must be plain text; styled text is not a String and the cast would throw.
     */
    public static class Builder {
        private Context context;
        private String hint;
        private String noHintAgain;
        private String feedback;
        private String goComment;
        private DialogInterface.OnClickListener feedbackButtonClickListener;
        private DialogInterface.OnClickListener goCommentButtonClickListener;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setHint(String hint){
            this.hint = hint;
            return this;
        }

        public Builder setHint(int hint){
            this.hint = (String) context.getText(hint);
            return this;
        }

        public Builder setNoHintAgain(int noHintAgain){
            this.noHintAgain = (String) context.getText(noHintAgain);
            return this;
        }
        public Builder setNoHintAgain(String noHintAgain){
            this.noHintAgain = noHintAgain;
            return this;
        }

        public Builder setFeedback(int feedback){
            this.feedback = (String) context.getText(feedback);
            return this;
        }

        public Builder setFeedback(String feedback){
            this.feedback = feedback;
            return this;
        }

        public Builder setGoComment(int goComment){
            this.goComment = (String) context.getText(goComment);
            return this;
        }

        public Builder setGoComment(String goComment){
            this.goComment = goComment;
            return this;
        }

        /**
         * feedback is shared with setFeedback and goComment with setGoComment, so whichever setter
         * is called last sets the button text.
         */
        public Builder setFeedbackButton(int feedback, DialogInterface.OnClickListener listener){
            this.feedback = (String) context.getText(feedback);
            this.feedbackButtonClickListener = listener;
            return this;
        }

        public Builder setFeedbackButton(String feedback, DialogInterface.OnClickListener listener){
            this.feedback = feedback;
            this.feedbackButtonClickListener = listener;
            return this;
        }


        public Builder setGoCommentButton(int goComment, DialogInterface.OnClickListener listener){
            this.goComment =  (String) context.getText(goComment);
            this.goCommentButtonClickListener = listener;
            return this;
        }

        public Builder setGoCommentButton(String goComment, DialogInterface.OnClickListener listener){
            this.goComment = goComment;
            this.goCommentButtonClickListener = listener;
            return this;
        }

        /**
         * The dialog is final so the anonymous click listeners can use it and its sp field. The
         * theme and layout are fixed here and do not come from the builder.
         */
        public CommentDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CommentDialog dialog = new CommentDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_comment_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView hintText = layout.findViewById(R.id.comment_hint);
            hintText.setText(hint);

            TextView noHintAgainText = layout.findViewById(R.id.comment_no_hint);
            noHintAgainText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets both the static flag and the stored preference, so this instance and
                    // later ones stop showing.
                    CommentDialog.noOpenAgain = true;
                    SharedPreferences.Editor editor = dialog.sp.edit();   //获取编辑器
                    editor.putBoolean("noOpenAgain", true);
                    editor.commit();
                    dialog.dismiss();
                }
            });
            noHintAgainText.setText(noHintAgain);

            ImageView closeButton = layout.findViewById(R.id.comment_close);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            TextView feedbackTextView = layout.findViewById(R.id.comment_feedback);
            feedbackTextView.setText(feedback);
            feedbackTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences.Editor editor = dialog.sp.edit();   //获取编辑器
                    editor.putBoolean("noOpenAgain", true);
                    editor.commit();
                    dialog.dismiss();
                    // The listener is called without a null check, so setFeedbackButton must have
                    // supplied one before this view is clicked. It reports BUTTON_NEGATIVE after
                    // the dialog is dismissed.
                    feedbackButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });

            TextView goCommentTextView = layout.findViewById(R.id.comment_go_comment);
            goCommentTextView.setText(goComment);
            goCommentTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences.Editor editor = dialog.sp.edit();   //获取编辑器
                    editor.putBoolean("noOpenAgain", true);
                    editor.commit();
                    dialog.dismiss();
                    // As with feedback, setGoCommentButton must have supplied a listener; this one
                    // reports BUTTON_POSITIVE.
                    goCommentButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            // Same pattern as BaseDialog: the layout is added as content, then set as the whole
            // content view.
            dialog.setContentView(layout);
            return dialog;
        }
    }
}

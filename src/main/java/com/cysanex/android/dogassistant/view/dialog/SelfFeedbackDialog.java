/*
 * A dialog showing a looping face animation and three buttons (close, better, ok) that forward
 * clicks to a caller-supplied listener. The layout, views and click handlers are set up in
 * onCreate, which runs when the dialog is first shown. The dialog never dismisses itself on these
 * buttons; the listener decides what happens. Touches outside it do not cancel it.
 */
package com.cysanex.android.dogassistant.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cysanex.android.dogassistant.R;

public class SelfFeedbackDialog extends Dialog {
    private ImageView face_bigimg;
    private ImageView guanbi_btn;
    private TextView betterbtn;
    private TextView okbtn;

    /**
     * The theme is fixed to R.style.MyDialog; the layout is set later in onCreate.
     */
    public SelfFeedbackDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //填充布局
        setContentView(R.layout.dialog_feedback);
        //设置是否可以消失
        setCanceledOnTouchOutside(false);
        // initView must run first, because initEvent attaches handlers to the fields it sets.
        initView();
        initEvent();
    }

    private void initView() {
        face_bigimg = findViewById(R.id.face_bigimg);
        guanbi_btn = findViewById(R.id.feedback_guanbi);
        betterbtn = findViewById(R.id.feedback_better);
        okbtn = findViewById(R.id.feedback_ok);
        face_bigimg.setImageResource(R.drawable.anim_facebig);
        // The cast requires anim_facebig to be an AnimationDrawable; start begins the frame
        // animation as soon as the dialog is created.
        AnimationDrawable animation = (AnimationDrawable) face_bigimg.getDrawable();
        animation.start();
    }

    private void initEvent() {
        // Each handler reads the listener at click time and does nothing when none is set.
        guanbi_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onFeedbackClickListener != null) {
                    onFeedbackClickListener.onCancelClick();
                }
            }
        });
        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFeedbackClickListener != null) {
                    onFeedbackClickListener.onYesClick();
                }
            }
        });
        // The "better" button maps to onNoClick and the ok button to onYesClick.
        betterbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFeedbackClickListener != null) {
                    onFeedbackClickListener.onNoClick();
                }
            }
        });
    }

    // 按钮点击事件由调用者自己设置

    private SelfFeedbackDialog.onFeedbackClickListener onFeedbackClickListener;

    /**
     * It can be set before or after the dialog is shown, since the handlers look it up on each
     * click.
     */
    public void setOnFeedbackClickListener(SelfFeedbackDialog.onFeedbackClickListener onFeedbackClickListener) {
        this.onFeedbackClickListener = onFeedbackClickListener;
    }

    public interface onFeedbackClickListener {
        void onCancelClick();

        void onYesClick();

        void onNoClick();
    }
}

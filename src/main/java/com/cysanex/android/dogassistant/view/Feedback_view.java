/*
 * A LinearLayout that inflates a banner layout into itself, starts a frame animation on its image
 * and offers two animations. Slide in fades the view in while it drops 50dp into place. Slide out
 * fades it out while it rises by its own height. In both, the alpha and translationY animators run
 * together in one AnimatorSet.
 */
package com.cysanex.android.dogassistant.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cysanex.android.dogassistant.R;
import com.donkingliang.banner.DensityUtils;

/**
 * feedback
 */
public class Feedback_view extends LinearLayout {

    /**
     * Public so that owners can reach it; initView sets anim_facebig on it, and the cast there
     * requires that drawable to be an AnimationDrawable.
     */
    public ImageView feedback_banner_img;

    /**
     * All four constructors call initView, so the banner is built the same way whether the view is
     * created in code or inflated from XML.
     */
    public Feedback_view(Context context) {
        super(context);
        initView(context);
    }

    public Feedback_view(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public Feedback_view(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public Feedback_view(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflating with this as root attaches the layout's children directly to this LinearLayout,
     * which is why findViewById on this finds the image.
     */
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_feedback_banner, this);
        feedback_banner_img = findViewById(R.id.feedback_banner_img);
        feedback_banner_img.setImageResource(R.drawable.anim_facebig);
        AnimationDrawable animation = (AnimationDrawable) feedback_banner_img.getDrawable();
        animation.start();
    }

    /**
     * Sets the view visible before animating, so it also works after a slide out or after being
     * hidden. It starts 50dp above its rest position, converted with dp2px, at alpha 0 and ends at
     * translationY 0 and alpha 1.
     */
    public void SlideInUpAnimation() {
        this.setVisibility(View.VISIBLE);
        // 滑入的动画
        Log.i("----->", "" + getHeight());
        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(
                ObjectAnimator.ofFloat(this, "alpha", 0.0f, 1.0f),
                ObjectAnimator.ofFloat(this, "translationY", -DensityUtils.dp2px(getContext(), 50.0f), 0)
        );
        mAnimatorSet.start();
    }

    //滑出的动画
    public void SlideOutUpAnimation() {
        // Fades out while rising by its current height from rest. Before layout, getHeight is 0,
        // so the view does not move.
        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(
                ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f),
                ObjectAnimator.ofFloat(this, "translationY", 0, -getHeight())
        );
        mAnimatorSet.start();
    }
}

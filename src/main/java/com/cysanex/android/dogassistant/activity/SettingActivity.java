/*
 * Settings screen that sends taps to video, rating, feedback, questionnaire and VIP screens, and
 * shows two red-dot badges. ButterKnife binds the row views and most click handlers. The activity
 * is also the click listener for the feedback view and for the two buttons of a rating popup, and
 * onClick tells them apart by view id. The rating row opens a popup, built on first use, that dims
 * the window while it shows and restores full opacity when dismissed. On every resume each badge
 * is hidden once its condition holds: a preference flag that ThisVipActivity writes, or the
 * questionnaire check.
 */
package com.cysanex.android.dogassistant.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cysanex.android.dogassistant.R;
import com.cysanex.android.dogassistant.base.MyActivity;
import com.cysanex.android.dogassistant.base.MyApplication;
import com.cysanex.android.dogassistant.view.Feedback_view;
import com.cysanex.android.dogassistant.view.dialog.SelfFeedbackDialog;
import com.lafonapps.common.feedback.activity.WenJuanActivity;
import com.lafonapps.common.rate.AppRater;
import com.xinmang.feedbackproject.FeedBackActivity;

public class SettingActivity extends MyActivity implements MyApplication.IActivity,View.OnClickListener {

    /**
     * Used only as the anchor view for showAtLocation; the popup is centred, so the row's position
     * does not affect where it appears.
     */
    @BindView(R.id.tv_rate)
    LinearLayout tv_rate;

    /**
     * Hidden in onResume once the questionnaire check reports a submission for the current
     * version.
     */
    @BindView(R.id.tv_redPoint)
    TextView tv_redPoint;

    /**
     * Hidden in onResume once the "is_entered_vip" flag written by ThisVipActivity is true.
     */
    @BindView(R.id.tv_redPoint_2)
    TextView tv_redPoint_2;


    @OnClick(R.id.tv_live)
    void live() {
        liveOnClick();
    }

    @OnClick(R.id.tv_rate)
    void comment() {
        showComment();
    }

    @OnClick(R.id.tv_feedback)
    void feedback() {
        feedbackOnClick();
    }

    @OnClick(R.id.tv_wenjuan)
    void wenJuan() {
        wenjuanOnClick();
    }

    @OnClick(R.id.tv_vip)
    void vip(){
        vipOnClick();
    }

    private void vipOnClick() {
        startActivity(new Intent(this, ThisVipActivity.class));
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    private PopupWindow commentPop;
    private View commentView;
    private TextView pop_tv_comment;
    private TextView pop_tv_fuc;

    /**
     * Address handed to WenJuanActivity.present when the questionnaire row is tapped.
     */
    private static final String mUrl = "https://www.wenjuan.in/s/6v6J7z/";

    /**
     * Built once in initView; onClick replaces its listener on every feedback tap before showing
     * it.
     */
    private SelfFeedbackDialog selfFeedbackDialog;

    @BindView(R.id.setting_feedback)
    Feedback_view feedback_view;





    @Override
    public int bindView() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        selfFeedbackDialog = new SelfFeedbackDialog(this);
        // Routes feedback-view taps to the setting_feedback case in onClick below.
        feedback_view.setOnClickListener(this);
    }

    @Override
    protected boolean shouldShowNativeView() {
        return true;
    }

    @Override
    protected ViewGroup getBannerViewContainer() {
        return findViewById(R.id.setting_banner);
    }

    @Override
    protected ViewGroup getNativeViewContainer() {
        return findViewById(R.id.setting_native);
    }

    @Override
    public void initData() {

    }

    private void liveOnClick() {
        PlayVideoWebViewActivity.start(this);
    }

    public void feedbackOnClick() {
        startActivity(new Intent(SettingActivity.this, FeedBackActivity.class));
    }

    public void rateOnClick() {
        AppRater.defaultAppRater.goRating(this);
    }

    private void wenjuanOnClick() {
        WenJuanActivity.present(this, mUrl);
    }

    private void showComment() {
        // The popup, its view and its listeners are built only on the first call; later calls
        // reuse the same instance.
        if (commentPop == null) {
            commentView = LayoutInflater.from(this).inflate(R.layout.pop_comment, null);
            commentPop = new PopupWindow(commentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            pop_tv_comment = commentView.findViewById(R.id.pop_tv_comment);
            pop_tv_fuc = commentView.findViewById(R.id.pop_tv_fuc);
            pop_tv_comment.setOnClickListener(this);
            pop_tv_fuc.setOnClickListener(this);
            // Undoes the 0.7 dimming applied before each show; without it the activity would stay
            // dimmed after the popup closes.
            commentPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    Window window = getWindow();
                    WindowManager.LayoutParams wl = window.getAttributes();
                    wl.alpha = 1.0f;
                    window.setAttributes(wl);
                }
            });
            // Gives the popup a background so that, being focusable, it can be dismissed by
            // touches outside it.
            commentPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        //设置弹窗背景透明度
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Dims the whole activity window on every show, not only on the first.
        wl.alpha = 0.7f;
        window.setAttributes(wl);
        commentPop.showAtLocation(tv_rate, Gravity.CENTER, 0, 0);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_feedback:
                // Yes opens the in-app feedback screen, No opens this app's store page, and Cancel
                // only closes the dialog; each choice dismisses it.
                selfFeedbackDialog.setOnFeedbackClickListener(new SelfFeedbackDialog.onFeedbackClickListener() {
                    @Override
                    public void onYesClick() {
                        startActivity(new Intent(SettingActivity.this, FeedBackActivity.class));
                        selfFeedbackDialog.dismiss();
                    }

                    @Override
                    public void onNoClick() {
                        // The empty market package leaves the intent unrestricted, so any
                        // installed app handling market links may open it.
                        launchAppDetail(getPackageName(),"");
                        selfFeedbackDialog.dismiss();
                    }

                    @Override
                    public void onCancelClick() {
                        selfFeedbackDialog.dismiss();
                    }
                });
                selfFeedbackDialog.show();
                break;


            // Both popup buttons close the popup after starting their action.
            case R.id.pop_tv_comment:
                rateOnClick();
                commentPop.dismiss();
                break;
            case R.id.pop_tv_fuc:
                feedbackOnClick();
                commentPop.dismiss();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Badges are only ever hidden here, never shown again; INVISIBLE keeps their layout space.
        SharedPreferences preferences = getSharedPreferences("enter", Context.MODE_PRIVATE);
        boolean isEnter = preferences.getBoolean("is_entered_vip", false);
        if(isEnter) {
            tv_redPoint_2.setVisibility(View.INVISIBLE);
        }
        boolean hasCommit = WenJuanActivity.isCurrentVersionQuestionnaire(this);
        if(hasCommit) {
            tv_redPoint.setVisibility(View.INVISIBLE);
        }
    }

    public void launchAppDetail(String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

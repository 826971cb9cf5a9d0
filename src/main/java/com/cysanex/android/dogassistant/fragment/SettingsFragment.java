/*
 * Shows a settings screen with four tappable rows: live video, rating, feedback and a survey. The
 * fragment is the single click listener and routes each tap by view id in onClick. Tapping the
 * rating row does not rate directly. It opens a centred popup and dims the activity window. The
 * popup's two options start either the rating flow or the email feedback, then dismiss the popup,
 * and dismissal restores full window opacity. The popup is built on first use and reused on later
 * taps.
 */
package com.cysanex.android.dogassistant.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cysanex.android.dogassistant.R;
import com.cysanex.android.dogassistant.activity.PlayVideoWebViewActivity;
import com.lafonapps.common.feedback.activity.WenJuanActivity;
import com.lafonapps.common.rate.AppRater;

/**
 * PackageName:com.cysanex.android.dogassistant.fragment
 */

public class SettingsFragment extends Fragment implements View.OnClickListener{
    /**
     * Survey address handed to WenJuanActivity.present when the survey row is tapped.
     */
    private static final String mUrl = "https://www.wenjuan.in/s/6v6J7z/";
    /**
     * Rows found in initViews; each one sends its clicks to this fragment's onClick.
     */
    private LinearLayout tv_live, tv_rate, tv_feedback,tv_wenjuan;
    private TextView tv_redPoint;
    private View commentView;
    /**
     * Stays null until the first showComment call builds it. After that the same popup and its
     * views in commentView, pop_tv_comment and pop_tv_fuc are shown again rather than inflated
     * anew.
     */
    private PopupWindow commentPop;
    private TextView pop_tv_comment,pop_tv_fuc;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views can only be looked up once the inflated hierarchy exists, so binding waits for
        // onViewCreated.
        initViews(view);
    }

    /**
     * 初始化控件
     * @param view
     */
    private void initViews(View view) {
        tv_live = view.findViewById(R.id.tv_live);
        tv_rate = view.findViewById(R.id.tv_rate);
        tv_feedback = view.findViewById(R.id.tv_feedback);
        tv_wenjuan = view.findViewById(R.id.tv_wenjuan);
        tv_redPoint = view.findViewById(R.id.tv_redPoint);
        // One listener serves all rows, so a new row needs both a registration here and a case in
        // onClick.
        tv_live.setOnClickListener(this);
        tv_feedback.setOnClickListener(this);
        tv_rate.setOnClickListener(this);
        tv_wenjuan.setOnClickListener(this);
    }
    /* 直播 */
    private void liveOnClick() {
        PlayVideoWebViewActivity.start(getActivity());
    }

    public void feedbackOnClick()
    {
        // ACTION_SEND with type text/plain lets the system choose the app. The recipient goes in
        // as a one-element array because EXTRA_EMAIL expects String[], and the body starts empty.
        Intent it = new Intent(Intent.ACTION_SEND);
        it.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@mail.example" });
        it.putExtra(Intent.EXTRA_TEXT, "");
        it.setType("text/plain");
        startActivity(it);

    }

    /* 去评论 */
    public void rateOnClick() {
        // Rating is delegated to the shared AppRater instance, with the current activity passed
        // in.
        AppRater.defaultAppRater.goRating(getActivity());
    }

    /* 问卷调查 */
    private void wenjuanOnClick() {
        WenJuanActivity.present(getActivity(), mUrl);
    }

    private void showComment(){
        if(commentPop == null){
            commentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_comment,null);
            // The third argument makes the popup focusable, so it takes key events such as back
            // while it is open.
            commentPop = new PopupWindow(commentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            pop_tv_comment = commentView.findViewById(R.id.pop_tv_comment);
            pop_tv_fuc = commentView.findViewById(R.id.pop_tv_fuc);
            // Both popup options reuse the fragment's onClick, which tells them apart by id.
            pop_tv_comment.setOnClickListener(SettingsFragment.this);
            pop_tv_fuc.setOnClickListener(SettingsFragment.this);
            // Runs on every dismissal path, whether an option tap, an outside tap or back. It
            // resets alpha to 1, undoing the 0.7 dim applied before each show.
            commentPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    Window window = getActivity().getWindow();
                    WindowManager.LayoutParams wl = window.getAttributes();
                    wl.alpha = 1f;
                    window.setAttributes(wl);
                }
            });
            // A transparent background keeps the popup see-through while letting taps outside it
            // dismiss it.
            commentPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The dim is set on every show, including reuse, because dismissal always clears it.
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = 0.7f;
        window.setAttributes(wl);
        // tv_rate only supplies the window token. With CENTER and 0,0 offsets, the popup sits in
        // the middle of the window.
        commentPop.showAtLocation(tv_rate, Gravity.CENTER,0,0);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_live:
                liveOnClick();
                break;
            case R.id.tv_rate:
                showComment();
                break;
            case R.id.tv_feedback:
                feedbackOnClick();
                break;
            case R.id.tv_wenjuan:
                wenjuanOnClick();
                break;
            case R.id.pop_tv_comment:
                rateOnClick();
                // Dismissing after the action fires the dismiss listener, which brings the window
                // back to full opacity.
                commentPop.dismiss();
                break;
            case R.id.pop_tv_fuc:
                feedbackOnClick();
                commentPop.dismiss();
                break;
            default:
                break;
        }
    }
}

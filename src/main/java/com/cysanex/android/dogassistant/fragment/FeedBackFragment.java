package com.cysanex.android.dogassistant.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cysanex.android.dogassistant.R;
import com.xinmang.feedbackproject.FeedBackActivity;

/**
 * 评价弹窗
 */

public class FeedBackFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.feedback_yes)
    TextView yesbtn;
    @BindView(R.id.feedback_no)
    TextView nobtn;

    @Override
    protected void initView() {

    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        yesbtn.setOnClickListener(this);
        nobtn.setOnClickListener(this);
    }

    @Override
    public void InVisibleEvent() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feedback_yes:
                // The empty market package leaves the intent without a target package, so the
                // system picks which app handles the market link.
                launchAppDetail(getContext().getPackageName(),"");
                break;
            case R.id.feedback_no:
                Intent intent = new Intent(getContext(), FeedBackActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    /**
     * 跳转到应用详情页
     */
    public void launchAppDetail(String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg))  return ;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) intent.setPackage(marketPkg);
            // FLAG_ACTIVITY_NEW_TASK starts the store in its own task rather than on this app's
            // back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

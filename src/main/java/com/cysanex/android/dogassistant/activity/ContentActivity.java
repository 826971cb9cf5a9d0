/*
 * Shows one article. initView reads the title, text title, body and image resource id from the
 * launching Intent's extras, keyed by the constants declared here, and fills the bound views,
 * loading the image through Picasso. The back button injects a Back key press from a worker
 * thread. The share button sends the body through a chooser, with the title as subject when there
 * is one.
 */
package com.cysanex.android.dogassistant.activity;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cysanex.android.dogassistant.R;
import com.cysanex.android.dogassistant.base.MyActivity;
import com.cysanex.android.dogassistant.base.MyApplication;
import com.squareup.picasso.Picasso;

public class ContentActivity extends MyActivity implements MyApplication.IActivity {
    @BindView(R.id.content_image) ImageView imageView;
    @BindView(R.id.content_title) TextView title;
    @BindView(R.id.content_text_title) TextView textTitle;
    @BindView(R.id.content_text_content) TextView content;

    /**
     * Kept only for reading; the image is loaded from the extra itself.
     */
    private int mImageResId;
    private String mTitle,mContent;
    public static final String TITLE = "title";
    public static final String TEXTTITLE = "textTitle";
    public static final String CONTENT = "content";
    public static final String IMAGEID = "imageId";
    public static final String CONTENTIMAGE = "contentImage";

    @Override
    public int bindView() {
        return R.layout.activity_content;
    }

    @Override
    public void initData() {
    }

    /**
     * Instrumentation.sendKeyDownUpSync blocks until the key is handled and cannot run on the main
     * thread, so it runs on a new thread. The injected Back then goes through the normal back
     * handling. Any failure is only printed.
     */
    @OnClick(R.id.content_back) void clickBack() {
        new Thread(){
            public void run() {
                try {
                    Instrumentation inst=new Instrumentation();
                    inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            };
        }.start();
    }
    @OnClick(R.id.content_share) void clickShare(){
        shareContent();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        mTitle = intent.getStringExtra(TITLE);
        mContent = intent.getStringExtra(CONTENT);
        // A missing IMAGEID extra gives 0 here.
        mImageResId = intent.getIntExtra(IMAGEID,0);
        Picasso.with(this).load(intent.getIntExtra(IMAGEID,0)).centerInside().fit().into(imageView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Shared-element transitions match views by this name. The API exists only from
            // Lollipop, hence the version check.
            imageView.setTransitionName(CONTENTIMAGE);
        }
        title.setText(mTitle);
        textTitle.setText(intent.getStringExtra(TEXTTITLE));
        content.setText(mContent);
    }

    @Override
    protected ViewGroup getBannerViewContainer() {
        return findViewById(R.id.content_banner);
    }

    private void shareContent() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // mContent is null when the CONTENT extra was absent.
        shareIntent.putExtra(Intent.EXTRA_TEXT, mContent);
        if (mTitle != null) {
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, mTitle);
        }
        startActivity(Intent.createChooser(shareIntent, "分享一下"));
    }

    @Override
    protected void onDestroy() {
        // Clears the activity's own reference to the image view before the base teardown runs.
        if (imageView != null) {
            imageView = null;
        }
        super.onDestroy();
    }
}

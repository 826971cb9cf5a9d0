/*
 * Hosts five tabs, each backed by a fragment. initData builds the fragments and the tab titles.
 * initView then wires a pager adapter over those fragments to a tab layout and keeps the two in
 * step with listeners in both directions. Because initView reads mTitles and mFragmentList, it
 * depends on initData having run first. The Back key needs two presses within two seconds to end
 * the process.
 */
package com.cysanex.android.dogassistant.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cysanex.android.dogassistant.R;
import com.cysanex.android.dogassistant.base.MyActivity;
import com.cysanex.android.dogassistant.base.MyApplication;
import com.cysanex.android.dogassistant.bean.TabBean;
import com.cysanex.android.dogassistant.fragment.BaoDianFragment;
import com.cysanex.android.dogassistant.fragment.FeedBackFragment;
import com.cysanex.android.dogassistant.fragment.KnowledgeFragment;
import com.cysanex.android.dogassistant.fragment.MoodFragment;
import com.cysanex.android.dogassistant.fragment.SoundsFragment;
import com.cysanex.android.dogassistant.fragment.WhistleFragment;
import com.cysanex.android.dogassistant.view.MyViewPager;
import com.cysanex.android.dogassistant.view.dialog.CommentDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xinmang.feedbackproject.FeedBackActivity;
import com.xinmang.tools.SettingUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends MyActivity implements MyApplication.IActivity {

    public static final String TAG = "MainActivity";
    @BindView(R.id.main_toolbar) Toolbar toolbar;
    @BindView(R.id.main_setting) ImageView main_setting;
    @BindView(R.id.main_tablayout) CommonTabLayout tabLayout;
    @BindView(R.id.main_viewpager) MyViewPager viewPager;

    BaoDianFragment baoDianFragment;
    SoundsFragment soundsFragment;
    WhistleFragment whistleFragment;
    MoodFragment moodFragment;
    KnowledgeFragment knowledgeFragment;
    FeedBackFragment feedBackFragment;
    /**
     * Sets the page order; position i matches tab i in mTabEntities and title i in mTitles.
     */
    List<Fragment> mFragmentList = new ArrayList<>();
    String[] mTitles;
    /**
     * Filled in initView; a second initView call would append five more entries.
     */
    ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @OnClick(R.id.main_comment) void clickComment() {
        startActivity(new Intent(MainActivity.this, ThisVipActivity.class));
    }
    @OnClick(R.id.main_setting) void clickSetting() {
        startActivity(new Intent(MainActivity.this, SettingActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxPermissions rxPermissions = new RxPermissions(this);//创建rxPermission
        // RxPermissions emits a single Boolean, which is true only when both permissions are
        // granted.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override public void onSubscribe(Disposable d) {
                    }

                    @Override public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                        }
                    }

                    @Override public void onError(Throwable e) {
                    }

                    @Override public void onComplete() {
                    }
                });
    }

    @Override
    protected ViewGroup getBannerViewContainer() {
        return findViewById(R.id.main_banner);
    }

    @Override
    public int bindView() {
        return R.layout.activity_main;
    }
    @Override
    public void initView() {
        // FragmentStatePagerAdapter uses this manager to attach the page fragments.
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override public void onTabSelect(int position) {
                // Moving the pager also fires onPageSelected below, which sets the same tab again;
                // that does no harm, since the tab is already current.
                tabLayout.setCurrentTab(position);
                viewPager.setCurrentItem(position);
            }

            @Override public void onTabReselect(int position) {
            }
        });

        viewPager.setAdapter(myPagerAdapter);
        // mTitles must already hold at least five entries, as built in initData, or this throws
        // ArrayIndexOutOfBoundsException.
        mTabEntities.add(new TabBean(mTitles[0], R.drawable.sy_goujiao_1, R.drawable.sy_goujiao));
        mTabEntities.add(new TabBean(mTitles[1], R.drawable.sy_goushao_1, R.drawable.sy_goushao));
        mTabEntities.add(new TabBean(mTitles[2], R.drawable.sy_ggchangshi_1, R.drawable.sy_ggchangshi));
        mTabEntities.add(new TabBean(mTitles[3], R.drawable.sy_ggxingwei_1, R.drawable.sy_ggxingwei));
        mTabEntities.add(new TabBean(mTitles[4], R.drawable.sy_more_1, R.drawable.sy_more));

        // The tab layout reads the list as it is at this call, so all five entries are added
        // first.
        tabLayout.setTabData(mTabEntities);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update the tab highlight, which closes the loop with the tab listener
                // above.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Opens on the first page, the sounds fragment.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void initData() {
        soundsFragment = new SoundsFragment();
        whistleFragment = new WhistleFragment();
        moodFragment = new MoodFragment();
        knowledgeFragment = new KnowledgeFragment();
        feedBackFragment = new FeedBackFragment();

        mFragmentList.add(soundsFragment);
        mFragmentList.add(whistleFragment);
        mFragmentList.add(moodFragment);
        mFragmentList.add(knowledgeFragment);
        mFragmentList.add(feedBackFragment);

        // Two titles are literals and three come from string resources; their order must follow
        // mFragmentList.
        mTitles = new String[] { getString(R.string.tab_title_sounds), getString(R.string.tab_title_whistle), "心情测试", getString(R.string.tab_title_knowledge), "更多" };
    }

    /**
     * Returns the prebuilt fragments from mFragmentList instead of creating new ones, so each
     * position always gets the same instance.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Relies on mTitles having the same length as mFragmentList.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        /**
         * Left empty, so the base class never removes a page's fragment or saves its state when
         * the page leaves the window.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    /**
     * Time of the last Back press that showed the toast, in milliseconds. Starting at 0 makes the
     * first press always show it.
     */
    private long firstTime = 0;

    //用户再按一次返回键退出程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long secondTime = System.currentTimeMillis();
            // For example, with a toast press at t, a press at t+1500 ms exits; a press at t+2500
            // ms shows the toast again and restarts the window.
            if (secondTime - firstTime > 2000) {


                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {
                // Ends the whole process instead of finishing the activity.
                System.exit(0);
            }

        }
        // Other keys, and Back events that are not ACTION_DOWN, get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the rating prompt. Its feedback button opens FeedBackActivity and its rating button
     * calls SettingUtils.goToMarket. When it shows is decided by CommentDialog.showOnce.
     */
    void showCommentDialog() {
        new CommentDialog.Builder(this)
                .setHint(R.string.comment_hint)
                .setNoHintAgain(R.string.comment_no_hint)
                .setFeedbackButton(R.string.comment_feedback, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(MainActivity.this, FeedBackActivity.class);
                        startActivity(intent);
                    }
                })
                .setGoCommentButton(R.string.comment_grade, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        SettingUtils.getInstance(MainActivity.this).goToMarket();
                    }
                })
                .create().showOnce();

    }



}

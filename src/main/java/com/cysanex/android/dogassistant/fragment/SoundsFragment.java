/*
 * Shows two horizontal rows of sound buttons, free and VIP, under an auto-playing banner, using
 * the BaseFragment hooks. initView sets up the lists. initData builds the banner and wraps the
 * shared SoundPoolUtils lists in adapters. initEvent attaches the click handlers, so it needs the
 * adapters from initData. Free taps play at once. VIP taps play only when the VIP state is 1 and
 * otherwise show a dialog that leads to ThisVipActivity, as banner taps also do.
 */
package com.cysanex.android.dogassistant.fragment;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.cysanex.android.dogassistant.R;
import com.cysanex.android.dogassistant.activity.ThisVipActivity;
import com.cysanex.android.dogassistant.adapter.SoundsAdapter;
import com.cysanex.android.dogassistant.base.MyApplication;
import com.cysanex.android.dogassistant.decoration.SpaceItemDecoration;
import com.cysanex.android.dogassistant.utils.SoundPoolUtils;
import com.pay.vip.VipUtilsNew;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

/**
 * Description:　音频按钮声音
 * PackageName:com.cysanex.android.dogassistant.fragment
 */

public class SoundsFragment extends BaseFragment implements SoundsFragmentListener {

    /**
     * These fields are filled by ButterKnife from the inflated layout and are null until binding
     * has run.
     */
    @BindView(R.id.sounds_recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.vip_sounds_recycle)
    RecyclerView mVipRecyclerView;
    @BindView(R.id.banner)
    Banner banner;
    private SoundsAdapter mAdapter, mVipAdapter;
    /**
     * The shared pool is read from MyApplication when the fragment is constructed, and its lists
     * back both adapters.
     */
    private SoundPoolUtils poolUtils = MyApplication.poolUtils;
    private ArrayList<Integer> imagesID;

    @Override
    protected void initView() {
        // A single decoration instance is added to both lists.
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(5);
        // Horizontal and not reversed, so item 0 sits at the start edge.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.addItemDecoration(itemDecoration);
        mVipRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mVipRecyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_sounds;
    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void initData() {
        initBanner();
        // Each adapter wraps one list. A clicked position indexes that same list when the sound is
        // played.
        mAdapter = new SoundsAdapter(poolUtils.getSoundList(), getContext());
        mRecyclerView.setAdapter(mAdapter);
        mVipAdapter = new SoundsAdapter(poolUtils.getVipSoundList(), getContext());
        mVipRecyclerView.setAdapter(mVipAdapter);

    }

    @Override
    public void initEvent() {
        // Free-row clicks go to this fragment's onClickItem.
        mAdapter.setListener(this);
        mVipAdapter.setListener(new SoundsFragmentListener() {
            @Override
            public void onClickItem(int position) {
                // Only a state of exactly 1 unlocks playback, and the position indexes the VIP
                // list. Any other value shows the upgrade dialog.
                if (VipUtilsNew.getVipState() == 1) {
                    poolUtils.playVipSound(position);
                } else {
                    showVIPTextAlertDialog();
                }

            }
        });
    }

    @Override
    public void InVisibleEvent() {

    }

    //跳入会员
    void showVIPTextAlertDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_vip_pay_layout, null);  //获得View
        builder.setView(dialogView);
        // The dialog is created before the button listener, so the listener can capture the final
        // reference and dismiss it.
        final AlertDialog dialog = builder.create();
        TextView tv_tips = dialogView.findViewById(R.id.tv_tips);
        tv_tips.setText("该资源需VIP才可使用哟");
        Button btn_pay = dialogView.findViewById(R.id.btn_vip_pay);
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The VIP screen is started first and the dialog closed after.
                startActivity(new Intent(getActivity(), ThisVipActivity.class));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 初始化Banner
     */
    private void initBanner() {
        // Drawable resource ids are passed to the banner, and GlideImageLoader loads the images
        // from them.
        imagesID = new ArrayList<>();
        imagesID.add(R.drawable.banner1);
        imagesID.add(R.drawable.banner2);
        imagesID.add(R.drawable.banner3);

        banner.setBannerStyle(6);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(imagesID);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // With autoplay on, pages advance every 1500 ms.
        banner.setDelayTime(1500);
        banner.setIndicatorGravity(6);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position is ignored, so every banner page opens the same VIP screen.
                startActivity(new Intent(getActivity(),ThisVipActivity.class));
            }
        });
    }

    @Override
    public void onClickItem(int position) {
        // The position comes from the free adapter and indexes the free sound list.
        poolUtils.playSound(position);
    }

    @Override
    public void onDestroy() {
        // The banner may be null if views were never bound. Its release happens before the
        // superclass teardown.
        if (banner != null) {
            //释放banner资源
            banner.releaseBanner();
        }
        super.onDestroy();
    }


}

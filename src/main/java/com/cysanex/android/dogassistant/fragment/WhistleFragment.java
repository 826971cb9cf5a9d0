/*
 * Shows whistle sounds in a two-column grid backed by the shared SoundPoolUtils whistle list.
 * Tapping an item plays that whistle. The edit action opens a naming dialog prefilled from
 * SharedPreferences, keyed by the item's describe text. Confirming renames the item in the shared
 * list, saves the name under that key and refreshes the grid.
 */
package com.cysanex.android.dogassistant.fragment;

import android.app.Dialog;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cysanex.android.dogassistant.R;
import com.cysanex.android.dogassistant.activity.MainActivity;
import com.cysanex.android.dogassistant.adapter.WhistleAdapter;
import com.cysanex.android.dogassistant.base.MyApplication;
import com.cysanex.android.dogassistant.bean.SoundBean;
import com.cysanex.android.dogassistant.utils.SharedPreferencesUtils;
import com.cysanex.android.dogassistant.utils.SoundPoolUtils;
import com.cysanex.android.dogassistant.view.dialog.StandedDialog;

import java.util.Random;

/**
 * Description:　犬类口哨
 * PackageName:com.cysanex.android.dogassistant.fragment
 */

public class WhistleFragment extends BaseFragment implements WhistleFragmentListener {

    @BindView(R.id.whistle_recycle)
    RecyclerView mRecyclerView;
    private WhistleAdapter mAdapter;
    private SoundPoolUtils poolUtils = MyApplication.poolUtils;
    /**
     * Tap counter for showAd, reset to 0 each time it triggers.
     */
    private int clickNum=0;

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_whistle;
    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void initData() {
        mAdapter = new WhistleAdapter(poolUtils.getWhistleList(),getContext());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {
        mAdapter.setListener(this);
    }

    @Override
    public void InVisibleEvent() {

    }


    /**
     * 显示广告
     */
    private void showAd() {
        // Before 10 calls nothing happens. After that, nextInt(20) gives 0 to 19 and passes when
        // it is at most clickNum. At clickNum 10, 11 of 20 values pass, and from 19 on every value
        // passes. On a pass the counter resets and a task is posted 2000 ms later on a Handler
        // tied to the calling thread's looper.
        clickNum++;
        if (clickNum >= 10&&new Random().nextInt(20)<=clickNum){
            clickNum=0;
            new Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            MainActivity activity  = (MainActivity) getActivity();
                        }
                    }, 2000);
        }
    }

    @Override
    public void onClickItem(int position) {
        // The position from the adapter indexes the whistle list.
        poolUtils.playWhistle(position);
    }

    @Override
    public void onClickEdit(final int position) {
        final SoundBean bean=poolUtils.getWhistleList().get(position);
        // The describe text is both the preference key and the default value, so an unsaved item
        // opens with its describe text. The cast assumes a String is stored under that key.
        StandedDialog.Builder builder=new StandedDialog.Builder(getContext(), (String) SharedPreferencesUtils.get(getContext(),bean.getDescribe(),bean.getDescribe()));
        builder.setListener(new StandedDialog.StandedListener() {
            @Override
            public void setStanded(Dialog dialog, String standed) {
                // The name is written into the shared list so the adapter shows it. It is saved
                // under the same key the dialog reads, so the next edit opens with it.
                poolUtils.getWhistleList().get(position).setName(standed);
                SharedPreferencesUtils.put(getContext(),bean.getDescribe(),standed);
                mAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}

/*
 * Lists dog behaviour entries from the application-wide behaviour list in a RecyclerView and opens
 * the tapped entry in ContentActivity. setLayoutResourceID names the layout and butterknife fills
 * mRecyclerView. initView sets a vertical layout manager, and initData attaches a BehaviourAdapter
 * with this fragment as its listener, so taps arrive in onClickItem.
 */
package com.cysanex.android.dogassistant.fragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cysanex.android.dogassistant.R;
import com.cysanex.android.dogassistant.activity.ContentActivity;
import com.cysanex.android.dogassistant.adapter.BehaviourAdapter;
import com.cysanex.android.dogassistant.base.MyApplication;
import com.cysanex.android.dogassistant.bean.BehaviourBean;

import java.util.List;

/**
 * 狗狗行为
 */

public class BehaviourFragment extends BaseFragment implements BehaviourFragmentListener {

    private BehaviourAdapter mAdapter;
    @BindView(R.id.behaviour_recycle)
    RecyclerView mRecyclerView;
    /**
     * Shared list captured at construction; the adapter draws rows from it and onClickItem indexes
     * it by the same position, so both see the same order.
     */
    private List<BehaviourBean> list = MyApplication.contains.getBehaviourList();

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_behaviour;
    }


    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void initData() {
        mAdapter = new BehaviourAdapter(list, getContext());
        mAdapter.setListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void InVisibleEvent() {

    }

    @Override
    public void onClickItem(int position, View view) {

        BehaviourBean bean = list.get(position);
        Intent intent = new Intent(getActivity(), ContentActivity.class);

        // The title is sent under both the title and textTitle keys, next to the image resource id
        // and the content text.
        intent.putExtra("imageId", bean.getImgResId());
        intent.putExtra("title", bean.getTitle());
        intent.putExtra("textTitle", bean.getTitle());
        intent.putExtra("content", bean.getContent());

        // makeSceneTransitionAnimation exists only from API 21. Older devices start the activity
        // without the shared-element animation that pairs the tapped view with the name
        // contentImage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(), view, "contentImage");
            startActivity(intent, options.toBundle());
        } else {
            startActivity(intent);
        }

    }
}

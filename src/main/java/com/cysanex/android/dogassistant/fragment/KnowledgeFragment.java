/*
 * Lists dog knowledge entries from the application-wide knowledge list in a RecyclerView; a tap
 * opens the entry in ContentActivity. initView gives the bound RecyclerView a vertical layout
 * manager. initData then attaches a KnowledgeAdapter and registers this fragment as its listener,
 * so taps come back through onClickItem with the row position and the tapped view.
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
import com.cysanex.android.dogassistant.adapter.KnowledgeAdapter;
import com.cysanex.android.dogassistant.base.MyApplication;
import com.cysanex.android.dogassistant.bean.KnowledgeBean;

import java.util.List;

/**
 * 狗狗知识
 */

public class KnowledgeFragment extends BaseFragment implements KnowledgeFragmentListener {

    private KnowledgeAdapter mAdapter;
    @BindView(R.id.knowledge_recycle)
    RecyclerView mRecyclerView;
    /**
     * Captured once from MyApplication.contains; the adapter and onClickItem share it, so a
     * position from the adapter indexes the same entry here.
     */
    private List<KnowledgeBean> list = MyApplication.contains.getKnowledgeList();

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_knowledge;
    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void initData() {
        mAdapter = new KnowledgeAdapter(list, getContext());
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
        KnowledgeBean bean = list.get(position);
        Intent intent = new Intent(getActivity(), ContentActivity.class);

        // Extras match those read for behaviour entries: image id, content text, and the title
        // under both title and textTitle.
        intent.putExtra("imageId",bean.getImgResId());
        intent.putExtra("title",bean.getTitle());
        intent.putExtra("textTitle",bean.getTitle());
        intent.putExtra("content",bean.getContent());

        // Scene transitions need API 21. On Lollipop and later the tapped view is shared under the
        // name contentImage; earlier versions get a plain start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(),view,"contentImage");
            startActivity(intent,options.toBundle());
        }else {
            startActivity(intent);
        }

    }

}

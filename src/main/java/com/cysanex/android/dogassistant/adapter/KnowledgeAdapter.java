/*
 * Shows a list of KnowledgeBean articles, or of any subtype such as BehaviourBean, in a
 * RecyclerView. Each row gets its image and title, and a tap passes the row's current adapter
 * position and its image view to the KnowledgeFragmentListener.
 */
package com.cysanex.android.dogassistant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cysanex.android.dogassistant.R;
import com.cysanex.android.dogassistant.bean.KnowledgeBean;
import com.cysanex.android.dogassistant.fragment.KnowledgeFragmentListener;

import java.util.List;

/**
 * Article list: image and title; a tap hands its position and image view to the listener.
 */
public class KnowledgeAdapter extends RecyclerView.Adapter<KnowledgeAdapter.ViewHolder> {
    /**
     * The wildcard type lets subclasses pass a list of a KnowledgeBean subtype unchanged.
     */
    private List<? extends KnowledgeBean> list;
    private Context context;
    private KnowledgeFragmentListener listener;

    public KnowledgeAdapter(List<? extends KnowledgeBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Must be set before any tap, since taps call it with no null check.
     */
    public void setListener(KnowledgeFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_article, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        KnowledgeBean bean = list.get(position);
        holder.image.setImageResource(bean.getImgResId());
        holder.title.setText(bean.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it stays right after items shift. During a
                // removal it can be RecyclerView.NO_POSITION (-1).
                listener.onClickItem(holder.getAdapterPosition(), holder.image);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_article_image);
            title = itemView.findViewById(R.id.item_article_title);
        }
    }
}

/*
 * Lists whistles in a RecyclerView. Each row shows the bean's image and a name read from
 * SharedPreferencesUtils under the bean's describe, falling back to the bean's own name when
 * nothing is saved there. Row taps and edit taps go to the WhistleFragmentListener with the row's
 * adapter position.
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
import com.cysanex.android.dogassistant.bean.SoundBean;
import com.cysanex.android.dogassistant.fragment.WhistleFragmentListener;
import com.cysanex.android.dogassistant.utils.SharedPreferencesUtils;

import java.util.List;

/**
 * The whistles: image, name and an edit control. The name is the one saved under the whistle's
 * describe, else the bean's own name.
 */
public class WhistleAdapter extends RecyclerView.Adapter<WhistleAdapter.ViewHolder> {
    private List<SoundBean> list;
    private Context context;
    private WhistleFragmentListener listener;

    public WhistleAdapter(List<SoundBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setListener(WhistleFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_whistle, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        SoundBean bean = list.get(position);
        holder.image.setImageResource(bean.getImgResId());
        // Preferences are read on every bind, so a name saved under describe appears the next time
        // the row is bound. With nothing saved, the bean's own name appears. The cast holds
        // because SharedPreferencesUtils stores only strings.
        holder.name.setText((String) SharedPreferencesUtils.get(context, bean.getDescribe(), bean.getName()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickItem(holder.getAdapterPosition());
            }
        });
        // The edit control has its own listener, so a tap on it reports onClickEdit rather than
        // onClickItem.
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickEdit(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * edit is held as a plain View, since only its tap is used.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        View edit;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_whistle_image);
            name = itemView.findViewById(R.id.item_whistle_name);
            edit = itemView.findViewById(R.id.item_whistle_edit);
        }
    }
}

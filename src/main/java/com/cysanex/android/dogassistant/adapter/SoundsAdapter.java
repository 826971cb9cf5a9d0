/*
 * Shows SoundBean sounds in a RecyclerView as an image and a name, and passes a tapped row's
 * adapter position to the SoundsFragmentListener.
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
import com.cysanex.android.dogassistant.fragment.SoundsFragmentListener;

import java.util.List;

/**
 * The sounds: image and name; a tap hands its position to the listener.
 */
public class SoundsAdapter extends RecyclerView.Adapter<SoundsAdapter.ViewHolder> {
    private List<SoundBean> list;
    private Context context;
    /**
     * Called on every tap with no null check, so setListener must run before rows are tapped.
     */
    private SoundsFragmentListener listener;

    public SoundsAdapter(List<SoundBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setListener(SoundsFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same item_sound layout.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sound, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        SoundBean bean = list.get(position);
        holder.image.setImageResource(bean.getImgResId());
        holder.name.setText(bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the row is tapped, not captured at bind time, so it
                // follows rows that moved after binding. During a removal it can be NO_POSITION.
                listener.onClickItem(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the image and name views once per inflated row, so binding only has to set their
     * content.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_sound_image);
            name = itemView.findViewById(R.id.item_sound_name);
        }
    }
}

/*
 * Binds a list of GoodDetail entries into RecyclerView rows, each showing an image loaded through
 * Glide, a name and a price prefixed with "¥ ". Taps on a row's tv_go text and on its image are
 * passed, with the row's position, to an optional BtnOnItemClickListener set after construction.
 * The constructor keeps the caller's list reference, and getItemCount reads its size on every
 * call.
 */
package com.elrevel.tjmodule.adapter.taobao;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrevel.tjmodule.R;
import com.elrevel.tjmodule.been.GoodDetail;

import java.util.List;

public class ItemRCAdapter extends RecyclerView.Adapter<ItemRCAdapter.ViewHolder> {
    private Context mContext;
    private List<GoodDetail> mList;

    public ItemRCAdapter(Context context, List<GoodDetail> list) {
        this.mContext = context;
        this.mList = list;
    }

    private BtnOnItemClickListener onClickListener;

    public void setOnClickListener(BtnOnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override

    public ItemRCAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's own layout_ attributes are not applied
        // by the RecyclerView.
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.tb_item_detail,null);
        return new ItemRCAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemRCAdapter.ViewHolder holder, final int i) {
        // thumbnail(0.2f) shows a 20% size version while the full image loads, and
        // DiskCacheStrategy.ALL caches both the source and the resized result on disk.
        Glide.with(mContext)
                .load(mList.get(i).getImagUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.2f)
                .into(holder.iv_goods);
        holder.tv_name.setText(mList.get(i).getName());
        holder.tv_price.setText("¥ " + mList.get(i).getPrice());

        // Each listener captures the position i given at bind time, and onClickListener is read
        // only when tapped, so a listener set after binding still receives clicks.
        holder.tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onClickListener) {
                    onClickListener.tvOnItemClick(i);
                }
            }
        });
        holder.iv_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onClickListener) {
                    onClickListener.ivOnItemClick(i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_goods;
        public TextView tv_name;
        public TextView tv_price;
        public TextView tv_go;


        public ViewHolder(View view) {
            super(view);
            iv_goods = view.findViewById(R.id.iv_goods);
            tv_name = view.findViewById(R.id.tv_name);
            tv_price = view.findViewById(R.id.tv_price);
            tv_go = view.findViewById(R.id.tv_go);
        }
    }

    /**
     * tvOnItemClick reports taps on the tv_go text and ivOnItemClick reports taps on the goods
     * image, each with the bound adapter position.
     */
    public interface BtnOnItemClickListener {

        void tvOnItemClick(int position);
        void ivOnItemClick(int position);
    }
}

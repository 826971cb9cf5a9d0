/*
 * Builds the BaoDian list rows for a BaseAdapter list. Each row shows an ItemBeen's banner and dog
 * icon plus one inflated view per product item. Every tap goes to the OnItemClickListener with the
 * row position, and product taps also carry the product's index. A new row is inflated on each
 * getView call, so product views are always added to an empty container.
 */
package com.cysanex.android.dogassistant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysanex.android.dogassistant.R;
import com.cysanex.android.dogassistant.bean.ItemBeen;

import java.util.List;

/**
 * BaoDian rows: a banner, a dog icon and the row's product items; each tap goes to the listener
 * with the row position.
 */
public class BaoDianAdapter extends BaseAdapter {
    private Context context;
    private List<ItemBeen> list;
    /**
     * Read on every tap with no null check, so it must be set before any row can be tapped.
     */
    private OnItemClickListener listener;

    public BaoDianAdapter(Context context, List<ItemBeen> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_baodian, parent, false);
        // The item's productItems must be non-null, because the loop below reads its size.
        ItemBeen item = list.get(position);
        ImageView banner = view.findViewById(R.id.bd_banner);
        banner.setImageResource(item.getBannerImageId());
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBannerClick(v, position);
            }
        });
        ImageView dogIcon = view.findViewById(R.id.bd_dog_icon);
        dogIcon.setImageResource(item.getDogIconId());
        dogIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDogIconClick(v, position);
            }
        });
        LinearLayout products = view.findViewById(R.id.bd_products);
        // For example, a row with three products adds three child views, whose taps report
        // childPosition 0, 1 and 2.
        for (int i = 0; i < item.getProductItems().size(); i++) {
            ItemBeen.ProductItem product = item.getProductItems().get(i);
            View productView = inflater.inflate(R.layout.item_baodian_product, products, false);
            ((ImageView) productView.findViewById(R.id.bd_product_image)).setImageResource(product.getImage());
            ((TextView) productView.findViewById(R.id.bd_product_title)).setText(product.getTitle());
            ((TextView) productView.findViewById(R.id.bd_product_subtitle)).setText(product.getSubtitle());
            // Copied into a final local so each listener keeps its own index; the loop variable i
            // cannot be captured by the anonymous class.
            final int childPosition = i;
            productView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onProductItemClick(v, position, childPosition);
                }
            });
            products.addView(productView);
        }
        return view;
    }

    /**
     * Banner and dog icon taps carry the row position; product taps also carry the product's index
     * within that row.
     */
    public interface OnItemClickListener {
        void onBannerClick(View v, int position);

        void onDogIconClick(View v, int position);

        void onProductItemClick(View v, int position, int childPosition);
    }
}

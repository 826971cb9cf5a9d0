/*
 * Shows a list of banner rows, each with a banner image, a dog icon and a set of product items,
 * built from the parallel arrays in Config. onCreateView inflates the layout, then onViewCreated
 * builds the row data and attaches a BaoDianAdapter to the ListView. A banner tap opens
 * ContentActivity with the BehaviourBean at the same position in the application-wide behaviour
 * list. A dog icon tap shows a toast with the matching category title.
 */
package com.cysanex.android.dogassistant.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.cysanex.android.dogassistant.Config;
import com.cysanex.android.dogassistant.R;
import com.cysanex.android.dogassistant.activity.ContentActivity;
import com.cysanex.android.dogassistant.adapter.BaoDianAdapter;
import com.cysanex.android.dogassistant.base.MyApplication;
import com.cysanex.android.dogassistant.bean.BehaviourBean;
import com.cysanex.android.dogassistant.bean.ItemBeen;

import java.util.ArrayList;
import java.util.List;

public class BaoDianFragment extends Fragment {
    ListView mListView;
    BaoDianAdapter mItemAdapter;
    List<ItemBeen> itemBeens;
    /**
     * Read once, at construction, from the shared MyApplication.contains holder. Banner row
     * positions index straight into this list, so it needs at least one entry per banner row.
     */
    private List<BehaviourBean> list = MyApplication.contains.getBehaviourList();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_baodian, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        mListView = view.findViewById(R.id.lv_bd_item);
        // setData must run before the adapter is built, because itemBeens is only assigned there.
        setData();
        mItemAdapter = new BaoDianAdapter(getActivity(), itemBeens);
        mItemAdapter.setOnItemClickListener(new BaoDianAdapter.OnItemClickListener() {
            @Override
            public void onBannerClick(View v, int position) {
                // The banner's row index is also the index into the behaviour list; the title goes
                // into both the title and textTitle extras.
                BehaviourBean bean = list.get(position);
                Intent intent = new Intent(getActivity(), ContentActivity.class);

                intent.putExtra("imageId",bean.getImgResId());
                intent.putExtra("title",bean.getTitle());
                intent.putExtra("textTitle",bean.getTitle());
                intent.putExtra("content",bean.getContent());
                startActivity(intent);
            }

            @Override
            public void onDogIconClick(View v, int position) {
                // The row position also indexes Config.category_titles, so that array needs an
                // entry for every banner row.
                Toast.makeText(getActivity(), Config.category_titles[position], Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProductItemClick(View v, int position, int childPosition) {

            }
        });
        mListView.setAdapter(mItemAdapter);
    }

    /**
     * Builds one ItemBeen per entry in Config.bannerids: row i takes bannerids[i], dogids[i] and
     * its products from row i of the titles, subtitles and productImages tables. For example, two
     * banners give two rows, each holding Config.titles.length products.
     */
    private void setData() {
        itemBeens = new ArrayList<>();
        for (int i = 0; i < Config.bannerids.length; i++) {
            ItemBeen itemBean = new ItemBeen();
            List<ItemBeen.ProductItem> productItems = new ArrayList<>();
            // The inner count is Config.titles.length, so row i of each table needs at least that
            // many columns.
            for (int j = 0; j < Config.titles.length; j++) {
                ItemBeen.ProductItem productItem = new ItemBeen.ProductItem(Config.titles[i][j],
                        Config.subtitles[i][j],
                        Config.productImages[i][j]);

                productItems.add(productItem);
            }

            itemBean.setProductItems(productItems);
            itemBean.setBannerImageId(Config.bannerids[i]);
            itemBean.setDogIconId(Config.dogids[i]);
            itemBeens.add(itemBean);
        }
    }

}

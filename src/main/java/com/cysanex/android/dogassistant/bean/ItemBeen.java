/*
 * Holds one BaoDian row's data through setters: the banner and dog icon drawable ids, and the list
 * of ProductItem entries, each with a title, subtitle and image id.
 */
package com.cysanex.android.dogassistant.bean;

import java.util.List;

/**
 * One BaoDian row: a banner image, a dog icon and the row's product items.
 */
public class ItemBeen {
    private int bannerImageId;
    private int dogIconId;
    /**
     * Null until setProductItems runs. BaoDianAdapter reads its size for every row, so set it,
     * even to an empty list, before the row is shown.
     */
    private List<ProductItem> productItems;

    public int getBannerImageId() {
        return bannerImageId;
    }

    public void setBannerImageId(int bannerImageId) {
        this.bannerImageId = bannerImageId;
    }

    public int getDogIconId() {
        return dogIconId;
    }

    public void setDogIconId(int dogIconId) {
        this.dogIconId = dogIconId;
    }

    public List<ProductItem> getProductItems() {
        return productItems;
    }

    public void setProductItems(List<ProductItem> productItems) {
        this.productItems = productItems;
    }

    /**
     * Fixed at construction, with getters only.
     */
    public static class ProductItem {
        private String title;
        private String subtitle;
        private int image;

        public ProductItem(String title, String subtitle, int image) {
            this.title = title;
            this.subtitle = subtitle;
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public int getImage() {
            return image;
        }
    }
}

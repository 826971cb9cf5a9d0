/*
 * Holds one article's title, its content text and its image's drawable id, all fixed at
 * construction.
 */
package com.cysanex.android.dogassistant.bean;

/**
 * One article of the knowledge tab.
 */
public class KnowledgeBean {
    private String title;
    private String content;
    /**
     * A drawable resource id that KnowledgeAdapter sets directly on an ImageView.
     */
    private int imgResId;

    public KnowledgeBean(String title, String content, int imgResId) {
        this.title = title;
        this.content = content;
        this.imgResId = imgResId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getImgResId() {
        return imgResId;
    }
}

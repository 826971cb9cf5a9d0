/*
 * Builds both article lists once, in the constructor, and returns the same list objects on every
 * later call.
 */
package com.cysanex.android.dogassistant.bean;

import android.content.res.Resources;
import android.content.res.TypedArray;

import com.cysanex.android.dogassistant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The article lists, read from the resource arrays: row i of the titles, contents and images
 * arrays is one article.
 */
public class Contains {
    private final List<KnowledgeBean> knowledgeList = new ArrayList<>();
    private final List<BehaviourBean> behaviourList = new ArrayList<>();

    public Contains(Resources res) {
        String[] titles = res.getStringArray(R.array.knowledge_titles);
        String[] contents = res.getStringArray(R.array.knowledge_contents);
        TypedArray images = res.obtainTypedArray(R.array.knowledge_images);
        // The titles array sets the count, so the contents and images arrays need at least as many
        // entries. An image entry that is not a resource gives id 0.
        for (int i = 0; i < titles.length; i++) {
            knowledgeList.add(new KnowledgeBean(titles[i], contents[i], images.getResourceId(i, 0)));
        }
        // A TypedArray must be recycled after use; this happens before the variable is reused for
        // the behaviour images.
        images.recycle();
        titles = res.getStringArray(R.array.behaviour_titles);
        contents = res.getStringArray(R.array.behaviour_contents);
        images = res.obtainTypedArray(R.array.behaviour_images);
        for (int i = 0; i < titles.length; i++) {
            behaviourList.add(new BehaviourBean(titles[i], contents[i], images.getResourceId(i, 0)));
        }
        images.recycle();
    }

    /**
     * The live list is returned, so a change made by one caller is seen by every other user of
     * this Contains.
     */
    public List<KnowledgeBean> getKnowledgeList() {
        return knowledgeList;
    }

    public List<BehaviourBean> getBehaviourList() {
        return behaviourList;
    }
}

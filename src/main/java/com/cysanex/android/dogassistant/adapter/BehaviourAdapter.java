package com.cysanex.android.dogassistant.adapter;

import android.content.Context;

import com.cysanex.android.dogassistant.bean.BehaviourBean;

import java.util.List;

/**
 * Behaviour articles, shown as the knowledge articles are.
 */
public class BehaviourAdapter extends KnowledgeAdapter {

    public BehaviourAdapter(List<BehaviourBean> list, Context context) {
        super(list, context);
    }
}

package com.cysanex.android.dogassistant.bean;

/**
 * One behaviour article; it has the fields of a knowledge article.
 */
public class BehaviourBean extends KnowledgeBean {

    public BehaviourBean(String title, String content, int imgResId) {
        super(title, content, imgResId);
    }
}

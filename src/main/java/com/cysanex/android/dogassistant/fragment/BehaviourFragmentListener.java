/*
 * Tap callback for behaviour articles, the same onClickItem as for knowledge articles.
 */
package com.cysanex.android.dogassistant.fragment;

public interface BehaviourFragmentListener extends KnowledgeFragmentListener {
}

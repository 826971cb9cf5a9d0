package com.cysanex.android.dogassistant.fragment;

import android.view.View;

/**
 * view is the tapped article's image, the shared element of the opened screen.
 */
public interface KnowledgeFragmentListener {
    void onClickItem(int position, View view);
}

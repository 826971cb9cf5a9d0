/*
 * Receives the adapter position of a tapped sound row from SoundsAdapter.
 */
package com.cysanex.android.dogassistant.fragment;

public interface SoundsFragmentListener {
    void onClickItem(int position);
}

/*
 * WhistleAdapter calls these with a row's adapter position: one for a row tap, one for a tap on
 * its edit control.
 */
package com.cysanex.android.dogassistant.fragment;

public interface WhistleFragmentListener {
    void onClickItem(int position);

    void onClickEdit(int position);
}

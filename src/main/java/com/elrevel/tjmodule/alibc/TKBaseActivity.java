/*
 * Base activity whose onCreate only delegates to AppCompatActivity, adding no behaviour of its
 * own.
 */
package com.elrevel.tjmodule.alibc;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class TKBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

/*
 * Shows the purchase description layout, with no other behaviour.
 */
package com.pay.activity;

import android.app.Activity;
import android.os.Bundle;

import com.agent.R;

public class PurchaseDescriptionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_description);
    }

}

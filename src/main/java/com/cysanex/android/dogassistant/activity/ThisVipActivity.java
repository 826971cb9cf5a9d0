/*
 * VIP purchase screen that loads current prices over HTTP, shows them beside struck-through
 * original prices, and starts a payment for the tier the user taps. On creation it records in the
 * "enter" preferences that the screen was visited, binds the views and starts the price request.
 * It then disables the buy buttons and labels the bought tier if the user is already VIP. The
 * price fields and payCount are shared by the price response, which overwrites the defaults, and
 * onClick, which picks an amount and a duration code (2 month, 3 season, 4 year) before alipay
 * runs. A successful payment stores that code and closes the screen with RESULT_OK.
 */
package com.cysanex.android.dogassistant.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.base.AliPayCommonConfig;
import com.alipay.base.PayCallBack;
import com.alipay.bean.PriceBean;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.sellebex.Constant;
import com.cysanex.android.dogassistant.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pay.activity.PurchaseDescriptionActivity;
import com.pay.vip.VipUtilsNew;

public class ThisVipActivity extends AppCompatActivity implements View.OnClickListener {
    //月VIP
    TextView tv_pay_month;
    //季度VIP
    TextView tv_pay_season;
    //年度VIP
    TextView tv_pay_year;

    /**
     * Duration code 2, 3 or 4, matching the cases in initVip. It is sent to pay as a string and
     * stored as the VIP duration on success.
     */
    private int chooseTime = 3; // default season pay

    /**
     * Amount passed to pay. The price response sets it to monthCount, and every tap replaces it.
     */
    private double payCount = 4.99;
    /**
     * Defaults used only if a tier is tapped before the price response arrives; a successful
     * response overwrites all three.
     */
    double monthCount = 1.99, seasonCount = 4.99, yearCount = 16.99;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_this_vip);
        init();
    }

    void init() {
        // read by the setting page to hide its VIP red point
        SharedPreferences preferences = getSharedPreferences("enter", Context.MODE_PRIVATE);
        // commit writes the flag synchronously; SettingActivity reads it in onResume to hide its
        // VIP badge.
        preferences.edit().putBoolean("is_entered_vip", true).commit();
        initViews();
        int vipState = VipUtilsNew.getVipState();
        // Any state other than 1 takes the non-VIP path.
        if (vipState != 1) {
            initNormal();
        } else {
            initVip();
        }
    }

    // 加载控件
    View error;
    View layout;

    /**
     * Each call inflates a fresh loading view and a fresh error view and reassigns both fields, so
     * layout always refers to the most recently inflated loading view. Only one of the two views
     * is added, over the activity's content root.
     */
    void load(boolean success) {
        FrameLayout content = (FrameLayout) findViewById(android.R.id.content);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        layout = LayoutInflater.from(this).inflate(R.layout.layout_loading, null);
        error = LayoutInflater.from(this).inflate(R.layout.layout_error, null);
        if (success) {
            content.addView(layout);
        } else {
            content.addView(error);
        }
    }

    //比较价格
    TextView tv_current_month_price;
    TextView tv_current_season_price;
    TextView tv_current_year_price;

    TextView tv_month_ori_price;
    TextView tv_season_ori_price;
    TextView tv_year_ori_price;
    //购买须知
    TextView tv_purchase_desc;

    void initViews() {

        // Must run before setPrice so that layout is non-null when the response handler hides it.
        load(true);
        tv_pay_month = (TextView) findViewById(R.id.tv_month_pay);
        tv_pay_season = (TextView) findViewById(R.id.tv_season_pay);
        tv_pay_year = (TextView) findViewById(R.id.tv_year_pay);

        tv_pay_month.setOnClickListener(this);
        tv_pay_season.setOnClickListener(this);
        tv_pay_year.setOnClickListener(this);

        tv_current_month_price = (TextView) findViewById(R.id.tv_cur_month_price);
        tv_current_season_price = (TextView) findViewById(R.id.tv_cur_season_price);
        tv_current_year_price = (TextView) findViewById(R.id.tv_cur_year_price);

        tv_month_ori_price = (TextView) findViewById(R.id.tv_month_ori_price);
        tv_season_ori_price = (TextView) findViewById(R.id.tv_season_ori_price);
        tv_year_ori_price = (TextView) findViewById(R.id.tv_year_ori_price);

        tv_purchase_desc = (TextView) findViewById(R.id.tv_purchase_desc);
        // setFlags replaces every paint flag, which is why anti-aliasing is switched back on
        // separately below.
        tv_month_ori_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        tv_season_ori_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        tv_year_ori_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        tv_purchase_desc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线

        tv_month_ori_price.getPaint().setAntiAlias(true);  //抗锯齿
        tv_season_ori_price.getPaint().setAntiAlias(true);  //抗锯齿
        tv_year_ori_price.getPaint().setAntiAlias(true);  //抗锯齿
        tv_purchase_desc.getPaint().setAntiAlias(true);  //抗锯齿

        setPrice();

    }

    // 设置不同支付平台的价格
    private void setPrice() {
        // A new queue is made for each call, and clearing its cache makes the prices come from the
        // network rather than from an earlier cached response.
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.getCache().clear();
        // Volley delivers both callbacks on the main thread, so they can touch the views directly.
        StringRequest stringRequest = new StringRequest(Constant.PRICE_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The loading overlay is hidden even when the body is empty; in that case the
                // default prices stay in place.
                layout.setVisibility(View.GONE);
                if (response != null && !"".equals(response)) {
                    JsonParser parser = new JsonParser();
                    JsonObject object = parser.parse(response).getAsJsonObject();


                    // The body is read as a JSON object, and only its entry under
                    // Constant.FLATFORM is mapped to PriceBean.
                    JsonElement json = object.get(Constant.FLATFORM);
                    Gson gson = new Gson();
                    Log.i("test", response);
                    PriceBean priceBean = gson.fromJson(json, PriceBean.class);


                    // Each label is "￥", the price and a per-period suffix; original prices get a
                    // "原价" prefix.
                    tv_current_month_price.setText("￥" + priceBean.getMonth() + "/每月");
                    tv_current_season_price.setText("￥" + priceBean.getSeason() + "/每季");
                    tv_current_year_price.setText("￥" + priceBean.getYear() + "/每年");

                    tv_month_ori_price.setText("原价￥" + priceBean.getMonthOriginalPrice() + "/每月");
                    tv_season_ori_price.setText("原价￥" + priceBean.getSeasonOriginalPrice() + "/每季");
                    tv_year_ori_price.setText("原价￥" + priceBean.getYearOriginalPrice() + "/每年");

                    monthCount = priceBean.getMonth();
                    seasonCount = priceBean.getSeason();
                    yearCount = priceBean.getYear();
                    payCount = monthCount;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the error overlay is added and all three buy buttons are disabled, so
                // the default prices can never be charged.
                load(false);
                tv_pay_month.setEnabled(false);
                tv_pay_season.setEnabled(false);
                tv_pay_year.setEnabled(false);

            }
        });
        queue.add(stringRequest);

    }


    // 普通用户初始化UI
    void initNormal() {

    }

// 用户为VIP, 初始化UI
    void initVip() {
        // reset disables all three buttons so a VIP user cannot buy again. Only the tier matching
        // the stored duration is relabelled; any other value leaves all three disabled with no
        // label.
        reset();
        int vipDuration = VipUtilsNew.getVipDuration();
        switch (vipDuration) {
            case 2:
                tv_pay_month.setText("已购买");
                tv_pay_month.setTextColor(Color.BLACK);
                break;
            case 3:
                tv_pay_season.setText("已购买");
                tv_pay_season.setTextColor(Color.BLACK);
                break;
            case 4:
                tv_pay_year.setText("已购买");
                tv_pay_year.setTextColor(Color.BLACK);
                break;
        }
    }

    void reset() {
        // A colour of 0 is fully transparent, which clears each button's background.
        tv_pay_month.setBackgroundColor(0);
        tv_pay_season.setBackgroundColor(0);
        tv_pay_year.setBackgroundColor(0);
        tv_pay_month.setEnabled(false);
        tv_pay_season.setEnabled(false);
        tv_pay_year.setEnabled(false);
    }


    @Override
    public void onClick(View v) {
        // Only the three tier buttons register this listener. The default branch keeps the
        // previous code and amount, and a payment still starts.
        switch (v.getId()) {
            case R.id.tv_month_pay:
                chooseTime = 2;
                payCount = monthCount;
                break;
            case R.id.tv_season_pay:
                chooseTime = 3;
                payCount = seasonCount;
                break;
            case R.id.tv_year_pay:
                chooseTime = 4;
                payCount = yearCount;
                break;
            default:
                break;

        }
        alipay();

    }

    private void alipay() {
        //支付宝支付
        AliPayCommonConfig.sharedCommonConfig.pay(chooseTime + "", payCount, this, new PayCallBack() {
            @Override
            public void paySuccess() {
                // The stored duration is what initVip reads the next time the screen opens.
                VipUtilsNew.keepVipDuration(chooseTime);
                VipUtilsNew.setUserVip(chooseTime);
                Toast.makeText(ThisVipActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void payFailure(String errorCode) {
                Toast.makeText(ThisVipActivity.this, "支付失败" + errorCode, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Finishing without setResult leaves the caller with RESULT_CANCELED.
     */
    public void backOnClick(View view) {


        finish();
    }

    public void onPurchaseDescClick(View view) {
        // Opens the purchase-notes screen; the matching text in initViews is underlined.
        startActivity(new Intent(this ,PurchaseDescriptionActivity.class));
    }
}

/*
 * Runs a touch-driven mood reader. Pressing the scroll view shows an animated fingerprint and
 * loops a scanning sound. Releasing after at least one second plays a completion sound and shows a
 * random MOOD_CATEGORY line, which a timer clears three seconds later. When
 * VipUtilsNew.getVipState() is not 1, a press only opens a dialog leading to ThisVipActivity.
 * Press and release share the last timestamp, the single mediaPlayer and the single timer field,
 * and onDestroy releases the player and cancels the timer.
 */
package com.cysanex.android.dogassistant.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cysanex.android.dogassistant.R;
import com.cysanex.android.dogassistant.activity.ThisVipActivity;
import com.lzy.okgo.utils.HttpUtils;
import com.pay.vip.VipUtilsNew;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 狗狗的心情   高级版功能
 * 功能 ：
 * 松开手指时随机显示一句狗狗心情的语录，3秒后隐藏
 * 按住屏幕，播放"会有个指纹扫描声" 声音
 */

public class MoodFragment extends Fragment implements View.OnTouchListener {

    ImageView iv_fingerprint;
    ScrollView sv_fingerprint;
    TextSwitcher ts_mood;
    /**
     * At most one player exists at a time; playSound, a short release and ACTION_CANCEL each
     * release it before dropping the reference.
     */
    MediaPlayer mediaPlayer;
    Timer timer;
    /**
     * Time of the last ACTION_DOWN in milliseconds; ACTION_UP compares against it to tell a short
     * tap from a full scan.
     */
    long last = 0;

    /**
     * Pool for randomText; each entry has the same chance of being picked.
     */
    static final String[] MOOD_CATEGORY = new String[]{
            "嘘，让我静一静",
            "想太多，所以错",
            "一个人也会很快乐",
            "我想逃离这个世界",
            "今天吃的很饱，好开心",
            "我在这里赌气，很久很久，你也不来找我",
            "我不哭", "只要你喜欢我，一切都没问题",
            "不开心，今天的狗粮不太好吃",
            "你以为你是谁", "我要咬你·咬你",
            "我好怕怕哦", "宝宝超开心", "看你装逼",
            "瞧这逗比", "我要睡个回笼觉啰",
            "睡什么睡，起来嗨", "做错了什么我",
            "浪里个浪，浪里个浪", "我不是单身狗",
            "你再说一次日了狗试试", "你再虐狗试试",
            "宝宝好饿呀", "好无聊啊", "我生气了，快来安慰我",
            "丑的想整容", "我的另一半去哪了呢", "睡觉中，别逼逼",
            "感觉身体被掏空", "好热呀", "再说一遍，你才是垃圾堆里捡的",
            "别在我面前晃，讨我嫌", "哈哈哈，笑死我了", "照完了吗？",
            "好困，别打扰我的好梦", "主人，你真够蠢的", "我不听我不听",
            "我的心里只有你，没有它"
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mood, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    void init(View view) {
        initViews(view);
    }


    private void initViews(View view) {
        ts_mood = view.findViewById(R.id.ts_mood);
        // The switcher asks this factory for its two TextViews. Each starts with the prompt text,
        // which stays visible until the first setText.
        ts_mood.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView t = new TextView(getActivity());
                t.setTextColor(Color.parseColor("#333333"));
                t.setText("请将狗狗的爪子放进指纹探测器");
                t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                t.setGravity(Gravity.CENTER);
                return t;
            }
        });
        iv_fingerprint = view.findViewById(R.id.iv_fingerprint);
        sv_fingerprint = view.findViewById(R.id.sv_fingerprint);
        // At rest the fingerprint is loaded as a still bitmap; only a press reloads it with asGif,
        // so the animation plays just while the finger is down.
        Glide.with(getActivity())
                .load(R.drawable.finger)
                .asBitmap()
                .placeholder(R.drawable.icon_zhiwen)
                .error(R.drawable.icon_zhiwen)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(iv_fingerprint);
        sv_fingerprint.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean result = false;
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            last = System.currentTimeMillis();
            if (VipUtilsNew.getVipState() != 1) {
                showVIPTextAlertDialog();
            } else {
                Glide.with(getActivity())
                        .load(R.drawable.finger)
                        .asGif()
                        .placeholder(R.drawable.icon_zhiwen)
                        .error(R.drawable.icon_zhiwen)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(iv_fingerprint);
                // Loops until the release or a cancel frees this player, or the release replaces
                // it with the completion sound.
                playSound(R.raw.scanning_noise,true);
            }

            // Consuming ACTION_DOWN keeps the following ACTION_UP and ACTION_CANCEL coming to this
            // listener.
            result = true;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // In this state the press only opened the dialog, so the release is consumed with
            // nothing else to do.
            if (VipUtilsNew.getVipState() != 1) {
            } else {
                // Back to the still bitmap once the finger lifts.
                Glide.with(getActivity()).load(R.drawable.finger).asBitmap().placeholder(R.drawable.icon_zhiwen).error(R.drawable.icon_zhiwen).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_fingerprint);
                long cur = System.currentTimeMillis();
                // Example: down at 10,000 ms and up at 10,600 ms gives 600 ms, under 1000, so the
                // scan is dropped by releasing the looping player. Up at 11,200 ms gives 1,200 ms,
                // which completes the scan.
                if ((cur - last) < 1000) {
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                } else {
                    // playSound replaces the looping scan player with the completion sound, played
                    // once.
                    playSound(R.raw.scan_complete,false);
                    randomText();
                    //开启定时器 3秒后 隐藏Text
                    // An earlier scan's timer is cancelled first, so it neither clears this line
                    // early nor cancels this timer through the shared field.
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer("hide_text");
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask runs on the timer's own thread, so the text is cleared
                            // through HttpUtils.runOnUiThread.
                            HttpUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ts_mood.setText("");
                                }
                            });
                            // The one-shot task has run, so the timer and its thread can stop.
                            timer.cancel();
                        }
                    }, 3000);
                }
            }
            result = true;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL && mediaPlayer != null) {
            // A press taken over by the pager ends without ACTION_UP: stop the looping scan noise.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Other actions, such as ACTION_MOVE or a cancel with no player, return false.
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player and stops any pending hide-text task, so neither outlives the fragment.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    void randomText() {
        //随机显示一条狗狗心情语录
        Random random = new Random();
        // nextInt(length) returns 0 to length - 1, so every index is in range. No earlier pick is
        // remembered, so two scans in a row can show the same line.
        int index = random.nextInt(MOOD_CATEGORY.length);
        ts_mood.setText(MOOD_CATEGORY[index]);
    }

    /**
     * Creates a player for the raw resource and starts it, with looping set right after start. Any
     * existing player is released first, so two sounds never overlap.
     */
    void playSound(int source , boolean loop) {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(getActivity(), source);
            mediaPlayer.start();
            mediaPlayer.setLooping(loop);
        } else {
            mediaPlayer.release();
            mediaPlayer = null;
            mediaPlayer = MediaPlayer.create(getActivity(), source);
            mediaPlayer.start();
            mediaPlayer.setLooping(loop);
        }
    }

    //自定义的文字弹窗 点击开通跳转到 ThisVipActivity
    void showVIPTextAlertDialog() {
        // Inflates a custom layout and wires only the pay button, which starts ThisVipActivity and
        // then dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_vip_pay_layout, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        Button btn_pay = view.findViewById(R.id.btn_vip_pay);
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ThisVipActivity.class));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}

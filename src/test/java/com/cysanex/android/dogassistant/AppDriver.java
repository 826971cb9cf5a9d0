package com.cysanex.android.dogassistant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.media.SoundPool;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.alipay.base.AliPayCommonConfig;
import com.cysanex.android.dogassistant.activity.MainActivity;
import com.cysanex.android.dogassistant.utils.SoundPoolUtils;
import com.sellebex.Constant;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

/** Drives the app in tests as a user would: start it, follow what it starts, buy VIP. */
public final class AppDriver {
    private AppDriver() {
    }

    /** Starts the app; what it asked for on the way (the permissions) is not left among the
     * activities it started. */
    public static MainActivity startHome() {
        // ButterKnife ignores clicks until the main looper has run since the last one; a looper
        // that an earlier test left unrun must not hold that over into this one.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the activity that from last started, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return next;
    }

    /** Clicks view and gives what activity started on that click. */
    public static Intent click(Activity activity, View view) {
        idle();
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds of real time. */
    public static boolean await(Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + 10000000000L;
        while (!condition.call() && System.nanoTime() < end) {
            Thread.sleep(20);
            idle();
        }
        return condition.call();
    }

    /** The app's shared sound pool, with what it played so far forgotten. */
    public static ShadowSoundPool soundPool() throws Exception {
        Field soundPool = SoundPoolUtils.class.getDeclaredField("soundPool");
        soundPool.setAccessible(true);
        ShadowSoundPool pool = shadowOf((SoundPool) soundPool.get(null));
        pool.clearPlayed();
        return pool;
    }

    /** Serves stubs/vip/gs on this machine and points Constant.PRICE_URL at it. */
    public static HttpServer servePrices() throws IOException {
        final byte[] prices = Files.readAllBytes(Paths.get("stubs/vip/gs"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/vip/gs", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.sendResponseHeaders(200, prices.length);
                try (OutputStream body = exchange.getResponseBody()) {
                    body.write(prices);
                }
            }
        });
        server.start();
        Constant.PRICE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/vip/gs";
        return server;
    }

    /** Waits until the VIP page shows the prices it fetched; false if none came in time. */
    public static boolean awaitPrices(final Activity vip) throws Exception {
        return await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) vip.findViewById(R.id.tv_cur_year_price)).length() > 0;
            }
        });
    }

    /** On the VIP page that from has just started: waits for the prices, then buys the plan
     * with the billing stand-in made to pay. */
    public static void buyVip(Activity from, final int planId) throws Exception {
        HttpServer server = servePrices();
        try {
            Activity vip = follow(from);
            awaitPrices(vip);
            AliPayCommonConfig.sharedCommonConfig.setPaidForTest(true);
            vip.findViewById(planId).performClick();
        } finally {
            AliPayCommonConfig.sharedCommonConfig.setPaidForTest(false);
            server.stop(0);
        }
        idle();
    }
}

/*
 * Keeps one shared set of sound clips and plays them on request. Three static lists of SoundBean
 * are filled from string, raw and drawable resources: 12 emotion sounds, 6 whistle commands and 10
 * vip sounds. Every clip is then loaded into one static SoundPool. The constructor must run
 * initList before initSound, because the pool size and the load loops read the filled lists.
 * Sounds and whistles keep separate stream ids, so the index-based players can stop the previous
 * clip of the same kind. cleanUpIfEnd releases everything.
 */
package com.cysanex.android.dogassistant.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.cysanex.android.dogassistant.R;
import com.cysanex.android.dogassistant.base.MyApplication;
import com.cysanex.android.dogassistant.bean.SoundBean;

import java.util.ArrayList;
import java.util.List;

public class SoundPoolUtils {


    /**
     * Used only by SoundPool.load in initSound; cleanUpIfEnd sets it to null.
     */
    private Context context;

    /**
     * Static lists are shared by every instance, and the getters hand out these same list objects,
     * so a caller that changes a list changes what the play methods index into.
     */
    private static List<SoundBean> soundList = new ArrayList<>();
    private static List<SoundBean> whistleList = new ArrayList<>();
    private static List<SoundBean> vipSoundList = new ArrayList<>();

    public List<SoundBean> getWhistleList() {
        return whistleList;
    }

    public List<SoundBean> getSoundList() {
        return soundList;
    }

    public List<SoundBean> getVipSoundList() {
        return vipSoundList;
    }

    /**
     * Hold the stream ids returned by the most recent play call for each kind, or -1 before
     * anything has played.
     */
    int soundStreamId = -1;
    int whistleStreamId = -1;
    static SoundPool soundPool;

    /**
     * initList must come first: initSound sizes the pool and loads clips from the lists it fills.
     */
    private SoundPoolUtils(Context cons) {
        context = cons;
        initList();
        initSound();
    }

    private static volatile SoundPoolUtils singleton = null;

    /**
     * Double-checked locking on a volatile field: only the first call builds the instance, and
     * only that call's context is kept. Later arguments are ignored.
     */
    public static SoundPoolUtils getInstance(Context cons) {

        if (singleton == null) {
            synchronized (SoundPoolUtils.class) {
                if (singleton == null) {
                    singleton = new SoundPoolUtils(cons);
                }
            }
        }
        return singleton;

    }

    /**
     * Each list is cleared before it is filled, so running this again rebuilds the entries instead
     * of duplicating them. The insertion order sets the positions that playSound(int),
     * playWhistle(int) and playVipSound(int) index into, for example index 0 of soundList is
     * music_0.
     */
    private void initList() {
        soundList.clear();

        soundList.add(new SoundBean(getString(R.string.item1), getString(R.string.item1), R.raw.music_0, R.drawable.gj_youhao));
        soundList.add(new SoundBean(getString(R.string.item2), getString(R.string.item2), R.raw.music_1, R.drawable.gj_xiyue));
        soundList.add(new SoundBean(getString(R.string.item3), getString(R.string.item3), R.raw.music_2, R.drawable.gj_buan));
        soundList.add(new SoundBean(getString(R.string.item4), getString(R.string.item4), R.raw.music_3, R.drawable.gj_jidong));
        soundList.add(new SoundBean(getString(R.string.item5), getString(R.string.item5), R.raw.music_4, R.drawable.gj_fennu));
        soundList.add(new SoundBean(getString(R.string.item6), getString(R.string.item6), R.raw.music_5, R.drawable.gj_beishang));
        soundList.add(new SoundBean(getString(R.string.item7), getString(R.string.item7), R.raw.music_6, R.drawable.gj_jingjue));
        soundList.add(new SoundBean(getString(R.string.item8), getString(R.string.item8), R.raw.music_7, R.drawable.gj_kongju));
        soundList.add(new SoundBean(getString(R.string.item9), getString(R.string.item9), R.raw.music_8, R.drawable.gj_jimo));
        soundList.add(new SoundBean(getString(R.string.item10), getString(R.string.item10), R.raw.music_9, R.drawable.gj_jie));
        soundList.add(new SoundBean(getString(R.string.item11), getString(R.string.item11), R.raw.music_10, R.drawable.gj_zuomeng));
        soundList.add(new SoundBean(getString(R.string.item12), getString(R.string.item12), R.raw.music_11, R.drawable.gj_tengtong));

        whistleList.clear();
        whistleList.add(new SoundBean(getString(R.string.dog0), getString(R.string.dog0), R.raw.music_20, R.drawable.gs_guolai));
        whistleList.add(new SoundBean(getString(R.string.dog1), getString(R.string.dog1), R.raw.music_21, R.drawable.gs_zuoxia));
        whistleList.add(new SoundBean(getString(R.string.dog2), getString(R.string.dog2), R.raw.music_22, R.drawable.gs_qianjin));
        whistleList.add(new SoundBean(getString(R.string.dog3), getString(R.string.dog3), R.raw.music_23, R.drawable.gs_dengdai));
        whistleList.add(new SoundBean(getString(R.string.dog4), getString(R.string.dog4), R.raw.music_24, R.drawable.gs_zhanli));
        whistleList.add(new SoundBean(getString(R.string.dog5), getString(R.string.dog5), R.raw.music_25, R.drawable.gs_woshou));

        vipSoundList.clear();
        vipSoundList.add(new SoundBean("沧海", "", R.raw.m_1, R.drawable.canghai_1));
        vipSoundList.add(new SoundBean("狗声", "", R.raw.m_2, R.drawable.goujiaosheng_2));
        vipSoundList.add(new SoundBean("幽灵", "", R.raw.m_3, R.drawable.youling_3));
        vipSoundList.add(new SoundBean("甜蜜", "", R.raw.m_4, R.drawable.tianmi_4));
        vipSoundList.add(new SoundBean("小狗", "", R.raw.m_5, R.drawable.xiaogou_5));
        vipSoundList.add(new SoundBean("月亮", "", R.raw.m_6, R.drawable.yueliang_6));
        vipSoundList.add(new SoundBean("噢哒", "", R.raw.m_7, R.drawable.ooododo_7));
        vipSoundList.add(new SoundBean("幸福", "", R.raw.m_8, R.drawable.xingfu_8));
        vipSoundList.add(new SoundBean("特色", "", R.raw.m_9, R.drawable.tesegoujiao_9));
        vipSoundList.add(new SoundBean("凶狠", "", R.raw.m_10, R.drawable.xionghen_10));

    }

    /**
     * Reads text through the application-wide resources from MyApplication, not through the stored
     * context.
     */
    private String getString(int id) {
        return MyApplication.getAppResources().getString(id);
    }

    /**
     * Max streams counts only the sound and whistle lists, 12 + 6 = 18, although the vip clips are
     * loaded into the same pool. API 21 and later use the builder; older versions use the
     * deprecated constructor with the same stream type.
     */
    private void initSound() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder sb = new SoundPool.Builder();
            sb.setMaxStreams((soundList.size() + whistleList.size()));
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            // The music legacy stream type matches STREAM_MUSIC in the pre-Lollipop branch, so
            // both paths play on the media volume.
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            sb.setAudioAttributes(attrBuilder.build());
            soundPool = sb.build();
        } else {
            soundPool = new SoundPool((soundList.size() + whistleList.size()), AudioManager.STREAM_MUSIC, 0);
        }

        // load is asynchronous and returns a sound id at once; that id is stored on the bean and
        // later passed to play. A clip played before its load finishes may not sound.
        for (int i = 0; i < soundList.size(); i++) {
            soundList.get(i).setUseId(soundPool.load(context, soundList.get(i).getResId(), 1));

        }

        for (int i = 0; i < whistleList.size(); i++) {
            whistleList.get(i).setUseId(soundPool.load(context, whistleList.get(i).getResId(), 1));
        }

        for (int i = 0; i < vipSoundList.size(); i++) {
            vipSoundList.get(i).setUseId(soundPool.load(context, vipSoundList.get(i).getResId(), 1));
        }
    }


    /**
     * Stops the previous regular stream first. Volume 1 on both channels, priority 1, loop 0 (play
     * once) and rate 1 (normal speed). playVipSound shares soundStreamId, so a vip clip and a
     * regular sound cut each other off. Whistles use their own id and can overlap with sounds.
     */
    public void playSound(int pos) {
        soundPool.stop(soundStreamId);
        soundStreamId = soundPool.play(soundList.get(pos).getUseId(), 1, 1, 1, 0, 1);
    }

    public void playVipSound(int pos) {
        soundPool.stop(soundStreamId);
        soundStreamId = soundPool.play(vipSoundList.get(pos).getUseId(), 1, 1, 1, 0, 1);
    }

    /**
     * Name lookup does not stop the previous stream. It plays every entry whose name equals the
     * argument, and soundStreamId keeps the id of the last one. With no match, nothing plays.
     */
    public void playSound(String sound) {
        for (SoundBean s : soundList) {
            if (s.getName().equals(sound)) {
                soundStreamId = soundPool.play(s.getUseId(), 1, 1, 1, 0, 1);
            }
        }
    }

    /**
     * Valid positions are 0 to 5; anything else throws IndexOutOfBoundsException from the list.
     */
    public void playWhistle(int pos) {
        soundPool.stop(whistleStreamId);
        whistleStreamId = soundPool.play(whistleList.get(pos).getUseId(), 1, 1, 1, 0, 1);
    }

    public void playWhistle(String sound) {
        for (SoundBean s : whistleList) {
            if (s.getName().equals(sound)) {
                whistleStreamId = soundPool.play(s.getUseId(), 1, 1, 1, 0, 1);
            }
        }
    }

    /**
     * This must be the last call on the class: afterwards soundPool, soundList and whistleList are
     * null, so any play method throws NullPointerException. vipSoundList keeps its entries.
     */
    public void cleanUpIfEnd() {
        context = null;
        whistleList.clear();
        whistleList = null;
        soundList.clear();
        soundList = null;
        soundPool.release();
        soundPool = null;
    }
}

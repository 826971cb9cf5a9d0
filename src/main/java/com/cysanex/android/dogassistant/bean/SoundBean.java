package com.cysanex.android.dogassistant.bean;

/**
 * One sound: its shown name, its describe (the whistles' preferences key), its raw resource, its
 * image, and the sample id the SoundPool gave it.
 */
public class SoundBean {
    private String name;
    private String describe;
    private int resId;
    private int imgResId;
    private int useId;

    public SoundBean(String name, String describe, int resId, int imgResId) {
        this.name = name;
        this.describe = describe;
        this.resId = resId;
        this.imgResId = imgResId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public int getResId() {
        return resId;
    }

    public int getImgResId() {
        return imgResId;
    }

    public int getUseId() {
        return useId;
    }

    public void setUseId(int useId) {
        this.useId = useId;
    }
}

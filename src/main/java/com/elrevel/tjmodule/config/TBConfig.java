/*
 * Gathers fixed endpoint URLs as constants: four category endpoints named after screen corners, a
 * Taobao activity page carrying a pid query parameter, a product list endpoint and a test
 * endpoint.
 */
package com.elrevel.tjmodule.config;

public class TBConfig {
    public static final String TOP_LEFT_URL = "https://repo.example/AvatarMaker/mail/category/one";
    public static final String TOP_RIGHT_URL = "https://repo.example/AvatarMaker/mail/category/two";
    public static final String BOTTOM_LEFT_URL = "https://repo.example/AvatarMaker/mail/category/three";
    public static final String BOTTOM_RIGHT_URL = "https://repo.example/AvatarMaker/mail/category/four";
    public static final String LA_XIN_URL = "https://mos.m.taobao.com/activity_newer?from=pub&pid=YOUR_PID";
    public static final String PRODUCT_LIST_URL = "https://repo.example/AvatarMaker/mail/product_list/details";

    public static final String TEST_URL = "https://repo.example/AnimalSoundsPro/products";//test
}

/*
 * Mutable static strings for a platform tag, a price URL and a category label.
 */
package com.sellebex;

public class Constant {
    public static  String FLATFORM="huawei";
    public static String PRICE_URL="https://raw.example/vip/gs";
    public static String CATEGORY="(huawei)";
}

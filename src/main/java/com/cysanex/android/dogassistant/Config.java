/*
 * Static lookup tables for the app's home content: link strings, drawable ids for banner and
 * section images, and a four-by-four grid of category items. Each item's title, subtitle, link and
 * icon are split across parallel arrays indexed [category][item]. Every field is public static
 * final, but Java arrays stay mutable, so a write through any reference changes what every reader
 * sees.
 */
package com.cysanex.android.dogassistant;

public class Config {

    /**
     * Four entries, the same count as bannerids.
     */
    public static final String[] shop_url = {
            "https://s.click.taobao.com/Rk7NdTw",
            "https://s.click.taobao.com/3JoMdTw",
            "https://s.click.taobao.com/HWRMdTw",
            "https://s.click.taobao.com/b6sLdTw",
    };

    /**
     * Ids come from the R class of this same package, so no import is needed.
     */
    public static final int[] bannerids = {
            R.drawable.pic1,
            R.drawable.pic2,
            R.drawable.pic3,
            R.drawable.pic4,
    };

    /**
     * Four ids, the same count as category_titles.
     */
    public static final int[] dogids = {
            R.drawable.zhuanqu1,
            R.drawable.zhuanqu2,
            R.drawable.zhuanqu3,
            R.drawable.zhuanqu4,
    };

    /**
     * Order matters here. Row i of titles, subtitles, product_url and productImages belongs to
     * category_titles[i], so row 1 holds the medical topics.
     */
    public static final String[] category_titles = {
            "狗粮专区",
            "医疗专区",
            "狗狗训练",
            "狗狗玩具"
    };

    /**
     * Every row has four items. The same [row][column] in subtitles, product_url and productImages
     * describes the same item, so titles[1][0] pairs with subtitles[1][0]. Change all four tables
     * together.
     */
    public static final String[][] titles = {
            {
                    "幼犬粮",
                    "成犬粮",
                    "老年犬粮",
                    "进口粮"
            },{
                    "狗狗驱虫", "皮肤治疗", "狗狗肠胃不好", "毛发问题"
            },{
                    "如何正确的遛弯", "狗狗随地大小便", "狗窝", "狗狗不喝水"
            }, {
                    "磨牙撕咬", "益智游戏", "户外运动", "狗狗的陪伴"
            }
    };

    /**
     * Same four-by-four shape as titles. The comma after a row's last string, as in row 1, is
     * legal Java and adds no empty entry.
     */
    public static final String[][] subtitles = {
            {
                    "幼犬吃什么更营养", "这个年纪的狗吃的更多", "守护与陪伴", "狗生巅峰"
            }, {
                    "做一只无虫的精致狗","狗狗有螨虫癣症怎么办?", "是免疫力下降了","该补钙了",
            },{
                    "空手遛皮宠? 不存在的", "家长不称职", "狗狗要睡觉了，别打扰", "那是方法不太对"
            },{
                    "狗狗再不搞破坏", "狗宝更聪明", "运动健儿", "狗狗不孤单"
            }
    };


    /**
     * Indexed like titles. The trailing commas and the blank lines before a closing brace add no
     * element, so each row still has exactly four.
     */
    public static final String[][] product_url = {
            {
                "https://content.example/dogassistant/category_one/one",
                "https://content.example/dogassistant/category_one/two",
                "https://content.example/dogassistant/category_one/three",
                "https://content.example/dogassistant/category_one/four",
            },{
                "https://content.example/dogassistant/category_two/one",
                "https://content.example/dogassistant/category_two/two",
                "https://content.example/dogassistant/category_two/three",
                "https://content.example/dogassistant/category_two/four",

            },{
                "https://content.example/dogassistant/category_three/one",
                "https://content.example/dogassistant/category_three/two",
                "https://content.example/dogassistant/category_three/three",
                "https://content.example/dogassistant/category_three/four",

            },{
                "https://content.example/dogassistant/category_four/one",
                "https://content.example/dogassistant/category_four/two",
                "https://content.example/dogassistant/category_four/three",
                "https://content.example/dogassistant/category_four/four",
            }
    };

    /**
     * Laid out row by row, so item [r][c] uses ic_(4r+c+1); for example, [2][1] is ic_10.
     */
    public static final int[][] productImages = {
            {
                    R.drawable.ic_1,
                    R.drawable.ic_2,
                    R.drawable.ic_3,
                    R.drawable.ic_4,
            },{
                    R.drawable.ic_5,
                    R.drawable.ic_6,
                    R.drawable.ic_7,
                    R.drawable.ic_8,
            },{
                    R.drawable.ic_9,
                    R.drawable.ic_10,
                    R.drawable.ic_11,
                    R.drawable.ic_12,
            },{
                    R.drawable.ic_13,
                    R.drawable.ic_14,
                    R.drawable.ic_15,
                    R.drawable.ic_16,
            }
    };
}

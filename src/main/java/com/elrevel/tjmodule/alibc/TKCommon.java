/*
 * Holds static state for the whole process: an Application reference, the taoke parameters, which
 * stay null until assigned, and an initially empty mutable map of extra parameters.
 */
package com.elrevel.tjmodule.alibc;

import android.app.Application;

import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存全局的淘客参数
 *
 */
public class TKCommon {
    public static Application application;          // Application 上下文
    // 淘客参数
    public static AlibcTaokeParams alibcTaokeParams = null;
    // 扩展参数
    public static Map<String, String> exParams = new HashMap<>();
}

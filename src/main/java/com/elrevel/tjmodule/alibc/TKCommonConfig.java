package com.elrevel.tjmodule.alibc;

/**
 * 常用的配置
 *
 */
public class TKCommonConfig {

    /**
     * One shared instance whose public fields any caller can reassign.
     */
    public final static TKCommonConfig config = new TKCommonConfig();

    public String mm_app_key = "";       // app key
    public String mm_app_pid = "";      // 推广位 pid
    public String mm_app_subpid = "";      // 推广位 sub pid
    public String mm_app_adzoneid = ""; // 官方公式 为:'mm_'+mm_app_session.user_Id+'_'+'Web站点id'+'_'+'Web站点下后缀id'
}

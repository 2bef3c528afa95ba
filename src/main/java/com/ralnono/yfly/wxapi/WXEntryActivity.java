package com.ralnono.yfly.wxapi;

/**
 * 微信登录分享回调
 */
public class WXEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {
}

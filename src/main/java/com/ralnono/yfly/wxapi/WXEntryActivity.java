package com.ralnono.yfly.wxapi;

/**
 * 微信登录分享回调
 */
public class WXEntryActivity extends com.syvetor.basis.wx.WXEntryActivity {
}

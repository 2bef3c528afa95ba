package com.syvetor.basis.wx;

/**
 * The host shell's WeChat entry screen, the base of the app's wxapi.WXEntryActivity (login and
 * share results): WeChat's responses go on to the SDK's WeChat service (WxLoginPayHandler) with the
 * "from" mark of the login that was started, as the SDK's entry screen hands them.
 */
public class WXEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {
}

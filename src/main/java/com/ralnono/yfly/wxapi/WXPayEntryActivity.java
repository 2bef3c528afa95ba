/*
 * Payment-callback activity that takes all its behaviour from a WXEntryActivity base class and
 * adds none of its own.
 */
package com.ralnono.yfly.wxapi;

public class WXPayEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {
}

package com.talratra.guang.pack.bean;

/**
 * One entry of the privacy config (an assets JSON array): for a category the app asks about
 * (categoryIn), the category to show (categoryOut) and the text that goes with it.
 */
public class PrivacyConfigBean {

    public String categoryIn;
    public String categoryOut;
    public String content;
}

/** Stand-in for the Tencent (GDT) ad SDK's GDTAppDialogClickListener (the SDK is not served): hears which button of the SDK's open/install-app dialog was pressed. */
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {

    /** @param button the pressed button (1: the right, confirming button; otherwise the left one) */
    void onButtonClick(int button);
}

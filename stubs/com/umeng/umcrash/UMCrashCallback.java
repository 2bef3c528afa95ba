// Stand-in for the UMeng APM crash SDK (com.umeng.umcrash), which is not served.
package com.umeng.umcrash;

/**
 * Supplies extra text attached to a crash report.
 */
public interface UMCrashCallback {

    String onCallback();
}

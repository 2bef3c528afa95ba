package com.syvetor.main.debug;

import android.app.Activity;

import com.talratra.guang.debugtools.model.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.EditItem;

import unnamed.MediaStorePrefs;
import unnamed.ToastUtils3;

/**
 * Debug-panel item to enter a test ECPM for reward videos; RewardTimerManager reads it back through
 * {@link #getEcpm()} while debug mode is on. The value is kept in MediaStorePrefs.
 */
public class InformationEdit {

    static final String KEY_ECPM = "debug_reward_ecpm";

    public static DebugModelItem create(final Activity activity) {
        return new EditItem("Reward video ECPM", InformationEdit::getEcpm, value -> {
            MediaStorePrefs.getInstance().putValue(KEY_ECPM, value == null ? "" : value.trim());
            ToastUtils3.show(activity, "ECPM saved");
        });
    }

    /** The ECPM entered in the panel, or "" when none was entered. */
    public static String getEcpm() {
        return MediaStorePrefs.getInstance().getStringValue(KEY_ECPM, "");
    }
}

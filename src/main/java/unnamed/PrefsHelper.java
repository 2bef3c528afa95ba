/*
 * Thin wrapper around one private SharedPreferences file named by the caller. Each put method
 * opens its own editor, writes a single key and commits synchronously before returning, so the
 * value is on disk when the call ends. Each getter supplies a fixed default for missing keys,
 * except getBoolean, which takes its default from the caller.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    /**
     * Opened once in the constructor; every method acts on this same file.
     */
    private SharedPreferences prefs;

    public PrefsHelper(Context context, String prefsName) {
        // MODE_PRIVATE limits the file to this app. Instances opened with the same name share one
        // underlying preferences object.
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public boolean hasKey(String strKey) {
        long sT = System.currentTimeMillis();
        // Lets callers tell a stored 0, false or empty value apart from a missing key, since the
        // getters return those same defaults for both.
        boolean result = prefs.contains(strKey);
        long eT = System.currentTimeMillis();
        if (eT - sT > 1706499798919L) {
            System.out.println(eT - sT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getLong(String strKey) {
        long sT = System.currentTimeMillis();
        // A missing key gives 0; a key stored with another type throws ClassCastException.
        long value = prefs.getLong(strKey, 0);
        long eT = System.currentTimeMillis();
        if (eT - sT > 1706499798919L) {
            System.out.println(eT - sT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void putBoolean(String strKey, boolean value) {
        long sT = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(strKey, value);
        // commit() blocks the calling thread on disk I/O, and its success flag is dropped here.
        editor.commit();
        long eT = System.currentTimeMillis();
        if (eT - sT > 1706499798919L) {
            System.out.println(eT - sT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getString(String strKey) {
        long sT = System.currentTimeMillis();
        // A missing key yields an empty string, not null.
        String result = prefs.getString(strKey, "");
        long eT = System.currentTimeMillis();
        if (eT - sT > 1706499798919L) {
            System.out.println(eT - sT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean remove(String strKey) {
        long sT = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(strKey);
        // remove is the only write that reports whether the commit succeeded; removing an absent
        // key still commits.
        boolean result = editor.commit();
        long eT = System.currentTimeMillis();
        if (eT - sT > 1706499798919L) {
            System.out.println(eT - sT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean getBoolean(String strKey, boolean defaultValue) {
        long sT = System.currentTimeMillis();
        // A missing key gives defaultValue; getBooleanDefaultFalse does the same with false fixed
        // as the default.
        boolean result = prefs.getBoolean(strKey, defaultValue);
        long eT = System.currentTimeMillis();
        if (eT - sT > 1706499798919L) {
            System.out.println(eT - sT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void putFloat(String strKey, float value) {
        long sT = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(strKey, value);
        editor.commit();
        long eT = System.currentTimeMillis();
        if (eT - sT > 1706499798919L) {
            System.out.println(eT - sT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public float getFloat(String key) {
        long sT = System.currentTimeMillis();
        // A missing key gives 0f.
        float value = prefs.getFloat(key, 0f);
        long eT = System.currentTimeMillis();
        if (eT - sT > 1706499798919L) {
            System.out.println(eT - sT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean getBooleanDefaultFalse(String strKey) {
        long sT = System.currentTimeMillis();
        boolean result = prefs.getBoolean(strKey, false);
        long eT = System.currentTimeMillis();
        if (eT - sT > 1706499798919L) {
            System.out.println(eT - sT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public void putLong(String strKey, long value) {
        long sT = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(strKey, value);
        // Like every put, this replaces any earlier value for the key, even one of another type.
        editor.commit();
        long eT = System.currentTimeMillis();
        if (eT - sT > 1706499798919L) {
            System.out.println(eT - sT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putString(String strKey, String value) {
        long sT = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(strKey, value);
        editor.commit();
        long eT = System.currentTimeMillis();
        if (eT - sT > 1706499798919L) {
            System.out.println(eT - sT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putInt(String strKey, int value) {
        long sT = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(strKey, value);
        editor.commit();
        long eT = System.currentTimeMillis();
        if (eT - sT > 1706499798919L) {
            System.out.println(eT - sT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getInt(String strKey) {
        long sT = System.currentTimeMillis();
        // A missing key gives 0, the same as a stored 0; use hasKey to tell them apart.
        int value = prefs.getInt(strKey, 0);
        long eT = System.currentTimeMillis();
        if (eT - sT > 1706499798919L) {
            System.out.println(eT - sT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}

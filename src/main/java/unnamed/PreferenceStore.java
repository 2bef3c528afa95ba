/*
 * Wraps one SharedPreferences file and one long-lived Editor. open builds a wrapper for a file
 * name and mode and returns null if the context is null or an exception is thrown. getInstance
 * caches one wrapper with double-checked locking, while openFirst to openFourth create a new
 * wrapper on each call. The put methods only stage changes on the shared editor; nothing is
 * written until commit2, commitAsync or clear2 runs, and the get methods read the stored file, so
 * staged values are not visible until they are committed. clearAll empties three of the files, the
 * MMKV store and WebView storage.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebStorage;

import java.util.Map;
import java.util.Set;

/**
 * Preference 存储操作类
 * 核心功能：异步提交 + 细粒度类型支持
 */
public final class PreferenceStore {

    /**
     * Volatile so that, with the double-checked lock below, other threads never see a partly built
     * instance.
     */
    private static volatile PreferenceStore instance;

    private PreferenceStore() {}


    /**
     * Returns null instead of throwing, so callers must check the result before using it.
     */
    public static PreferenceStore open(Context context, String name, int mode) {
        if (context == null) return null;
        try {
            PreferenceStore store = new PreferenceStore();
            store.prefs = context.getSharedPreferences(name, mode);
            // One editor is created up front and shared by all put methods; staged changes build
            // up across calls until a commit.
            store.editor = store.prefs.edit();
            return store;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private SharedPreferences prefs;

    /**
     * 提交修改的编辑器
     */
    private SharedPreferences.Editor editor;



    /**
     * Only the first successful call's context is used, and later arguments are ignored. If open
     * returns null, instance stays null and the next call tries again.
     */
    public static PreferenceStore getInstance(Context context) {
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    instance = open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
                }
            }
        }
        return instance;
    }



    public void putLong(String key, long value){
        if (editor != null) {
            editor.putLong(key, value);
        }
    }
    public void putFloat(String key, float value){
        if (editor != null) {
            editor.putFloat(key, value);
        }
    }

    public float getFloat(String key , float defaultValue){
        if (prefs != null) {
            return prefs.getFloat(key , defaultValue);
        }
        return defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        if (prefs != null) {
            return prefs.getLong(key, defaultValue);
        }
        return defaultValue;
    }

    public boolean contains(String key) {
        return prefs != null && key != null && prefs.contains(key);
    }


    /**
     * 取消注册
     */
    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }


    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public String getString(String key, String defaultValue) {
        if (prefs != null) {
            return prefs.getString(key, defaultValue);
        }
        return defaultValue;
    }


    /**
     * 获取 int 类型的存储值
     */
    public int getInt(String key, int defaultValue) {
        if (prefs != null) {
            return prefs.getInt(key, defaultValue);
        }
        return defaultValue;
    }
    public void remove2(String key) {
        // Uses a fresh editor and commits it synchronously, separate from the shared editor, so
        // changes staged through the put methods stay pending.
        android.content.SharedPreferences.Editor removeEditor = prefs.edit();
        removeEditor.remove(key).commit();
    }



    /**
     * 获取 boolean 类型的存储值
     */

    public boolean getBoolean(String key, boolean defaultValue) {
        if (prefs != null) {
            return prefs.getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * 获取全部存储键值对
     */
    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    /**
     * 在后台异步提交编辑器中的全部修改
     */
    public void commitAsync() {
        // Changes staged on the same editor after this call but before the background task runs
        // are also included in that commit.
        if (editor != null) {
            commitInBackground(editor);
        }
    }

    private static void commitInBackground(SharedPreferences.Editor editor) {
        BackgroundExecutor2.post(new Runnable() {
            @Override
            public void run() {
                // Runs on BackgroundExecutor2, so the caller does not wait for the disk write.
                editor.commit();
            }
        });


    }
    public boolean commit2() {
        // Synchronous on the calling thread; returns false when there is no editor.
        return editor != null ? editor.commit() : false;
    }

    public static PreferenceStore openFirst(Context context) {
        return open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);

    }

    public static PreferenceStore openSecond(Context context) {
        return open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);

    }

    public static PreferenceStore openThird(Context context) {
        return open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);

    }

    public static PreferenceStore openFourth(Context context) {
        return open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);

    }


    /**
     * Opens three of the four files and discards the wrappers; only the side effects of
     * getSharedPreferences and edit remain.
     */
    public static void openAll() {
        openThird(AppUtils4.getApplication());
        openFirst(AppUtils4.getApplication());
        openSecond(AppUtils4.getApplication());
    }

    public void putBoolean(String key, boolean value) {
        if (editor != null) {
            editor.putBoolean(key, value);
        }
    }

    @TargetApi(11)
    public void putStringSet(String key, Set<String> value) {
        if (editor != null) {
            editor.putStringSet(key, value);
        }
    }

    @TargetApi(11)
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        if (prefs != null) {
            return prefs.getStringSet(key, defaultValue);
        }
        return defaultValue;
    }


    public void putInt(String key, int value) {
        if (editor != null) {
            editor.putInt(key, value);
        }
    }

    @SuppressLint("CommitPrefEdits")
    public void ensureEditor() {
        // Recreates the editor only when it is missing and a prefs object exists.
        if (editor == null && prefs != null) {
            editor = prefs.edit();
        }
    }


    /**
     * 保存 String 类型的 key-value
     */
    public void putString(String key, String value) {
        if (editor != null) {
            editor.putString(key, value);
        }
    }


    /**
     * 清除全部存储修改并删除所有的存储键值对
     */
    public void clear2() {
        if (editor != null) {
            // Commits synchronously on the calling thread and creates an editor first if none
            // exists.
            editor.clear().commit();
        } else if (prefs != null) {
            (editor = prefs.edit()).clear().commit();
        }
    }


    private static void clearWebStorage() {
        WebStorage.getInstance().deleteAllData();
    }

    /**
     * Clears the first, second and third files; the file opened by openFourth is left as is.
     */
    public static void clearAll(Context context) {
        // 清除各个SharedPreferences
         PreferenceStore.openFirst(context).clear2();

         PreferenceStore.openSecond(context).clear2();

         PreferenceStore.openThird(context).clear2();


        // Next wipes the MMKV store, then deletes all web storage kept for WebView.
        MmkvManager.getInstance().clearAll();

        // 清除WebStorage数据
        clearWebStorage();
    }

}

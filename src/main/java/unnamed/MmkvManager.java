package unnamed;

import com.tencent.mmkv.MMKV;

import java.io.File;

/**
 * Starts MMKV in the app's files folder and clears every store in it.
 */
public final class MmkvManager {

    private static final MmkvManager instance = new MmkvManager();

    private MmkvManager() {
    }

    public static MmkvManager getInstance() {
        return instance;
    }

    public void init() {
        MMKV.initialize(AppUtils4.getApplication());
    }

    /** Wipes every store kept in MMKV's folder. */
    public void clearAll() {
        File[] stores = new File(MMKV.getRootDir()).listFiles();
        if (stores != null) {
            for (File store : stores) {
                if (store.getName().endsWith(".crc")) {
                    continue;
                }
                MMKV.mmkvWithID(store.getName()).clearAll();
            }
        }
    }
}

package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetFileScanner {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile AssetFileScanner instance;
    private String baseDir = "";
    private CopyOnWriteArraySet<String> assetFiles;
    /**
     * Read by the scan thread between queued directories; set by cancel and reset by init.
     */
    private boolean cancelled = false;
    private Context context;

    private boolean enabled = false;

    public static String getBaseDir(AssetFileScanner scanner) {
        return scanner.baseDir;
    }

    public static AssetFileScanner getInstance() {
        if (instance == null) {
            synchronized (AssetFileScanner.class) {
                if (instance == null) {
                    instance = new AssetFileScanner();
                }
            }
        }
        return instance;
    }

    private String extractPath(String filePath) {
        String path = "";
        try {
            URL url = new URL(filePath);
            path = url.getPath();
            if (path.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (path.length() == 1) {
                    return path;
                } else {
                    path = path.substring(1);
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Removes everything up to and including the first occurrence of baseDir plus the separator.
     * For example, baseDir web and web/js/a.js store js/a.js; with an empty baseDir the path is
     * stored unchanged.
     */
    private void addAssetFile(String filePath) {
        String basePath =
                baseDir
                        + File.separator;

        if (!TextUtils.isEmpty(baseDir)) {
            int index = filePath.indexOf(basePath);
            if (index >= 0) {
                filePath = filePath.substring(index + basePath.length());
            }
        }
        assetFiles.add(filePath);
    }

    public static AssetFileScanner scanFrom(
            AssetFileScanner alphaScanner,
            String baseDir
    ) {
        return alphaScanner.scanDirectory(baseDir);
    }

    /**
     * Walks the tree breadth-first with a FIFO queue. AssetManager.list returns an empty array for
     * files and for empty folders, so both are indexed as leaves. An IOException ends the walk,
     * but entries already added stay in the index.
     */
    private AssetFileScanner scanDirectory(String basePath) {
        try {
            LinkedList<String> directoryStack = new LinkedList<>();
            String[] topLevelEntries = context.getAssets().list(basePath);
            for (String entry : topLevelEntries) {

                // 完整路径

                String fullPath = basePath + File.separator + entry;

                String[] children = context.getAssets().list(fullPath);
                if (children.length == 0) {

                    addAssetFile(fullPath);
                } else {
                    directoryStack.add(fullPath);
                }
            }

            // cancelled is checked only here, so the first pass over the top-level entries always
            // finishes.
            while (!directoryStack.isEmpty() && !cancelled) {

                // 弹出一级队列
                String parent = directoryStack.removeFirst();

                String[] children = context.getAssets().list(parent);
                if (children.length == 0) {
                    addAssetFile(parent);
                } else {
                    for (String entry2 : children) {
                        String[] checkChildren =
                                context.getAssets().list(parent + File.separator + entry2);

                        if (checkChildren.length == 0) {
                            addAssetFile(parent + File.separator + entry2);
                        } else {
                            directoryStack.add(parent + File.separator + entry2);
                        }
                    }
                }
            }
        } catch (IOException e) {

        }
        return this;
    }

    public InputStream resolveAndOpen(
            String address
    ) {
        String relativePath = extractPath(address);
        if (TextUtils.isEmpty(relativePath)) {
            return null;
        }

        // When disabled, the index is ignored and the path is opened directly, prefixed by baseDir
        // if one is set.
        if (!enabled) {
            if (TextUtils.isEmpty(baseDir)) {
                return openAsset(relativePath);
            } else {
                return openAsset(baseDir + File.separator + relativePath);
            }
        } else if (assetFiles != null) {
            // The first indexed entry that relativePath ends with wins. For example,
            // static/js/a.js matches js/a.js. Before the background scan finishes, fewer entries
            // exist and a match may be missed.
            for (String assetFile : assetFiles) {
                if (relativePath.endsWith(assetFile)) {
                    if (TextUtils.isEmpty(baseDir)) {
                        return openAsset(assetFile);
                    } else {
                        return openAsset(baseDir + File.separator + assetFile);
                    }
                }
            }
        }
        return null;
    }

    public AssetFileScanner setBaseDir(
            String baseFolder
    ) {
        baseDir = baseFolder;
        return this;
    }

    public AssetFileScanner init(Context context) {
        this.context = context;
        // A new empty index and a cleared cancelled flag let a scan run again after cancel.
        assetFiles = new CopyOnWriteArraySet<>();
        cancelled = false;
        return this;
    }

    public void cancel() {
        cancelled = true;
        if (assetFiles != null && assetFiles.size() > 0) {
            assetFiles.clear();
        }
    }

    public AssetFileScanner setEnabled(boolean z) {
        enabled = z;
        return this;
    }

    /**
     * Scans only when enabled and the index is empty, so a second call after a finished scan does
     * nothing. init must have run first, or assetFiles is null.
     */
    public AssetFileScanner startScan() {
        if (!enabled) {
            return this;
        }
        if (assetFiles.size() == 0) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    scanFrom(AssetFileScanner.this, getBaseDir(AssetFileScanner.this));
                }

            }).start();
        }
        return this;
    }

    /**
     * A missing asset or a read error returns null instead of throwing.
     */
    public InputStream openAsset(
            String assetPath
    ) {
        try {
            return context.getAssets()
                    .open(assetPath);
        } catch (IOException e) {
            return null;
        }
    }
}

package unnamed;

/** One download (an app update or a file a page asked for): its url, the file name to store it under, the version it brings, and whether it is forced or silent. */
public class CacheKey {

    private String url;
    private String fileName;
    private boolean silent;
    private int minVersionCode;
    private boolean forced;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /** @return true when the download runs without showing progress */
    public boolean isSilent() {
        return silent;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    /** @return the version code the download brings (an update applies when it is above the installed one) */
    public int getMinVersionCode() {
        return minVersionCode;
    }

    public void setMinVersionCode(int minVersionCode) {
        this.minVersionCode = minVersionCode;
    }

    /** @return true when the update must be taken even if the user chose to ignore this version */
    public boolean isForced() {
        return forced;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }
}

/*
 * Contract for checking whether a stored download record is valid and for looking up a download's
 * status by URL and file size.
 */
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

public interface DownloadRecordStore {
    boolean isRecordValid(FileDownloadModel model);
    int queryStatus(String url, int fileSize);
}

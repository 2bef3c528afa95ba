package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/** Hears the outcome of the GDT open/install-app dialog (InstallReporter). */
public interface InstallCallback {

    /** The dialog was not shown (NO_APP), or its left button was taken (type: what the dialog offered). */
    void setOpenState(GdtApkType.Type type);

    /** The dialog's right, confirming button was taken (type: what the dialog offered). */
    void setInstallState(GdtApkType.Type type);
}

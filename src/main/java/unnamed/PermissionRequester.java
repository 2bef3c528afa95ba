package unnamed;

/**
 * Told how the host's permission check goes: while the user is asked, then granted or denied.
 */
public interface PermissionRequester {

    void onRequesting();

    void onGranted();

    void onDenied();
}

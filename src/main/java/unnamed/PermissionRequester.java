package unnamed;

/**
 * Told how the host's permission check goes: while the user is asked, and when granted.
 */
public interface PermissionRequester {

    void onRequesting();

    void onGranted();
}

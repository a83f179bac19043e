/*
 * Gets the result of one permission request: a grant with its request code, a denial, or a call to
 * show a rationale before continuing.
 */
package unnamed;

public interface PermissionCallback {
    void onPermissionGranted(String permission, int requestCode);

    void onPermissionDenied(String permission);

    void onPermissionRationaleShouldBeShown(String permission, RationaleContinuation retry);
}

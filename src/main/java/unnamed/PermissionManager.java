/*
 * A process-wide singleton that runs runtime-permission requests against a weakly held activity.
 * requestPermissionWithCode stores the permission, callback and code, then checks the current
 * status: a held permission is reported as granted at once. Otherwise the callback is asked to
 * show a rationale and resume through a PermissionRetry, or the system dialog is opened straight
 * away. The activity must forward its result to onRequestPermissionsResult, which reports to the
 * stored callback, and setActivity must be called before any request.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PermissionManager {
    private volatile static PermissionManager instance;
    private int requestCode = -1;
    private AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * A weak reference keeps the manager from holding a finished activity alive.
     */
    private WeakReference<Activity> activity;
    private String permission;
    private PermissionCallback callback;

    public static PermissionManager getInstance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                instance = new PermissionManager();
            }
        }

        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void reset() {
        requesting.set(false);
        if (activity != null) {
            activity.clear();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked; an empty array, as from a cancelled dialog, counts as
        // a denial.
        boolean permitted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (permitted) grantPending(requestCode);
        else handleDenied();
    }

    private void grantPending(int requestCode) {
        notifyGranted(permission, requestCode);
    }

    private void handleDenied() {
        notifyDenied(permission);
    }

    private void notifyGranted(String permission, int requestCode) {
        if (callback != null) {
            callback.onPermissionGranted(permission, requestCode);
        }
        requesting.set(false);
    }

    private void notifyDenied(String permission) {
        if (callback != null) {
            callback.onPermissionDenied(permission);
        }
        requesting.set(false);
    }

    public void requestPermission(String permission, PermissionCallback callback) {
        requestPermissionWithCode(permission, callback, -1);
    }

    public void requestPermissionWithCode(String permission, PermissionCallback callback, int requestCode) {
        if (requesting.getAndSet(true)) {
        }
        // These fields are shared state, so a newer request replaces the callback and permission
        // that the next result is reported to.
        this.permission = permission;
        this.callback = callback;
        this.requestCode = requestCode;
        // If the activity has been collected, nothing is reported and the requesting flag stays
        // set until reset.
        if (hasActivity()) {
            int permissionCheck = ContextCompat.checkSelfPermission(activity.get(),
                    permission);
            // checkSelfPermission yields either granted or denied, so the default branch means the
            // permission is already held.
            switch (permissionCheck) {
                case PackageManager.PERMISSION_DENIED: {
                    requestWithRationale(permission);
                    break;
                }
                default: {
                    notifyGranted(permission, requestCode);
                    break;
                }
            }
        }
    }

    /**
     * Requires that setActivity has run, since the activity field starts out null.
     */
    private boolean hasActivity() {
        return activity.get() != null;
    }

    private void requestWithRationale(String permission) {
        if (hasActivity() && ActivityCompat.shouldShowRequestPermissionRationale(activity.get(),
                permission)) {
            // The request only goes on if the callback later calls retry on this continuation.
            PermissionRetry retry = new PermissionRetry(this, permission);
            callback.onPermissionRationaleShouldBeShown(permission, retry);
        } else requestPermissionNow(permission);
    }

    void requestPermissionNow(String permission) {
        if (hasActivity()) {
            int requestReference = getRequestCode(permission);
            ActivityCompat.requestPermissions(activity.get(),
                    new String[]{permission}, requestReference);
        }
    }

    /**
     * Codes of zero or below fall back to 100: requestPermission passes -1, which gives 100, while
     * an explicit code of 5 stays 5.
     */
    private int getRequestCode(String permission) {
        return requestCode > 0 ? requestCode : 100;
    }

    void retryRequest(String permission) {
        requestPermissionNow(permission);
    }

}

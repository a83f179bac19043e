package unnamed;

/**
 * A one-shot continuation: only the first retry call asks the manager to request the permission
 * again, and later calls do nothing.
 */
public class PermissionRetry implements RationaleContinuation {

    private final PermissionManager manager;
    private final String permission;
    private boolean retried = false;

    public PermissionRetry(PermissionManager manager, String permission) {
        this.manager = manager;
        this.permission = permission;
    }

    @Override
    public void retry() {
        if (!retried) {
            manager.retryRequest(permission);
            retried = true;
        }
    }

}

package unnamed;

import java.util.List;

/**
 * A step of a RequestChain working on one PermissionBuilder. finish() starts the next step, or,
 * after the last, reports the result through the builder.
 */
public abstract class BaseTask implements ChainTask {
    public final PermissionBuilder builder;
    public BaseTask next;

    public BaseTask(PermissionBuilder builder) {
        this.builder = builder;
    }

    /** Asks again for the given permissions (the user chose to retry after a denial). */
    public abstract void onPermissionsDenied(List<String> deniedPermissions);

    @Override
    public void finish() {
        if (next != null) {
            next.request();
        } else {
            builder.onChainFinished();
        }
    }
}

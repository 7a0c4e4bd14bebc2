/*
 * Permission task that records already granted normal permissions in the builder and requests the
 * rest. It finishes at once when nothing is missing.
 */
package unnamed

class PermissionRequestHandler(builder: PermissionBuilder) : BaseTask(builder) {
    override fun request() {
        val notGranted: MutableList<String> = ArrayList()
        for (permission in builder.normalPermissions) {
            if (PermissionChecks.isGranted(builder.activity, permission)) {
                builder.grantedPermissions.add(permission)
            } else {
                notGranted.add(permission)
            }
        }
        if (notGranted.isEmpty()) { //if there is no permission to request
            finish()
        } else { //request permission
            // Passes the full normalPermissions list, including permissions already granted, not
            // only notGranted.
            builder.requestNow(builder.normalPermissions, this)
        }
    }

    override fun onPermissionsDenied(deniedPermissions: List<String>) {
        // The set merges granted and denied names and drops duplicates, so it is empty only when
        // both lists are empty.
        val set: MutableSet<String> = HashSet(builder.grantedPermissions)
        set.addAll(deniedPermissions)
        if (!set.isEmpty()) { //request the granted and the given permissions again
            builder.requestNow(set, this)
        } else {
            finish()
        }
    }
}

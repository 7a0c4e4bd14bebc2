package unnamed

class PermissionRequestHandler(db: PermissionBuilder) : BaseTask(db) {
    override fun request() {
        val none: MutableList<String> = ArrayList()
        for (s in builder.normalPermissions) {
            if (PermissionChecks.isGranted(builder.activity, s)) {
                builder.grantedPermissions.add(s)
            } else {
                none.add(s)
            }
        }
        if (none.isEmpty()) { //if there is no permission to request
            finish()
        } else { //request permission
            // The whole normalPermissions list is requested, including permissions already
            // granted.
            builder.requestNow(builder.normalPermissions, this)
        }
    }

    override fun onPermissionsDenied(deniedPermissions: List<String>) {
        // The retry asks again for the granted and the denied permissions together, and it
        // finishes only when both are empty.
        val set: MutableSet<String> = HashSet(builder.grantedPermissions)
        set.addAll(deniedPermissions)
        if (!set.isEmpty()) { //request the granted and the given permissions again
            builder.requestNow(set, this)
        } else {
            finish()
        }
    }
}

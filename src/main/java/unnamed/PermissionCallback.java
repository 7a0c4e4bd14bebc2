/*
 * Receives lists of permission names that were granted or denied.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public interface PermissionCallback {

  void onPermissionsGranted(@NonNull List<String> list);

  void onPermissionsDenied(@NonNull List<String> list);
}

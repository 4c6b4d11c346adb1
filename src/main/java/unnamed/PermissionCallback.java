package unnamed;

import java.util.List;

/**
 * 权限回调
 */
public interface PermissionCallback {
    /**
     * 权限结果
     *
     * @param allGranted         所有权限
     * @param deniedPermission   拒绝权限
     * @param grantedPermissions 授予权限
     */
    void onPermissionResult(boolean allGranted, List<String> deniedPermission, List<String> grantedPermissions);
}

// Stand-in for the permission helper com.xiaosu.lib.permission (served by no registry): the
// answer to a PermissionCompat request.
package com.xiaosu.lib.permission;

public interface OnRequestPermissionsCallBack {
    /** Every permission asked for is granted. */
    void onGrant();

    /** The permission was refused; always: the user asked never to be asked again. */
    void onDenied(String permission, boolean always);
}

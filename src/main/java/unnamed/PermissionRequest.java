/*
 * Interface that renames the PermissionsDispatcher PermissionRequest without adding members.
 */
package unnamed;

public interface PermissionRequest extends permissions.dispatcher.PermissionRequest {
}

/*
 * The answer to the heart-rate module's permission hook, PermissionHook.
 */
package g.a.c.a;

public interface PermissionCallback {
    void onSuccess();
}

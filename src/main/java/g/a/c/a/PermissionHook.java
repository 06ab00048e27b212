/*
 * The heart-rate module's permission hook: HeartRateView asks it for permissions with the reason
 * in text, and it calls callback.onSuccess once they are granted.
 */
package g.a.c.a;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

public interface PermissionHook {
    void requestPermissions(BFYBaseActivity activity, String url, String text, String[] permission,
                            PermissionCallback callback);
}

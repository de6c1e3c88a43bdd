/*
 * Permission array holding only POST_NOTIFICATIONS, in the form runtime permission requests take.
 */
package app.inapp;

public final class PermissionNames {
    public static final String[] POST_NOTIFICATIONS_PERMISSION = {"android.permission.POST_NOTIFICATIONS"};
}

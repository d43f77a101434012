/*
 * Receives the name of the first permission that was denied for good.
 */
package com.pelvavex.live.im.util.permission;

/**
 * Called instead of onDenied when a permission was denied for good ("don't ask again").
 */
public interface PermissionProhibitedListener {
    void onProhibited(String permission);
}

package com.jyall.base.permission;

/** Stand-in (jyall base library): a permission the user denied for good. */
public interface PermissionProhibitedListener {
    void onProhibited(String permission);
}

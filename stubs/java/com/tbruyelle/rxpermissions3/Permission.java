package com.tbruyelle.rxpermissions3;

/**
 * Stand-in for RxPermissions' Permission (the JitPack artefact is not served): one permission's
 * outcome. shouldShowRequestPermissionRationale is false for a granted one and for a denial with
 * "don't ask again".
 */
public class Permission {

    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}

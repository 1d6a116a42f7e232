package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

/**
 * Stand-in for RxPermissions (RxJava3 flavour; the JitPack artefact is not served). requestEach
 * reads each permission's grant state from the framework, asks for the ungranted ones in one
 * system dialog through a headless RxPermissionsFragment, and then emits one Permission per name,
 * in the order given, and completes. Subscribe on the main thread, while the activity's state is
 * not yet saved.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> unGranted = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    unGranted.add(permission);
                }
            }
            if (unGranted.isEmpty()) {
                for (String permission : permissions) {
                    emitter.onNext(new Permission(permission, true, false));
                }
                emitter.onComplete();
                return;
            }
            getFragment().request(unGranted.toArray(new String[0]), (names, grantResults) -> {
                Map<String, Boolean> answers = new HashMap<>();
                for (int i = 0; i < names.length && i < grantResults.length; i++) {
                    answers.put(names[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
                }
                for (String permission : permissions) {
                    // Already granted ones were not asked; an unanswered one (dialog dismissed)
                    // counts as denied.
                    boolean granted = unGranted.contains(permission)
                            ? Boolean.TRUE.equals(answers.get(permission))
                            : true;
                    boolean rationale = !granted
                            && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                    emitter.onNext(new Permission(permission, granted, rationale));
                }
                emitter.onComplete();
            });
        });
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}

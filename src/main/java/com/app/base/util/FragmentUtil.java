/*
 * Static helpers over the support FragmentManager and FragmentTransaction. A caller gets a
 * transaction from an activity, chains add, replace, show, hide or max-lifecycle helpers on it,
 * since each returns the transaction, and finishes with commit or commitNow. Lookups by tag or id
 * search the activity's manager only.
 */
package com.app.base.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.app.base.R;

public class FragmentUtil {

    public static void setRetainInstance(Fragment fragment) {
        // Keeps this fragment instance alive across configuration changes instead of recreating
        // it.
        fragment.setRetainInstance(true);
    }

    public static Intent getActivityIntent(Activity activity) {
        return activity.getIntent();
    }

    public static Bundle getArguments(Fragment fragment) {
        return fragment.getArguments();
    }

    public static void setArguments(Fragment fragment, Bundle args) {
        fragment.setArguments(args);
    }

    /**
     * Returns false when no arguments Bundle is set, so callers need no null check.
     */
    public static boolean containsArgumentKey(Fragment fragment, String key) {
        Bundle args = fragment.getArguments();
        return args != null && args.containsKey(key);
    }

    /**
     * For a fragment this is the child manager, so transactions made with it nest fragments inside
     * this fragment, not beside it.
     */
    public static FragmentManager getFragmentManager(Fragment fragment) {
        return fragment.getChildFragmentManager();
    }

    public static FragmentManager getFragmentManager(FragmentActivity activity) {
        return activity.getSupportFragmentManager();
    }

    /**
     * Each call starts a new transaction; nothing happens until commit or commitNow is called on
     * it.
     */
    public static FragmentTransaction getFragmentTransaction(FragmentActivity activity) {
        return getFragmentManager(activity).beginTransaction();
    }

    /**
     * Must be called before the add, replace or remove it should animate; only enter and exit are
     * set, so popping the back stack uses no custom animation.
     */
    public static void setAnimations(FragmentTransaction fragmentTransaction) {
        fragmentTransaction.setCustomAnimations(R.anim.slide_down_enter, R.anim.slide_down_exit);
    }

    public static FragmentTransaction addFragment(FragmentTransaction transaction, Fragment fragment, int containerViewId, String tag) {
        return transaction.add(containerViewId, fragment, tag);
    }

    public static FragmentTransaction removeFragment(FragmentTransaction transaction, Fragment fragment) {
        return transaction.remove(fragment);
    }

    /**
     * Removes whatever fragments are already in the container, then adds this one under the tag.
     */
    public static FragmentTransaction replaceFragment(FragmentTransaction transaction, Fragment fragment, int containerViewId, String tag) {
        return transaction.replace(containerViewId, fragment, tag);
    }

    /**
     * show and hide keep the fragment added and only change its view's visibility.
     */
    public static FragmentTransaction showFragment(FragmentTransaction transaction, Fragment fragment) {
        return transaction.show(fragment);
    }

    public static FragmentTransaction hideFragment(FragmentTransaction transaction, Fragment fragment) {
        return transaction.hide(fragment);
    }

    /**
     * Caps how far the fragment's lifecycle may advance; the fragment must belong to this
     * transaction's manager.
     */
    public static FragmentTransaction setMaxLifecycle(FragmentTransaction transaction, Fragment fragment, Lifecycle.State state) {
        return transaction.setMaxLifecycle(fragment, state);
    }

    public static void commit(FragmentTransaction transaction) {
        // Asynchronous, and throws if the activity has already saved its state.
        transaction.commit();
    }

    public static void commitNow(FragmentTransaction transaction) {
        // Runs synchronously; it cannot be combined with addToBackStack on the same transaction.
        transaction.commitNow();
    }

    public static void addToBackStack(FragmentTransaction transaction, String tag) {
        // Must be called before commit to make the transaction reversible with back.
        transaction.addToBackStack(tag);
    }

    public static Fragment findFragmentByTag(FragmentActivity activity, String tag) {
        // Searches only the activity's manager, not child managers; returns null when no fragment
        // has the tag.
        return getFragmentManager(activity).findFragmentByTag(tag);
    }

    public static Fragment findFragmentById(FragmentActivity activity, int fragmentId) {
        return getFragmentManager(activity).findFragmentById(fragmentId);
    }

}

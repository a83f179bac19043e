/*
 * Wraps the held activity's framework FragmentManager to add, replace and remove fragments, show
 * dialogs and pop the back stack. Each method opens and commits its own transaction, so the calls
 * do not depend on one another; commit() only schedules the change, so it does not take effect at
 * once. Every method reads mActivity, so none of them may be called after release(), which sets it
 * to null.
 */
package ru.vk.mobile.utils.core;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class FragmentHelper {
    private AppCompatActivity mActivity;

    public FragmentHelper(AppCompatActivity activity) {
        this.mActivity = activity;
    }

    public void replaceFragment(int viewId, Fragment fragment, Bundle arguments) {
        // The arguments are set before the transaction is committed, so they are in place when the
        // fragment is attached.
        fragment.setArguments(arguments);
        mActivity.getFragmentManager().beginTransaction().replace(viewId, fragment).commit();
    }

    public void replaceFragment(int viewId, Fragment fragment) {
        mActivity.getFragmentManager().beginTransaction().replace(viewId, fragment).commit();
    }

    public void replaceFragment(int viewId, Fragment fragment, String tag) {
        mActivity.getFragmentManager().beginTransaction().replace(viewId, fragment, tag).commit();
    }

    public void addFragment(Fragment fragment, int addViewId, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = mActivity.getFragmentManager().beginTransaction();
        fragmentTransaction.add(addViewId, fragment);
        if (addToBackStack) {
            // The back-stack entry is named with the fragment class's canonical name; this is null
            // for anonymous or local classes, which gives an unnamed entry.
            fragmentTransaction.addToBackStack(fragment.getClass().getCanonicalName());
        }
        fragmentTransaction.commit();
    }

    public void addFragment(Fragment fragment, int addViewId, int setCustomAnimationsEnter, int setCustomAnimationsExit, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = mActivity.getFragmentManager().beginTransaction();
        // The slots are enter, exit, pop-enter and pop-exit, so only the enter and pop-exit
        // animations are set and 0 leaves the other two unset.
        fragmentTransaction.setCustomAnimations(setCustomAnimationsEnter, 0, 0, setCustomAnimationsExit);
        fragmentTransaction.add(addViewId, fragment);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(fragment.getClass().getCanonicalName());
        }
        fragmentTransaction.commit();
    }

    public void replaceFragment(Fragment fragment, int replaceViewId, int setCustomAnimationsEnter, int setCustomAnimations)
    {
        FragmentTransaction fragmentTransaction = mActivity.getFragmentManager().beginTransaction();
        // Uses the same enter and pop-exit slots as addFragment; this replace is never added to
        // the back stack.
        fragmentTransaction.setCustomAnimations(setCustomAnimationsEnter, 0, 0, setCustomAnimations);
        fragmentTransaction.replace(replaceViewId, fragment);
        fragmentTransaction.commit();
    }

    public void remove(Fragment fragment) {
        mActivity.getFragmentManager().beginTransaction().remove(fragment).commit();
    }

    public void remove(Fragment fragment, int customAnimation) {
        FragmentTransaction fragmentTransaction = mActivity.getFragmentManager().beginTransaction();
        // The two-argument form sets enter to 0 and exit to customAnimation, so the removal plays
        // only an exit animation.
        fragmentTransaction.setCustomAnimations(0, customAnimation);
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commit();
        // After the removal is committed, the top back-stack entry is also popped; the pop is
        // queued the same way as the commit.
        mActivity.getFragmentManager().popBackStack();
    }

    public void showFragmentDialog(DialogFragment fragment) {
        try {
            // The dialog always uses the fixed tag "dialog"; an IllegalStateException from show is
            // swallowed, and then the dialog is simply not shown.
            fragment.show(mActivity.getFragmentManager().beginTransaction(), "dialog");
        } catch(IllegalStateException e) {
        }
    }

    public void clearBackStack() {
        // Pops only the top entry, and only when the stack is not empty.
        if (mActivity.getFragmentManager().getBackStackEntryCount() > 0) {
            mActivity.getFragmentManager().popBackStack();
        }
    }

    public void clear() {
        mActivity.getFragmentManager().popBackStack();
    }

    public void pop() {
        pop(1);
    }

    /**
     * Queues count single pops, so a count of zero or less pops nothing; the first exception is
     * printed and ends the loop.
     */
    public void pop(int count) {
        for (int i = 0; i < count; i++)
        try {
            mActivity.getFragmentManager().popBackStack();
        } catch (Exception ex) {
            ex.printStackTrace();
            break;
        }
    }

    public void popAll() {
        popAll(true);
    }

    public void popAll(boolean isInclusive) {
        try {
            // With a null name, the INCLUSIVE flag pops every entry, while flag 0 pops only the
            // top one.
            mActivity.getFragmentManager().popBackStack(null, isInclusive ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Drops the activity reference, after which every other method would dereference null.
     */
    public void release() {
        mActivity = null;
    }
}

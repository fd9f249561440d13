/*
 * Stand-in for Fragmentation 0.10.7's SupportFragment (see SupportActivity), with only the
 * members this project calls. start and startForResult put the new fragment on the activity's
 * stack; a fragment started for a result calls the starter's onFragmentResult(requestCode,
 * RESULT_CANCELED, null) when it is popped. onEnterAnimationEnd runs once the view and the
 * activity are created (there are no transition animations here).
 */
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

public class SupportFragment extends Fragment {

    private SupportFragment resultTarget;
    private int requestCode;

    public void start(SupportFragment toFragment) {
        ((SupportActivity) getActivity()).start(toFragment);
    }

    public void startForResult(SupportFragment toFragment, int requestCode) {
        toFragment.resultTarget = this;
        toFragment.requestCode = requestCode;
        start(toFragment);
    }

    public void pop() {
        getFragmentManager().popBackStack();
    }

    /** Pops every fragment above the last one of the given class, and that one too if includeTarget. */
    public void popTo(Class<?> targetFragmentClass, boolean includeTarget) {
        getFragmentManager().popBackStack(targetFragmentClass.getName(),
                includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    /** Puts toFragment in this fragment's container in place of the fragments there. */
    public void replaceFragment(SupportFragment toFragment, boolean addToBackStack) {
        String name = toFragment.getClass().getName();
        FragmentTransaction transaction = getFragmentManager().beginTransaction().replace(getId(), toFragment, name);
        if (addToBackStack) {
            transaction.addToBackStack(name);
        }
        transaction.commit();
    }

    /** The fragment added before this one in the same manager, or null. */
    public SupportFragment getPreFragment() {
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return null;
        }
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.indexOf(this) - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof SupportFragment) {
                return (SupportFragment) fragments.get(i);
            }
        }
        return null;
    }

    protected void hideSoftInput() {
        View view = getView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Back key on this fragment while it is on top; true consumes it. */
    public boolean onBackPressedSupport() {
        return false;
    }

    protected void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onEnterAnimationEnd(savedInstanceState);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRemoving() && resultTarget != null && resultTarget.isAdded()) {
            resultTarget.onFragmentResult(requestCode, Activity.RESULT_CANCELED, null);
        }
    }
}

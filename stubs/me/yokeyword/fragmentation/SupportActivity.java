/*
 * Stand-in for Fragmentation 0.10.7's SupportActivity (me.yokeyword:fragmentation, not served by
 * Maven Central), with only the members this project calls. It keeps a real fragment stack on the
 * support FragmentManager: every fragment goes into the root container with a back-stack entry
 * named after its class, a started fragment hides the one below it, and a pop shows it again.
 * The back key goes first to the top fragment's onBackPressedSupport, then to the activity's.
 */
package me.yokeyword.fragmentation;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

public class SupportActivity extends AppCompatActivity {

    private int containerId;

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        this.containerId = containerId;
        String name = toFragment.getClass().getName();
        getSupportFragmentManager().beginTransaction()
                .add(containerId, toFragment, name)
                .addToBackStack(name)
                .commit();
    }

    public void start(SupportFragment toFragment) {
        start(toFragment, getTopFragment());
    }

    /** Pops the top fragment, then starts toFragment over the one that was below it. */
    public void startWithPop(SupportFragment toFragment) {
        SupportFragment top = getTopFragment();
        getSupportFragmentManager().popBackStack();
        start(toFragment, top == null ? null : top.getPreFragment());
    }

    private void start(SupportFragment toFragment, SupportFragment hidden) {
        String name = toFragment.getClass().getName();
        // The container of the stack: the top fragment's (it survives a recreated activity), else the root's.
        SupportFragment top = getTopFragment();
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .add(top != null ? top.getId() : containerId, toFragment, name);
        if (hidden != null) {
            transaction.hide(hidden);
        }
        transaction.addToBackStack(name).commit();
    }

    public void pop() {
        getSupportFragmentManager().popBackStack();
    }

    /** The last fragment added to the stack, or null when it is empty. */
    SupportFragment getTopFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof SupportFragment) {
                return (SupportFragment) fragments.get(i);
            }
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        SupportFragment top = getTopFragment();
        if (top == null || !top.onBackPressedSupport()) {
            onBackPressedSupport();
        }
    }

    /** With more than one fragment on the stack the top one is popped; else the activity finishes. */
    public void onBackPressedSupport() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}

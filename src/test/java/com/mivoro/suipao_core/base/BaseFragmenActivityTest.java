/*
 * Tests BaseFragmenActivity's fragment stack with a host whose createRootFragment returns a fixed
 * PageFragment that counts its loadData calls. The main looper is idled after each step so that
 * posted fragment work has run before the back-stack count, hidden state and finishing are
 * checked.
 */
package com.mivoro.suipao_core.base;

import android.os.Looper;
import android.support.v4.app.FragmentManager;

import com.mivoro.suipao_core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fragment stack of the base activity: the root fragment, start, pop by back, and back on the
 * last fragment.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmenActivityTest {

    /**
     * Uses the core's dialog_progress layout and no presenter; loads counts how often loadData
     * runs.
     */
    public static class PageFragment extends BaseFragment {

        int loads;

        @Override
        public Object getLayout() {
            return R.layout.dialog_progress;
        }

        @Override
        public BasePresenter createPresenter() {
            return null;
        }

        @Override
        public void loadData() {
            loads++;
        }
    }

    /**
     * initialize() does nothing and there is no presenter; root is created with the activity so
     * the test can compare it with what the fragment manager holds.
     */
    public static class HostActivity extends BaseFragmenActivity {

        final PageFragment root = new PageFragment();

        @Override
        protected void initialize() {
        }

        @Override
        public BasePresenter createPresenter() {
            return null;
        }

        @Override
        public BaseFragment createRootFragment() {
            return root;
        }
    }

    @Test
    public void startPutsAFragmentOnTopAndBackPopsItThenFinishes() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        // After idling, the root alone is one back-stack entry, sits in delegate_container and has
        // loaded once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, manager.getBackStackEntryCount());
        assertSame(activity.root, manager.findFragmentById(R.id.delegate_container));
        assertEquals(1, activity.root.loads);

        PageFragment page = new PageFragment();
        activity.root.startFragment(page);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, manager.getBackStackEntryCount());
        // Starting a page hides the fragment below rather than removing it, and the page records
        // root as its previous fragment.
        assertTrue(activity.root.isHidden());
        assertSame(activity.root, page.getPreFragment());
        assertEquals(1, page.loads);

        // The first back pops the page: it is removed, the root is shown again and the activity
        // stays open.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, manager.getBackStackEntryCount());
        assertFalse(page.isAdded());
        assertFalse(activity.root.isHidden());
        assertFalse(activity.isFinishing());

        // With only the root left, back finishes the activity instead of popping; isFinishing is
        // checked right away, without idling the looper.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

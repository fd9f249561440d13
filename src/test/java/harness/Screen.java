/*
 * Reads what a Robolectric activity currently shows, for a text-driven session. windows() returns
 * the activity's decor view first, then each visible root attached to its token, and titles each
 * one by its fragment chain, its dialog fragment or the class found by owner(). print() and find()
 * both use items(), which walks a window's tree, keeps the visible views that have a label, and
 * sorts them by vertical center and then left edge, so the printed rows and lookups share one
 * screen order. The static pages map is filled from outside and read only when labelling web
 * views. shot() paints the same window list into one bitmap and writes it as PNG.
 */
package harness;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * What the screen of an activity shows, for the start command: its windows (the activity's, then
 * the dialogs and popups over it, bottom to top), the visible texts and the ids of the views in
 * each, in screen order, and a drawing of them all.
 */
final class Screen {

    /** The page each web view was last given (App loads it), shown in place of a javascript: call made on it. */
    static final Map<View, String> pages = new WeakHashMap<>();

    /** A window of the activity: its own, a dialog or a popup. */
    static final class Win {
        /**
         * Top view of the window: shot() reads its WindowManager.LayoutParams, and print() and
         * find() walk its tree.
         */
        final View root;
        /**
         * Header for the window, such as the activity's simple class name followed by " > " and
         * each shown fragment, or "dialog " or "popup " and an owner class name.
         */
        final String title;

        Win(View root, String title) {
            this.root = root;
            this.title = title;
        }
    }

    /**
     * A labelled view and its on-screen rectangle; the rectangle's center and left edge drive both
     * the sort order and the grouping into rows.
     */
    private static final class Item {
        final View view;
        final Rect rect;
        final String label;

        Item(View view, Rect rect, String label) {
            this.view = view;
            this.rect = rect;
            this.label = label;
        }
    }

    private Screen() {
    }

    /** The activity's windows, bottom to top. */
    static List<Win> windows(Activity activity) {
        // The decor view is always the first entry, so shot() takes its size as the size of the
        // whole picture.
        View decor = activity.getWindow().getDecorView();
        List<Win> out = new ArrayList<>();
        out.add(new Win(decor, activity.getClass().getSimpleName() + fragments(activity)));
        // A root is kept only if its token matches this app token or the decor's own window token;
        // roots with any other token are skipped.
        Object appToken = ((WindowManager.LayoutParams) decor.getLayoutParams()).token;
        // Filled before the loop so that a dialog root can be titled by its DialogFragment class
        // rather than by reflection.
        Map<View, String> dialogFragments = new HashMap<>();
        if (activity instanceof FragmentActivity) {
            dialogFragments(((FragmentActivity) activity).getSupportFragmentManager(), dialogFragments);
        }
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            // The decor is already first, hidden roots are left out, and roots without window
            // layout params would fail the cast below.
            if (root == decor || root.getVisibility() != View.VISIBLE
                    || !(root.getLayoutParams() instanceof WindowManager.LayoutParams)) {
                continue;
            }
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            if (params.token != appToken && params.token != decor.getWindowToken()) {
                continue;
            }
            // Types in the sub-window range are titled popup; every other kept root, including
            // application-level dialogs, is titled dialog.
            boolean popup = params.type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW
                    && params.type <= WindowManager.LayoutParams.LAST_SUB_WINDOW;
            String name = dialogFragments.get(root);
            out.add(new Win(root, (popup ? "popup " : "dialog ") + (name != null ? name : owner(root))));
        }
        return out;
    }

    /** " > " and the shown fragment of the stack, and its shown child fragment, and so on. */
    private static String fragments(Activity activity) {
        // For example, a shown HomeFragment with a shown child ListFragment gives " > HomeFragment
        // > ListFragment"; with no shown fragment the result is empty.
        StringBuilder out = new StringBuilder();
        for (Fragment f : shownFragments(activity)) {
            out.append(" > ").append(f.getClass().getSimpleName());
        }
        return out.toString();
    }

    /** The shown fragment of the activity's stack, then its shown child fragment, and so on. */
    static List<Fragment> shownFragments(Activity activity) {
        List<Fragment> out = new ArrayList<>();
        // An activity that is not a FragmentActivity has no support manager, so the loop never
        // runs and the list stays empty.
        FragmentManager manager = activity instanceof FragmentActivity
                ? ((FragmentActivity) activity).getSupportFragmentManager() : null;
        while (manager != null) {
            Fragment shown = null;
            List<Fragment> list = manager.getFragments();
            // Scanning from the end picks the most recently added fragment that is added, not
            // hidden, user-visible, has a view and is not a dialog; null entries are skipped.
            for (int i = list.size() - 1; i >= 0 && shown == null; i--) {
                Fragment f = list.get(i);
                if (f != null && f.isAdded() && !f.isHidden() && f.getUserVisibleHint()
                        && f.getView() != null && !(f instanceof DialogFragment)) {
                    shown = f;
                }
            }
            if (shown == null) {
                break;
            }
            out.add(shown);
            // The walk goes down into the chosen fragment's child manager and stops at the first
            // level that has no qualifying fragment.
            manager = shown.getChildFragmentManager();
        }
        return out;
    }

    /**
     * Recursively maps each DialogFragment's dialog decor view to its class name across the whole
     * tree of child managers.
     */
    private static void dialogFragments(FragmentManager manager, Map<View, String> out) {
        for (Fragment f : manager.getFragments()) {
            if (f == null) {
                continue;
            }
            // A dialog fragment whose dialog or window does not exist yet adds no entry, so its
            // root is titled by owner() instead.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().getWindow() != null) {
                out.put(((DialogFragment) f).getDialog().getWindow().getDecorView(), f.getClass().getSimpleName());
            }
            // Only added fragments are descended into.
            if (f.isAdded()) {
                dialogFragments(f.getChildFragmentManager(), out);
            }
        }
    }

    /** The class of the dialog (the window's callback) or popup window that a window root belongs to. */
    private static String owner(View root) {
        // Walks the root's class hierarchy looking for an mWindow field, whose Window's callback
        // is preferred, or a this$0 outer instance.
        for (Class<?> c = root.getClass(); c != null; c = c.getSuperclass()) {
            for (String name : new String[] {"mWindow", "this$0"}) {
                try {
                    Field field = c.getDeclaredField(name);
                    field.setAccessible(true);
                    Object owner = field.get(root);
                    if (owner instanceof Window && ((Window) owner).getCallback() != null) {
                        owner = ((Window) owner).getCallback();
                    }
                    // A missing field throws NoSuchFieldException and a null value throws
                    // NullPointerException here; both are caught, so the search moves on.
                    return owner.getClass().getSimpleName();
                } catch (ReflectiveOperationException | RuntimeException e) {
                    // not this kind of root
                }
            }
        }
        // With neither field found, the root's own class name is used.
        return root.getClass().getSimpleName();
    }

    /** The window's visible texts and the clickable views with ids, one screen row a line. */
    static void print(Win win, StringBuilder out) {
        List<Item> items = items(win.root);
        int rowCenter = Integer.MIN_VALUE;
        // Rows are grouped within 8 dp; at density 2.0 this is 16 px.
        int tolerance = (int) (8 * win.root.getResources().getDisplayMetrics().density);
        StringBuilder row = null;
        for (Item item : items) {
            // A new row starts when an item's center is more than tolerance away from the center
            // of the row's first item, so the anchor never drifts. With tolerance 16, centers 100,
            // 110 and 116 share one row and 117 starts the next.
            if (row == null || Math.abs(item.rect.centerY() - rowCenter) > tolerance) {
                if (row != null) {
                    out.append(row).append('\n');
                }
                // Each row is indented by two spaces and its items are joined with " | ", so a
                // test can match a whole row as one substring.
                row = new StringBuilder("  ");
                rowCenter = item.rect.centerY();
            } else {
                row.append(" | ");
            }
            row.append(item.label);
        }
        // Writes the last row; a window with no items prints nothing.
        if (row != null) {
            out.append(row).append('\n');
        }
    }

    /** The visible view with this id name, else the one showing exactly this text, else one containing it. */
    static View find(View root, String target) {
        // Three passes over the same sorted items set the priority: id name, then exact text, then
        // substring. Each pass takes the topmost, leftmost match. Only labelled views with some
        // visible area are items.
        List<Item> items = items(root);
        for (Item item : items) {
            if (target.equals(idName(item.view))) {
                return item.view;
            }
        }
        for (Item item : items) {
            if (item.view instanceof TextView && target.equals(text((TextView) item.view))) {
                return item.view;
            }
        }
        for (Item item : items) {
            // text() cuts texts at 59 characters plus an ellipsis, so a substring lying past that
            // point is not matched here.
            if (item.view instanceof TextView && text((TextView) item.view).contains(target)) {
                return item.view;
            }
        }
        // With no on-screen match, the whole tree is searched for a view that has to be scrolled
        // into view first.
        return scrolledTo(root, target);
    }

    /** A view with this id name or text below the fold of a scrolling view: the user scrolls to it. */
    private static View scrolledTo(View view, String target) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only id name or exact text is tried here, not substrings.
        if (target.equals(idName(view)) || view instanceof TextView && target.equals(text((TextView) view))) {
            // With immediate set to true, the scrolling ancestors are asked to bring the whole
            // view in at once; the view is returned only if some part of it is visible afterwards.
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            return view.getGlobalVisibleRect(new Rect()) ? view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = scrolledTo(((ViewGroup) view).getChildAt(i), target);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view with this id name that shows on screen, or null. */
    static View findId(View view, String id) {
        // Unlike find(), no label is needed, so a view that has an id but no text and is not
        // clickable is still found, as long as some part of it is on screen.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (id.equals(idName(view)) && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findId(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<Item> items(View root) {
        List<Item> items = new ArrayList<>();
        collect(root, items);
        // Collections.sort is stable, so items with equal center and left keep their tree order,
        // parents before children.
        Collections.sort(items, new Comparator<Item>() {
            @Override
            public int compare(Item a, Item b) {
                return a.rect.centerY() != b.rect.centerY() ? a.rect.centerY() - b.rect.centerY() : a.rect.left - b.rect.left;
            }
        });
        return items;
    }

    private static void collect(View view, List<Item> items) {
        // A view that is not VISIBLE prunes its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String label = label(view);
        Rect rect = new Rect();
        // getGlobalVisibleRect fills rect and returns false when the view is clipped entirely out
        // of the screen, so such views are left out.
        if (label != null && view.getGlobalVisibleRect(rect)) {
            items.add(new Item(view, rect, label));
        } else if (view instanceof WebView && view.isShown() && ((View) view.getParent()).getGlobalVisibleRect(rect)) {
            // Robolectric's WebView keeps no frame (its provider takes setFrame): it shows over its parent.
            items.add(new Item(view, rect, label));
        }
        // Children are collected even when their parent became an item, so a clickable container
        // with an id and the texts inside it both appear.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), items);
            }
        }
    }

    /**
     * Builds "id: text", the id alone or the text alone. For example, a button with id bt_confirm
     * and text OK gives "bt_confirm: OK", or "bt_confirm: OK (off)" when it is disabled.
     */
    private static String label(View view) {
        String id = idName(view);
        String text = null;
        if (view instanceof WebView) {
            String url = ((WebView) view).getUrl();
            // For a javascript: URL, the page recorded in pages for this view is shown instead, if
            // one was recorded.
            text = "web " + (url != null && url.startsWith("javascript:") && pages.containsKey(view) ? pages.get(view) : url);
            ShadowWebView.LoadDataWithBaseURL html = Shadow.<ShadowWebView>extract(view).getLastLoadDataWithBaseURL();
            if (url == null && html != null) { // a page given as HTML: its text
                // Removes script and style blocks together with their contents, then every
                // remaining tag, and collapses the whitespace. For example, "<p>Hi
                // <b>there</b></p>" gives "web: Hi there".
                text = "web: " + html.data.replaceAll("(?s)<(script|style).*?</\\1>|<[^>]*>", " ").replaceAll("\\s+", " ").trim();
            }
        } else if (view instanceof TextView) {
            text = text((TextView) view);
            // An empty EditText shows its hint in brackets; hint "Phone" gives "[Phone]", and no
            // hint gives "[]".
            if (text.isEmpty() && view instanceof EditText) {
                CharSequence hint = ((TextView) view).getHint();
                text = "[" + (hint == null ? "" : hint) + "]";
            }
            if (view instanceof CompoundButton) {
                // Checkable views are prefixed with their state, so an unchecked radio button with
                // an id shows as "rb_banlance: ( ) …".
                text = (((CompoundButton) view).isChecked() ? "(x) " : "( ) ") + text;
            }
            if (text.isEmpty()) {
                text = null;
            }
        }
        // A view with no text and no clickable id yields no item. A clickable view with an id but
        // no text is labelled by its id alone.
        if (text == null && (id == null || !view.isClickable())) {
            return null;
        }
        String label = id == null ? text : text == null ? id : id + ": " + text;
        // A disabled mark takes precedence over selected; selection is shown only on clickable
        // views.
        if (!view.isEnabled()) {
            label += " (off)";
        } else if (view.isClickable() && view.isSelected()) {
            label += " (selected)";
        }
        return label;
    }

    private static String text(TextView view) {
        // Line breaks and the spaces around them become " / ", so "a\n  b" gives "a / b". Anything
        // over 60 characters is cut to 59 plus "…", 60 in all.
        String text = String.valueOf(view.getText()).replaceAll("\\s*\n\\s*", " / ").trim();
        return text.length() > 60 ? text.substring(0, 59) + "…" : text;
    }

    static String idName(View view) {
        // Ids whose top byte (the package byte) is zero, such as those from View.generateViewId,
        // have no resource entry and are skipped without a lookup.
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) == 0) {
            return null;
        }
        try {
            // A lookup that fails throws Resources.NotFoundException, a RuntimeException, and
            // yields null.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Draws the windows, bottom to top, each where the window manager puts it, to a PNG file. */
    static void shot(List<Win> windows, File file) throws IOException {
        // The list must not be empty and the base must be laid out, because createBitmap throws on
        // a zero width or height.
        View base = windows.get(0).root;
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect screen = new Rect(0, 0, base.getWidth(), base.getHeight());
        for (Win win : windows) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) win.root.getLayoutParams();
            // Each upper window with FLAG_DIM_BEHIND first darkens everything drawn so far;
            // dimAmount 0.6 gives alpha 153.
            if (win.root != base && (params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            Rect frame = new Rect();
            // Places the window's measured size inside the base's rectangle according to its
            // gravity and x and y offsets.
            Gravity.apply(params.gravity, win.root.getWidth(), win.root.getHeight(), screen, params.x, params.y,
                    frame, win.root.getLayoutDirection());
            // save() and restore() keep each window's translation from carrying over to the next
            // window.
            canvas.save();
            canvas.translate(frame.left, frame.top);
            win.root.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

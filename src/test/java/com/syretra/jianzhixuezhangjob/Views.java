package com.syretra.jianzhixuezhangjob;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Test helper: finds a shown view by its text, and the list row around it. */
final class Views {
    private Views() {
    }

    /** The first shown TextView in the tree with this text, or null. */
    static TextView withText(View view, String text) {
        // A hidden or gone view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Returns the first match in depth-first, child order.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The ancestor with id rowId of the shown text (the view a list row listens on). */
    static View row(View root, String text, int rowId) {
        View view = withText(root, text);
        // Climbs from the text itself, so the text view counts if it carries rowId.
        while (view != null && view.getId() != rowId) {
            // The top of the tree has a parent that is not a View, which ends the walk with null.
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            // Fails naming the text instead of returning null for the caller to click.
            throw new AssertionError("no row shows " + text);
        }
        return view;
    }
}

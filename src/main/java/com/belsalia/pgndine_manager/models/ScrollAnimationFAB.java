/*
 * CoordinatorLayout behavior for a floating action button that hides the button while nested
 * content scrolls toward its end and shows it again when the content scrolls back.
 */
package com.belsalia.pgndine_manager.models;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ScrollAnimationFAB extends FloatingActionButton.Behavior {

    /**
     * This constructor signature lets the behavior be named in a layout XML attribute; its
     * arguments are not used.
     */
    public ScrollAnimationFAB(Context context, AttributeSet attrs) {
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
                                       View directTargetChild, View target, int nestedScrollAxes,
                                       int type) {
        // Ensure we react to vertical scrolling
        return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL
                || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target,
                nestedScrollAxes, type);
    }

    @Override
    public void onNestedScroll(
            CoordinatorLayout coordinatorLayout,
            FloatingActionButton fab,
            View target,
            int dxConsumed,
            int dyConsumed,
            int dxUnconsumed,
            int dyUnconsumed,
            int type) {
        super.onNestedScroll(coordinatorLayout, fab, target, dxConsumed, dyConsumed,
                dxUnconsumed, dyUnconsumed, type);

        // A positive dyConsumed means the content moved toward its end and a negative one means it
        // moved back; zero leaves the button as it is.
        if (dyConsumed > 0) {
            if (fab.getVisibility() == View.VISIBLE) { //currently visible ?
                fab.hide(new FloatingActionButton.OnVisibilityChangedListener() {
                    @Override
                    public void onHidden(FloatingActionButton fab) {
                        super.onHidden(fab);
                        // Set when the hide animation ends, so the button keeps its layout space,
                        // and the show branch below sees it as not VISIBLE.
                        fab.setVisibility(View.INVISIBLE);
                    }
                });
            }
        } else if (dyConsumed < 0) {
            if (fab.getVisibility() != View.VISIBLE) { //currently not visible ?
                fab.show();
            }
        }

    }
}

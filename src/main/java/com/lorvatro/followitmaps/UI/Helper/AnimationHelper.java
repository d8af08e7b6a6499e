package com.lorvatro.followitmaps.UI.Helper;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Height changes for the map and the list on the map screen.
 */
public class AnimationHelper {

    private static final int ANIMATION_DURATION = 300;

    /**
     * Animates the view's layout height from its current height to the given one.
     */
    public static void animateViewToState(final View view, int height){
        ValueAnimator animator = ValueAnimator.ofInt(view.getHeight(), height);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setViewHeight(view, (Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * Sets the layout height at once.
     */
    public static void setViewHeight(View view, int height){
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}

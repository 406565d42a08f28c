/*
 * Three view animations that share one duration. dismissAnimation uses a classic Animation with a
 * listener that hides the view at the end. scaleShow and scaleHide use the view's property
 * animator.
 */
package com.zg.basebiz.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Small view animations: a notice bar fading out, a floating button shrinking away and back.
 */
public class AnimationUtil {

    /**
     * In milliseconds.
     */
    private static final long DURATION = 300;

    /**
     * Fades the view out and then hides it.
     */
    public static void dismissAnimation(Context context, View view) {
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(DURATION);
        fade.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // An AlphaAnimation only changes how the view is drawn, so without GONE the view
                // would reappear fully opaque when the animation ends.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(fade);
    }

    public static void scaleShow(View view) {
        // The view is made visible first so the growth can be seen.
        view.setVisibility(View.VISIBLE);
        view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start();
    }

    public static void scaleHide(View view) {
        // The view stays VISIBLE at scale 0 and keeps its layout space; scaleShow brings it back
        // to scale 1.
        view.animate().scaleX(0f).scaleY(0f).setDuration(DURATION).start();
    }
}

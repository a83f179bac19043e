/*
 * An abstract Animation.AnimationListener with empty start and repeat callbacks, so subclasses
 * need only implement onAnimationEnd.
 */
package ru.vk.mobile.utils.ui;

import android.view.animation.Animation;

public abstract class SimpleAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

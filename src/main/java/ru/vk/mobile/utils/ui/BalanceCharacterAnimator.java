/*
 * Chooses a character drawable from the balance and slides an ImageView up from below its place
 * after a delay. It can then slide the view back down and hide it. Two static fields are shared by
 * every call and every view. sCharacter makes each pick differ from the one before it, and
 * sIsAnimationRunning lets only one animation run at a time. The guard is set in performAnimation
 * and cleared either at the end of the rise (jump-only) or at the end of hideAnimation. While it
 * is set, new requests are dropped, not queued.
 */
package ru.vk.mobile.utils.ui;

import android.animation.Animator;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import java.util.Random;

import ru.vk.mobile.R;

public class BalanceCharacterAnimator {

    private static final long DISPLAY_CHARACTER_DURATION = 500;
    /**
     * The last drawable picked from any of the three arrays; starts at 0.
     */
    private static int sCharacter;
    /**
     * Until one of the end listeners clears this, every further animation request returns without
     * doing anything.
     */
    private static boolean sIsAnimationRunning;

    private static final int[] NEGATIVE_BALANCE_CHARACTERS = new int[]{
            R.drawable.img_balance_2_w112,
            R.drawable.img_balance_3_w112,
            R.drawable.img_balance_4_w112,
            R.drawable.img_balance_5_w112};

    private static final int[] MEDIUM_BALANCE_CHARACTERS = new int[]{
            R.drawable.img_balance_6_w112,
            R.drawable.img_balance_7_w112,
            R.drawable.img_balance_8_w112,
            R.drawable.img_balance_9_w112};

    private static final int[] POSITIVE_BALANCE_CHARACTERS = new int[]{
            R.drawable.img_balance_10_w112,
            R.drawable.img_balance_11_w112,
            R.drawable.img_balance_12_w112,
            R.drawable.img_balance_13_w112,
            R.drawable.img_balance_14_w112};

    private static final Random RANDOM = new Random();

    /**
     * Below 0 uses the negative set, 0 to 100 inclusive uses the medium set, and anything else
     * uses the positive set. For example, 100 is medium and 100.01 is positive. NaN fails both
     * comparisons and so falls through to positive.
     */
    private static int getCharacterForBalance(double balance) {
        if (balance < 0) {
            return selectRandom(NEGATIVE_BALANCE_CHARACTERS);
        } else if (balance >= 0 && balance <= 100) {
            return selectRandom(MEDIUM_BALANCE_CHARACTERS);
        } else {
            return selectRandom(POSITIVE_BALANCE_CHARACTERS);
        }
    }

    /**
     * Draws again recursively while the pick equals the previous drawable. In a four-entry array
     * each draw repeats with chance 1/4, and the arrays hold distinct ids, so it ends. The chosen
     * id is stored as the new previous pick.
     */
    private static int selectRandom(int[] array) {
        int i = RANDOM.nextInt(array.length);
        int res;
        if (array[i] == sCharacter) {
            res = selectRandom(array);
        } else {
            res = array[i];
            sCharacter = res;
        }
        return res;
    }

    public static void animateHappy(final ImageView characterView) {
        // A balance of 500 always selects from the positive set; the delay is 200 ms.
        animate(characterView, 500.0, 200);
    }

    public static void animate(final ImageView characterView, double balance) {
        animate(characterView, balance, 1000);
    }

    public static void animate(final ImageView characterView, double balance, long delay) {
        performAnimation(characterView, balance, delay, true);
    }

    /**
     * Uses a 1000 ms delay and no return animation, so the character stays visible and the guard
     * is cleared once it has risen.
     */
    public static void jumpUpOnly(final ImageView characterView, double balance) {
        performAnimation(characterView, balance, 1000, false);
    }

    private static void performAnimation(final ImageView target, double balance, long delayMillis, final boolean playReturnAnimation) {
        if (target == null) return;
        if (sIsAnimationRunning) return;
        sIsAnimationRunning = true;
        // Hidden during the delay so the new image doesn't appear before the slide starts.
        target.setVisibility(View.INVISIBLE);
        target.setImageResource(getCharacterForBalance(balance));

        // Geometry is read inside the delayed task, when run() executes, not when the call is
        // made.
        target.postDelayed(new Runnable() {
            @Override
            public void run() {
                // y is top plus translation, so starting the translation at top + height puts the
                // view below its place; animating y to getTop() brings the translation back to
                // zero.
                ViewCompat.setTranslationY(target, (float) (target.getTop() + target.getHeight()));
                target.animate()
                        .y(target.getTop())
                        .setDuration(DISPLAY_CHARACTER_DURATION)
                        .setStartDelay(0)
                        .setInterpolator(new AccelerateInterpolator())
                        .setListener(new SimpleAnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                // Made visible only when the motion starts, by which point it is
                                // already offset below.
                                target.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (playReturnAnimation) {
                                    hideAnimation(target);
                                } else {
                                    sIsAnimationRunning = false;
                                }
                            }
                        });
            }
        }, delayMillis);
    }

    private static void hideAnimation(final ImageView target) {
        // Waits 500 ms at the top, then drops by its own height over 800 ms.
        target.animate()
                .y(target.getTop() + target.getHeight())
                .setDuration(800)
                .setStartDelay(500)
                .setInterpolator(new AccelerateInterpolator())
                .setListener(new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The translation is set to getTop() and the view hidden before the guard
                        // is released for the next request.
                        ViewCompat.setTranslationY(target, (float) target.getTop());
                        target.setVisibility(View.INVISIBLE);
                        sIsAnimationRunning = false;
                    }
                });
    }
}

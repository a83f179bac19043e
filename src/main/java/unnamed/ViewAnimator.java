package unnamed;

import android.view.View;

/**
 * Cross-fades one view out and another into its place.
 */
public final class ViewAnimator {

    private static final long DURATION = 200;

    private ViewAnimator() {
    }

    public static void swapViews(final View hide, final View show) {
        show.setAlpha(0f);
        show.setVisibility(View.VISIBLE);
        show.animate().alpha(1f).setDuration(DURATION).setListener(null);
        hide.animate().alpha(0f).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                hide.setVisibility(View.GONE);
                hide.setAlpha(1f);
            }
        });
    }
}

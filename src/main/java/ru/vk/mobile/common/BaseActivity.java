/*
 * Base screen for the app's activities. In onCreate it locks portrait orientation, injects
 * dependencies, creates a FragmentHelper, and registers with the event bus and two broadcast
 * receivers; onDestroy releases all of them. The receivers let one screen close others: a
 * token-expired broadcast finishes every screen registered in this way, and an open-main broadcast
 * finishes all of them except MainActivity. onResume and onPause hand this activity to
 * PermissionManager and check or stop TimeoutManager, which onUserInteraction also notifies. The
 * remaining methods are helpers for action bar buttons, dialogs, fragments, view visibility and
 * alpha, external links and analytics.
 */
package ru.vk.mobile.common;

import android.animation.Animator;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import ru.vk.mobile.Config;
import ru.vk.mobile.R;
import ru.vk.mobile.VKMApp;
import ru.vk.mobile.common.injection.ScreenInjector;
import ru.vk.mobile.screens.auth.splash.SplashActivity;
import ru.vk.mobile.screens.main.MainActivity;
import ru.vk.mobile.utils.core.AppUtils;
import ru.vk.mobile.utils.core.BusProvider;
import ru.vk.mobile.utils.core.FragmentHelper;
import ru.vk.mobile.utils.core.GAManager;
import ru.vk.mobile.utils.core.TimeoutManager;
import ru.vk.mobile.utils.dialogs.DialogFactory;
import ru.vk.mobile.utils.dialogs.error.ErrorDialog;
import ru.vk.mobile.utils.ui.SimpleAnimatorListener;

import unnamed.IntentUtils;
import unnamed.MaskFormatter;
import unnamed.PermissionManager;
import com.afollestad.materialdialogs.MaterialDialog;

public class BaseActivity extends AppCompatActivity {

    /**
     * Created in onCreate and released in onDestroy; the fragment wrappers below depend on it
     * being set.
     */
    protected FragmentHelper mFragHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Block rotation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Injection runs before bus registration, so injected fields are already set when events
        // can arrive.
        ScreenInjector.injectActivity(this);

        mFragHelper = new FragmentHelper(this);

        BusProvider.getInstance().register(this);

        // Both receivers stay registered from creation to destruction, so screens in the back
        // stack also react; each is unregistered in onDestroy.
        registerReceiver(mFinishReceiver, new IntentFilter(Config.ACTION_TOKEN_EXPIRED));
        registerReceiver(mReturnToMainReceiver, new IntentFilter(Config.ACTION_OPEN_MAIN));
    }

    protected String formatPhoneNumber(String value) {
        // The mask fixes the output as +7 followed by ten # positions, grouped 3-3-2-2.
        return MaskFormatter.getInstance().setMask("+7 ### ###-##-##").format(value);
    }

    protected void displayBackButton() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Shows the up button with a menu icon instead of the arrow; pressing it still goes to
     * onHomeClicked.
     */
    protected void displayMenuButton() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp);
        }
    }

    protected void displayCloseButton() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        }
    }

    /**
     * The up button is consumed here and routed to onHomeClicked; every other item goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home: {
                onHomeClicked();
                result = true;
                break;
            }
            default: {
                result = super.onOptionsItemSelected(item);
                break;
            }
        }
        return result;
    }

    /**
     * By default the up button closes the screen; subclasses can override this.
     */
    protected void onHomeClicked() {
        finish();
    }

    /**
     * ButterKnife binds against the content view, so this must be called after setContentView.
     */
    protected void injectViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        // PermissionManager holds the resumed activity until onPause resets it.
        PermissionManager.getInstance().setActivity(this);

        // The splash screen skips the timeout check.
        if (!(this instanceof SplashActivity)) {
            checkWriteExternalStoragePermission();
            // The timeout cycle: check on each resume, stop on pause, and interact on each user
            // touch or key.
            TimeoutManager.getInstance(this).check();
        }

        super.onResume();
    }

    private void checkWriteExternalStoragePermission() {
    }

    @Override
    protected void onPause() {
        PermissionManager.getInstance().reset();
        TimeoutManager.getInstance(this).stop();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded so PermissionManager can answer requests made through it.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        if (mFragHelper != null) {
            mFragHelper.release();
        }

        BusProvider.getInstance().unregister(this);

        // A receiver still registered when the activity is destroyed is leaked and reported by the
        // platform, so both must be removed here.
        unregisterReceiver(mFinishReceiver);
        unregisterReceiver(mReturnToMainReceiver);
        super.onDestroy();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Reports every user touch or key press to the timeout manager.
        TimeoutManager.getInstance(this).interact();
    }

    public void setTitle(String title) {
        // Does nothing when the screen has no action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected void showSnackBar(View view, String message, String startAction, View.OnClickListener listener) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
                .setAction(startAction, listener)
                .show();
    }

    protected void showSnackBar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    public VKMApp getVkApplication() {
        return (VKMApp) getApplicationContext();
    }

    protected void postEvent(Object object) {
        BusProvider.getInstance().post(object);
    }

    protected void logE(String message) {
    }

    protected void logD(String message) {
    }

    public void showAlert(String message) {
        DialogFactory.showAlert(message, this);
    }

    public void showAlert(int resId) {
        DialogFactory.showAlert(getString(resId), this);
    }

    protected void showAlert(int title, int message, String button, DialogFactory.OnAlertClickListener clickListener) {
        DialogFactory.showAlert(title, message, button, clickListener, this);
    }

    protected void showAlert(int title, int message, String button, DialogFactory.OnAlertClickListener clickListener, boolean needRedLayout) {
        DialogFactory.showAlert(title, message, button, clickListener, this, needRedLayout);
    }

    protected void showAlertWithNeutral(String message, int i, int i1, DialogFactory.OnAlertClickListener listener) {
        DialogFactory.showAlertWithNeutral(message, i, i1, listener, this);
    }

    protected void confirm(String message, DialogFactory.OnConfirmListener listener) {
        DialogFactory.showConfirm(message, this, listener);
    }

    protected MaterialDialog showProgress(String message) {
        return DialogFactory.showProgress(message, this);
    }

    /**
     * Does nothing when no view has focus, since there is then no window token to hide the
     * keyboard from.
     */
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        try {
            super.startActivity(intent);
        } catch (ActivityNotFoundException noActivity) {
            showToast(getString(R.string.no_activity));
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode)  {
        try {
            super.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException noActivity) {
            showToast(getString(R.string.no_activity));
        }
    }

    /**
     * These wrappers use mFragHelper, so they work only after onCreate has run.
     */
    protected void replaceFragment(int containerId, Fragment fragment) {
        mFragHelper.replaceFragment(containerId, fragment);
    }

    protected void replaceFragment(int containerId, Fragment fragment, int enterAnim, int exitAnim) {
        // The helper takes the fragment before the container in this overload.
        mFragHelper.replaceFragment(fragment, containerId, enterAnim, exitAnim);
    }

    protected void replaceFragment(int containerId, Fragment fragment, String tag) {
        mFragHelper.replaceFragment(containerId, fragment, tag);
    }

    protected void removeFragment(Fragment fragment) {
        mFragHelper.remove(fragment);
    }

    protected void addFragment(Fragment fragment, int containerId, boolean addToBack) {
        mFragHelper.addFragment(fragment, containerId, addToBack);
    }

    protected void addFragment(Fragment fragment, int containerId, int enterAnim, int exitAnim, boolean addToBack) {
        mFragHelper.addFragment(fragment, containerId, enterAnim, exitAnim, addToBack);
    }

    public void showDialog(DialogFragment dialog) {
        mFragHelper.showFragmentDialog(dialog);
    }

    /**
     * Each error shown is also reported to analytics, under the ERRORS category with the message
     * as the label.
     */
    public void showError(String value) {
        sendErrorReportToAnalytics(value);
        mFragHelper.showFragmentDialog(ErrorDialog.getInstance(value));
    }

    public void showError(int resId) {
        showError(getString(resId));
    }

    public void sendErrorReportToAnalytics(String label) {
        GAManager.sendGAEvent(
                GAManager.makeCategory("ERRORS"),
                GAManager.makeDefaultErrorAction(),
                label);
    }

    protected void clearBackStack() {
        mFragHelper.clearBackStack();
    }

    public void pop() {
        mFragHelper.pop();
    }

    public void pop(int count) {
        mFragHelper.pop(count);
    }

    public void popAll() {
        mFragHelper.popAll();
    }

    public void popAll(boolean immediate) {
        mFragHelper.popAll(immediate);
    }

    /**
     * GONE frees the view's layout space; invisibleView uses INVISIBLE, which keeps it.
     */
    protected void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    protected void invisibleView(View view) {
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    protected void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null array is ignored and null elements are skipped.
     */
    protected void hideViews(View...views) {
        if (views == null) return;

        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    protected void showViews(View...views) {
        if (views == null) return;

        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void switchViewState(boolean state, View view) {
        if (view != null) {
            view.setVisibility(state ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * true shows the views; false removes them from the layout with GONE rather than INVISIBLE.
     */
    protected void switchViewsState(boolean state, View...views) {
        if (views == null) return;

        int viewState = state ? View.VISIBLE : View.GONE;
        for (View view : views) {
            if (view != null) {
                view.setVisibility(viewState);
            }
        }
    }

    protected void enableView(boolean state, View view) {
        if (view != null) {
            view.setEnabled(state);
        }
    }

    protected void enableViews(boolean state, View... views) {
        if (views == null) return;

        for (View view : views) {
            if (view != null) {
                view.setEnabled(state);
            }
        }
    }

    /**
     * Sets alpha on the group and on each direct child. A child's alpha multiplies with its
     * parent's, so a value of 0.5 draws the children at 0.25.
     */
    protected void alphaViewGroup(float value, ViewGroup view) {
        if (view != null) {
            view.setAlpha(value);

            for(int i = 0; i < view.getChildCount(); i++) {
                ViewCompat.setAlpha(view.getChildAt(i), value);
            }
        }
    }

    /**
     * Only the direct children fade; the group keeps its own alpha.
     */
    protected void alphaViewGroupChild(float value, ViewGroup view) {
        if (view != null) {
            for(int i = 0; i < view.getChildCount(); i++) {
                ViewCompat.setAlpha(view.getChildAt(i), value);
            }
        }
    }

    /**
     * Fades oldView to 0, then hides it while resetting its alpha to 1 so it is ready to show
     * again, and fades newView in from 0. Neither view may be null.
     */
    protected void crossFadeViews(final View oldView, final View newView) {
        oldView.animate().alpha(0).setListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ViewCompat.setAlpha(oldView, 1f);

                oldView.setVisibility(View.INVISIBLE);

                ViewCompat.setAlpha(newView, 0f);
                newView.setVisibility(View.VISIBLE);
                newView.animate().alpha(1);
            }
        });
    }

    /**
     * The Handler binds to the calling thread's Looper, so this must be called from a thread that
     * has one, usually the main thread.
     */
    public void doWithDelay(Runnable runnable, long delay) {
        Handler handler = new Handler();
        handler.postDelayed(runnable, delay);
    }

    /**
     * A token-expired broadcast closes this screen, so every open screen closes at once.
     */
    private final BroadcastReceiver mFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * MainActivity stays open and every other screen closes; classes are compared by canonical
     * name, ignoring case.
     */
    private final BroadcastReceiver mReturnToMainReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!getClassName().equalsIgnoreCase(MainActivity.class.getCanonicalName())) {
                finish();
            }
        }
    };

    /**
     * The sender receives its own broadcast too, so it finishes unless it is MainActivity.
     */
    protected void finishAndOpenMain() {
        sendBroadcast(new Intent(Config.ACTION_OPEN_MAIN));
    }

    private String getClassName() {
        return getClass().getCanonicalName();
    }

    protected void onWriteToSupportVKGroup() {
        // If the VK app is installed, it opens a chat through that app's package; otherwise the
        // support group's web page opens.
        if (AppUtils.isInstalled(this, "com.vkontakte.android")) {
            Intent vkAppIntent = new Intent(Intent.ACTION_VIEW);
            vkAppIntent.setData(Uri.parse("vk://vk.com/write-YOUR_GROUP_ID"));
            vkAppIntent.setPackage("com.vkontakte.android");
            startActivity(vkAppIntent);
        } else {
            onOpenWebUrl(Config.SUPPORT_GROUP_URL);
        }
    }

    protected void onOpenSupportVKGroup() {
        // Opens the same web address pinned to the installed VK app, and falls back to a custom
        // tab when the app is missing.
        if (AppUtils.isInstalled(this, "com.vkontakte.android")) {
            Intent vkAppIntent = IntentUtils.createBrowserIntent(Config.SUPPORT_GROUP_URL);
            vkAppIntent.setPackage("com.vkontakte.android");
            startActivity(vkAppIntent);
        } else {
            onOpenWebUrl(Config.SUPPORT_GROUP_URL);
        }
    }

    /**
     * Each opened link is first logged to analytics, with the host as the action and the full URL
     * as the label, then opened through IntentUtils tinted with colorPrimary.
     */
    public void onOpenWebUrl(String url) {
        sendLinkOpenReportToAnalytics(url);
        IntentUtils.openCustomTab(this, url, ContextCompat.getColor(this, R.color.colorPrimary));
    }

    private void sendLinkOpenReportToAnalytics(String url) {
        GAManager.sendGAEvent(
                GAManager.makeCategory("LINKS"),
                GAManager.makeLinkClickAction(Uri.parse(url).getHost()),
                url);
    }

    /**
     * These are passthroughs to GAManager.
     */
    public void sendGAScreen(String screenName) {
        GAManager.sendGAScreen(screenName);
    }

    public void sendGAEvent(String category, String action) {
        GAManager.sendGAEvent(category, action);
    }

    public void sendGAEvent(String category, String action, String label) {
        GAManager.sendGAEvent(category, action, label);
    }

}

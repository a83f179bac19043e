/*
 * Base for the app's fragments. It inflates the layout that ScreenInjector reports for the
 * subclass, keeps the fragment registered on the shared event bus while its view exists, and holds
 * the ButterKnife unbinder from injectViews so that onDestroyView can release the bindings. The
 * other helpers forward to the host activity, to DialogFactory or to view setters. Most of them do
 * nothing when the fragment is detached or the view argument is null.
 */
package ru.vk.mobile.common;

import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.VKMApp;
import ru.vk.mobile.common.injection.ScreenInjector;
import ru.vk.mobile.utils.core.BusProvider;
import ru.vk.mobile.utils.dialogs.DialogFactory;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Base fragment that contains main methods
 */
public class  BaseFragment extends Fragment {
  protected void logD(String message) {
  }

  protected void logE(String message) {
  }

  private Unbinder mUnbinder;

  /**
   * Asks ScreenInjector for this fragment's layout id. A result of -1 means there is no layout, so
   * null is returned and the fragment has no view.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    int layoutId = ScreenInjector.injectFragment(this);

    View result = null;

    if (layoutId != -1) {
      result = inflater.inflate(layoutId, null);

      //Check for layout id

      if (result == null) {
        throw new IllegalArgumentException("Cannot inflate layout for res id");
      }
    }

    return result;
  }

  /**
   * Sets the host activity's title. The call is silently skipped while the fragment is detached,
   * and the int overload below behaves the same way.
   */
  public void setTitle(String title) {
    if (getActivity() != null) {
      getActivity().setTitle(title);
    }
  }

  public void setTitle(int titleId) {
    if (getActivity() != null) {
      getActivity().setTitle(titleId);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Registered while the view exists: onDestroyView unregisters.
    BusProvider.getInstance().register(this);
  }

  /**
   * Subclasses call this with the inflated root. The returned unbinder is kept so that
   * onDestroyView can clear the bound fields. If this is never called, mUnbinder stays null and
   * the unbind is skipped.
   */
  public void injectViews(View root) {
    mUnbinder = ButterKnife.bind(this, root);
  }

  /**
   * Mirrors onViewCreated: the bindings are released and the bus registration is dropped, so
   * events stop reaching a fragment that has no view.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();

    if (mUnbinder != null) {
      mUnbinder.unbind();
    }
    BusProvider.getInstance().unregister(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  public void showToast(String message) {
    if (getActivity() != null) {
      Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Unlike showToast, this does not check attachment. Snackbar searches upward from the given view
   * for a parent to show in.
   */
  public void showSnackBar(View view, String message, String actionName, View.OnClickListener listener) {
    Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction(actionName, listener).show();
  }

  public void showSnackBar(View view, String message) {
    Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
  }

  /**
   * Casts the activity's application context to the app class, so the fragment must be attached
   * when this is called.
   */
  public VKMApp getVkApplication() {
    return (VKMApp) getActivity().getApplicationContext();
  }

  /**
   * Posts to the same shared bus instance that onViewCreated registers with.
   */
  public void postEvent(Object event) {
    BusProvider.getInstance().post(event);
  }

  public void showAlert(int resId) {
    if (getActivity() != null) {
      DialogFactory.showAlert(getString(resId), getActivity());
    }
  }

  protected void showAlert(int titleId, int messageResId, String positiveText,
          final DialogFactory.OnAlertClickListener lst) {
    if (getActivity() != null) {
      DialogFactory.showAlert(titleId, messageResId, positiveText, lst, getActivity());
    }
  }

  protected void showAlertWithNeutral(String title, int positiveId, int neutralId,
          final DialogFactory.OnAlertClickListener lst) {
    if (getActivity() != null) {
      DialogFactory.showAlertWithNeutral(title, positiveId, neutralId, lst, getActivity());
    }
  }

  protected void confirm(String text, final DialogFactory.OnConfirmListener listener) {
    if (getActivity() != null) {
      DialogFactory.showConfirm(text, getActivity(), listener);
    }
  }

  public void showAlert(String alertText) {
    if (getActivity() != null) {
      DialogFactory.showAlert(alertText, getActivity());
    }
  }

  /**
   * Returns the dialog so the caller can dismiss it later. Unlike the alert helpers, it passes the
   * activity on without an attachment check.
   */
  protected MaterialDialog showProgress(String title) {
    return DialogFactory.showProgress(title, getActivity());
  }

  /**
   * Hides the soft keyboard using the window token of whichever view currently has focus in the
   * activity. With no focused view nothing happens. HIDE_NOT_ALWAYS leaves open a keyboard that
   * was shown with SHOW_FORCED.
   */
  public void hideKeyboard() {
    if (getActivity() != null) {
      InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context
              .INPUT_METHOD_SERVICE);

      if (getActivity().getCurrentFocus() != null) {
        inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
      }
    }
  }

  /**
   * An intent with no matching activity produces a short toast instead of an
   * ActivityNotFoundException reaching the caller.
   */
  @Override
  public void startActivity(Intent intent) {
    try {
      super.startActivity(intent);
    }catch (ActivityNotFoundException e){
      showToast(getString(R.string.no_activity));
    }
  }

  //*****************************VISIBILITY***********************************************************

  protected void hideView(View view) {
    if (view != null) {
      view.setVisibility(View.GONE);
    }
  }

  protected void showView(View view) {
    if (view != null) {
      view.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Array form of hideView. The array itself may be null; otherwise each element is set to GONE.
   */
  protected void hideViews(View... views) {
    if (views != null) {
      for (View view : views) {
        view.setVisibility(View.GONE);
      }
    }
  }

  protected void showViews(View... views) {
    if (views != null) {
      for (View view : views) {
        view.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * true maps to VISIBLE and false to GONE, so a hidden view takes no layout space rather than
   * staying INVISIBLE.
   */
  protected void switchViewState(boolean show, View view) {
    if (view != null) {
      view.setVisibility(show ? View.VISIBLE : View.GONE);
    }
  }

  protected void switchViewsState(boolean show, View... views) {
    if (views != null) {
      for (View view : views) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
      }
    }
  }

  /**
   * Changes only the enabled state; visibility is left as it was.
   */
  protected void enableView(boolean enable, View view) {
    if (view != null) {
      view.setEnabled(enable);
    }
  }

  protected void enableViews(boolean enable, View... views) {
    if (views != null) {
      for (View view : views) {
        view.setEnabled(enable);
      }
    }
  }

  /**
   * Sets alpha on the group and on its direct children only, not on deeper descendants. A child's
   * alpha is combined with its parent's when drawn, so alpha 0.5 gives the group 0.5 and each
   * direct child an effective 0.5 × 0.5 = 0.25.
   */
  protected void alphaViewGroup(float alpha, ViewGroup viewGroup) {
    if (viewGroup != null) {
      viewGroup.setAlpha(alpha);

      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        viewGroup.getChildAt(i).setAlpha(alpha);
      }
    }
  }
}

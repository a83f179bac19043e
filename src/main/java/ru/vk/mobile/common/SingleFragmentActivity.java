/*
 * Activity that hosts one fragment in R.id.content under a fixed tag, using the layout from the
 * Screen annotation and a toolbar as the action bar. onSaveInstanceState stores the fragment
 * reference, and onPostCreate, which runs after onCreate, restores it. createFragment is therefore
 * called only when nothing was restored.
 */
package ru.vk.mobile.common;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import ru.vk.mobile.R;
import ru.vk.mobile.common.injection.Screen;

@Screen(R.layout.layout_single_fragment)
public abstract class SingleFragmentActivity extends BaseActivity {
  protected static final String FRAGMENT_TAG = "single_fragment";
  @BindView(R.id.toolbar)
  Toolbar mToolbar;

  protected Fragment fragment;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    injectViews();

    setSupportActionBar(mToolbar);
    displayBackButton();
  }

  /**
   * After recreation, the fragment manager has already re-added the restored fragment, and
   * returning early keeps a second copy from being added. createFragment may return null, in which
   * case no fragment is shown.
   */
  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);

    if (savedInstanceState != null) {
      this.fragment = getFragmentManager().getFragment(savedInstanceState, FRAGMENT_TAG);
    }

    if (this.fragment != null) {
      return;
    }

    this.fragment = createFragment();

    if (this.fragment != null) {
      replaceFragment(R.id.content, this.fragment, FRAGMENT_TAG);
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    if (this.fragment != null) {
      getFragmentManager().putFragment(outState, FRAGMENT_TAG, this.fragment);
    }
  }

  public abstract Fragment createFragment();
}

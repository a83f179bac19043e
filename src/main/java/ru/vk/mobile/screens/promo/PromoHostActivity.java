/*
 * Hosts the promo-code section as two swipeable tabs under a toolbar with a close button. onCreate
 * binds the views and makes the toolbar the action bar. It then wires a ViewPager to a fragment
 * adapter and to the tab strip. The adapter keeps each live page fragment in a map keyed by
 * position. onPageSelected uses that map and the last selected index to switch page visibility
 * flags, then logs the tab to analytics. Back and the toolbar home button both finish the activity
 * with a slide-out animation.
 */
package ru.vk.mobile.screens.promo;

import android.app.Fragment;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.ViewGroup;

import butterknife.BindView;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.BaseFragment;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.common.views.IViewPagerItemView;
import ru.vk.mobile.screens.promo.activate.ActivatePromoCodeFragment;
import ru.vk.mobile.screens.promo.share.SharePromoCodeFragment;
import ru.vk.mobile.utils.ui.PlaceholderFragment;

/**
 * Activity-контейнер для табов раздела "Промокоды"
 */
@Screen(value = R.layout.activity_promo_host, title = R.string.title_promo)
public class PromoHostActivity extends BaseActivity implements ViewPager.OnPageChangeListener, IPromoHostView {

	@BindView(R.id.toolbar) Toolbar mToolbar;
	@BindView(R.id.view_pager) protected ViewPager mViewPager;
	@BindView(R.id.tabs) protected TabLayout mTabs;

	/**
	 * Built when the activity object is constructed; its constructor takes the activity's fragment
	 * manager, and it owns the map of live page fragments.
	 */
	private PagerAdapter mAdapter = new PagerAdapter();

	/**
	 * Index of the page last marked visible; it starts at 0, matching the first tab set without
	 * animation in initUI.
	 */
	private int mSelectedPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// подключаем контролы
		injectViews();
		// используем toolbar как экшен-бар для текущей activity
		setSupportActionBar(mToolbar);
		displayCloseButton();
		// Must run after injectViews, because it uses the bound pager and tab views.
		initUI();
		// фиксируем запуск активити в гугл аналитике
		sendGAScreen("Главный экран/Промокоды");
	}

	private void initUI() {
		// назначаем адаптер
		mViewPager.setAdapter(mAdapter);
		mViewPager.addOnPageChangeListener(this);
		// подключаем вьюпейджер к табам
		mTabs.setupWithViewPager(mViewPager);
		// устанавливаем маргин и дивер для страниц вьюпейджера
		mViewPager.setPageMargin(4);
		mViewPager.setPageMarginDrawable(R.drawable.page_divider);

		// With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
		// recreate them.
		mViewPager.setOffscreenPageLimit(2);
		// не используем анимацию для установки первого таба
		mViewPager.setCurrentItem(0, false);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar home/close button is handled like Back; every other item goes to the
		// superclass.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// The transition override comes right after finish so it applies to this closing: the
		// screen underneath stays still (no_change) while this one slides out.
		finish();
		// переопределяем анимацию закрытия активити
		overridePendingTransition(R.anim.no_change, R.anim.slide_out);
	}

	@Override
	public boolean isAlive() {
		// Reports alive until finish has been called.
		return !isFinishing();
	}


	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// The map is empty until the adapter instantiates a page, so an early selection skips the
		// visibility update and only logs analytics. Each registered page is cast to
		// IViewPagerItemView, so every page fragment must implement it. Example: moving from tab 0
		// to tab 1 marks page 1 visible, marks page 0 hidden and sets mSelectedPage to 1;
		// reselecting the current page only marks it visible again.
		if (mAdapter.hasRegisteredFragments()) {
			((IViewPagerItemView) mAdapter.getRegisteredFragment(position)).setUserVisibility(true);
			// если перешли на другой таб то сбрасываем параметр видимости на предыдущем
			if (mSelectedPage != position) {
				((IViewPagerItemView) mAdapter.getRegisteredFragment(mSelectedPage)).setUserVisibility(
					false);
				mSelectedPage = position;
			}
		}
		// отсылаем в гугл аналитику событие
		sendPageToGA(position);
	}

	private void sendPageToGA(int position) {
		// Only positions 0 and 1 have screen names; any other position sends nothing.
		switch (position) {
			case 0:
				sendGAScreen("Главный экран/Промокоды/У меня нет кода");
				break;
			case 1:
				sendGAScreen("Главный экран/Промокоды/У меня есть код");
				break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	private class PagerAdapter extends FragmentPagerAdapter {

		/**
		 * Live page fragments keyed by position, added in instantiateItem and removed in
		 * destroyItem.
		 */
		private SparseArray<Fragment> registeredFragments = new SparseArray<>();

		PagerAdapter() {
			super(getFragmentManager());
		}

		@Override
		public int getCount() {
			// Fixed at two tabs; position 0 is the share screen and position 1 the activate
			// screen, in both the titles and getItem.
			return 2;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Any position other than 0 or 1 gets a null title.
			String title = null;
			switch (position) {
				case 0: {
					title = getString(R.string.tab_title_share_code);
					break;
				}
				case 1: {
					title = getString(R.string.tab_title_enter_code);
					break;
				}
			}

			return title;
		}

		@Override
		public Fragment getItem(int position) {
			BaseFragment baseFragment;
			switch (position) {
				case 0: {
					baseFragment = SharePromoCodeFragment.newInstance();
					break;
				}
				case 1: {
					baseFragment = ActivatePromoCodeFragment.newInstance();
					break;
				}
				// Any other position yields a placeholder fragment built from that position.
				default: {
					baseFragment = PlaceholderFragment.newInstance(position);
				}
			}
			return baseFragment;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The superclass returns the fragment the fragment manager already holds, or one from
			// getItem, so the map records the instance the pager actually uses rather than a fresh
			// getItem result.
			Fragment fragment = (Fragment) super.instantiateItem(
				container, position);
			// remember the fragment by its position
			registeredFragments.put(position, fragment);
			return fragment;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The entry is removed so that lookups no longer return a page the pager has released.
			registeredFragments.remove(position);
			super.destroyItem(container, position, object);
		}

		Fragment getRegisteredFragment(int position) {
			// Returns null for a position with no live fragment.
			return registeredFragments.get(position);
		}

		boolean hasRegisteredFragments() {
			// True once at least one page has been instantiated, as long as not all of them have
			// since been destroyed.
			return registeredFragments != null && registeredFragments.size() > 0;
		}
	}

}

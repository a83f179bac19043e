/*
 * Android screen that lists bank cards for selection and hands the choice back to its caller.
 * onCreate injects the presenter, binds the views, and passes the intent extras to the presenter,
 * which then calls back through the view interface to show cards, progress and errors, or to
 * navigate. Each of the three show methods hides two of the progress, error and swipe-refresh
 * content panes and shows the third. Pull-to-refresh and the add-card button both route into the
 * presenter.
 */
package ru.vk.mobile.screens.cards.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.screens.cards.add.AddBankCardActivity;
import ru.vk.mobile.screens.cards.complete.CompleteCardRegistrationActivity;
import ru.vk.mobile.widgets.common.TextView;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipeRefreshLayout;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipyRefreshLayoutDirection;

import javax.inject.Inject;
import com.afollestad.materialdialogs.MaterialDialog;

@Screen(R.layout.activity_select_card)
public class SelectCardActivity extends BaseActivity
    implements ISelectCardView {

  @Inject
  SelectCardPresenter mPresenter;

  @BindView(R.id.toolbar)
  Toolbar mToolbar;

  @BindView(R.id.error_layout)
  View mErrorLayout;

  @BindView(R.id.error_text)
  TextView mErrorText;

  @BindView(R.id.progress)
  View mProgressView;

  @BindView(R.id.content)
  SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.cards_container)
  LinearLayout mCardsContainer;

  private MaterialDialog mProgressDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection has to precede the presenter's onCreate call below, which dereferences mPresenter.
    DaggerInjector.inject(this);

    injectViews();

    setSupportActionBar(mToolbar);
    displayBackButton();

    initRefreshLayout();
    // The extras may be null when the activity is started without any, and they are passed through
    // unchanged.
    mPresenter.onCreate(this, savedInstanceState, getIntent().getExtras());
    sendGAScreen("Главный экран/Пополнение баланса/Выбор карты");
  }

  private void initRefreshLayout() {
    mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent),
                                             getResources().getColor(R.color.light_blue),
                                             getResources().getColor(R.color.colorPrimaryDark));
    mSwipeRefreshLayout.setOnRefreshListener(this);
  }

  @Override
  public void onDestroy() {
    mPresenter.onDestroy();
    super.onDestroy();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // This runs after super, so the presenter adds its state to the same bundle the framework has
    // already filled.
    mPresenter.onSaveInstanceState(outState);
  }

  @Override
  public void showLoading() {
    hideViews(mErrorLayout, mSwipeRefreshLayout);
    showView(mProgressView);
  }

  @Override
  public void showErrorLayout(String errorMessage) {
    sendErrorReportToAnalytics(errorMessage);
    hideViews(mProgressView, mSwipeRefreshLayout);
    showView(mErrorLayout);
    mErrorText.setText(errorMessage);
  }

  @Override
  public void showContent() {
    hideViews(mErrorLayout, mProgressView);
    showView(mSwipeRefreshLayout);
  }

  @Override
  public boolean isAlive() {
    return !isFinishing();
  }

  @Override
  public void displayCards(List<View> cardViews) {
    // The null check covers calls that arrive after the view bindings were cleared. Otherwise the
    // old rows are removed first, so the list is replaced rather than appended to.
    if (mCardsContainer != null) {
      showView(mCardsContainer);
      mCardsContainer.removeAllViews();
      for (View v : cardViews) {
        mCardsContainer.addView(v);
      }
    }
  }

  @Override
  public void onRefresh(SwipyRefreshLayoutDirection direction) {
    // The swipe direction is ignored, and both directions trigger the same refresh.
    if (mPresenter != null) {
      mPresenter.refresh();
    }
  }

  @Override
  public void onRefreshStart() {
    if (mSwipeRefreshLayout != null) {
      mSwipeRefreshLayout.setRefreshing(true);
    }
  }

  @Override
  public void onRefreshComplete() {
    if (mSwipeRefreshLayout != null) {
      mSwipeRefreshLayout.setRefreshing(false);
    }
  }

  @Override
  public void showLoadingDialog(int msg) {
    // A new dialog is shown only when none exists yet or the previous one was cancelled, so
    // repeated calls while one is showing create no second dialog.
    if (isAlive() && (mProgressDialog == null || mProgressDialog.isCancelled())) {
      mProgressDialog = showProgress(getString(msg));
    }
  }

  @Override
  public void hideLoadingDialog() {
    // Nothing is dismissed when the activity is finishing or when the dialog was cancelled.
    if (mProgressDialog != null && !mProgressDialog.isCancelled() && isAlive()) {
      mProgressDialog.dismiss();
    }
  }

  @Override
  public void onCompleteWithSelectedCard(Bundle args) {
    final Intent intent = new Intent();
    intent.putExtras(args);
    // The caller reads RESULT_OK, with the selected card in the extras, after finish() closes this
    // screen.
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  public void onStartCompleteCardRegistrationScreen() {
    startActivity(new Intent(this, CompleteCardRegistrationActivity.class));
  }

  @Override
  public void onStartAddNewCardScreen(Bundle args) {
    final Intent intent = new Intent(this, AddBankCardActivity.class);
    intent.putExtras(args);
    startActivity(intent);
  }

  @OnClick(R.id.btn_add_payment_type)
  void onAddCardClick() {
    if (mPresenter != null) {
      mPresenter.addBankCard();
    }
  }
}

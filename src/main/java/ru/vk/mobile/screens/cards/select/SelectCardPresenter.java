/*
 * Presenter behind the card-selection screen. It reads the card list, title, preselected card and
 * an add-new-card flag from the launch arguments, builds one row view per card, and reacts to taps
 * by returning the card or opening registration. Refresh, event-bus updates and add-card requests
 * run model calls through execute, and their callbacks update the view only while a view is still
 * attached.
 */
package ru.vk.mobile.screens.cards.select;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ru.vk.mobile.R;
import ru.vk.mobile.common.background.LoaderTaskCallback;
import ru.vk.mobile.common.injection.Arg;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.events.OnUpdateCardsEvent;
import ru.vk.mobile.models.unipay.UnipayModel;
import ru.vk.mobile.screens.cards.select.viewholder.CardViewHolder;
import ru.dalnono.mlknetwork.api.unipay.entity.BankCard;
import ru.dalnono.mlknetwork.api.unipay.entity.properties.BankCardStatus;
import ru.dalnono.mlknetwork.api.unipay.response.WebUrlResponse;
import ru.dalnono.mlknetwork.errors.GeneralErrorHandler;

import com.squareup.otto.Subscribe;
import unnamed.ListUtils;
import javax.inject.Inject;

public class SelectCardPresenter extends AbsBasePresenter<ISelectCardView>
    implements CardViewHolder.OnCardSelectionListener {

  @Inject
  UnipayModel mUnipayModel;

  @Arg("extra_cards_list")
  private ArrayList<BankCard> mCardList;
  @Arg("extra_title")
  private String mTitle;
  @Arg("extra_selected_card")
  private BankCard mSelectedCard;
  @Arg("extra_add_new_card")
  private boolean mIsNeedToAddNewCard;

  @Override
  public void onCreate(IView view, Bundle savedInstanceState, Bundle arguments) {
    super.onCreate(view, savedInstanceState, arguments);

    // The model is injected here, after super.onCreate, so that refresh and addBankCard can use
    // it.
    DaggerInjector.inject(this);

    // The placeholder entry is appended only to a non-empty list when the add flag is set. A null
    // list is then replaced by an empty one, so later code can iterate over it and count it.
    if (!ListUtils.isEmpty(mCardList)
            && mIsNeedToAddNewCard) {
      mCardList.add(BankCard.DEFAULT_CARD);
    }
    if (mCardList == null){
      mCardList = new ArrayList<>();
    }
    bindUI();
  }

  private void bindUI() {
    if (hasView()) {
      getView().setTitle(mTitle);

      bindCards();
    }
  }

  private void bindCards() {
    // An empty list is displayed as well, so previously shown views are replaced.
    if (hasView()
        && mCardList != null) {
      final List<View> cardViews = new ArrayList<>();
      for (BankCard bankCard : mCardList) {
        final CardViewHolder bankCardView = new CardViewHolder(getContext(), this);
        // A row is marked selected when its id matches the preselected card's id, ignoring case.
        // With no preselected card, no row is marked.
        cardViews.add(bankCardView.bind(bankCard, mSelectedCard != null
                && mSelectedCard.getCardId().equalsIgnoreCase(bankCard.getCardId())));
      }
      getView().displayCards(cardViews);
    }
  }

  @Override
  public void onCardSelected(BankCard bankCard) {
    if (hasView()) {
      // A card that is still on registration is not returned; tapping it opens the registration
      // screen instead.
      if (bankCard.getCardStatus() == BankCardStatus.ON_REGISTRATION) {
        getView().onStartCompleteCardRegistrationScreen();
      } else {
        final Bundle args = new Bundle();
        args.putParcelable("extra_selected_card", bankCard);
        getView().onCompleteWithSelectedCard(args);
      }
    }
  }

  /////////////////////////////////
  //  INTERACTOR CALLS
  /////////////////////////////////

  void refresh() {
    execute(new LoaderTaskCallback<List<BankCard>>() {
      @Override
      public void onPreExecute() {
        if (hasView()) {
          getView().onRefreshStart();
        }
      }

      @Override
      public List<BankCard> executeInBackground() throws Throwable {
        return mUnipayModel.getAliveBankCards();
      }

      @Override
      public void onSuccess(List<BankCard> result) {
        if (hasView()) {
          getView().onRefreshComplete();
          // After the list is updated from the result, the placeholder rule from onCreate is
          // applied again, and the title and rows are rebound.
          ListUtils.assign(mCardList, result);
          if (!ListUtils.isEmpty(mCardList)
                  && mIsNeedToAddNewCard) {
            mCardList.add(BankCard.DEFAULT_CARD);
          }
          bindUI();
        }
      }

      @Override
      public void onError(Throwable error) {
        if (hasView()) {
          getView().onRefreshComplete();
          getView().showError(error.toString());
        }
      }
    });
  }

  void addBankCard() {
    if (hasView()) {
      // While any card is on registration, an error is shown and createCard is not called.
      final boolean hasCardsOnRegistration = checkHasCardsOnRegistration();
      if (hasCardsOnRegistration) {
        getView().showError(getString(R.string.card_on_registration_error));
      } else {
        execute(new LoaderTaskCallback<WebUrlResponse>() {
          @Override
          public void onPreExecute() {
            if (hasView()) {
              getView().showLoadingDialog(R.string.loading);
            }
          }

          @Override
          public WebUrlResponse executeInBackground() throws Throwable {
            return mUnipayModel.createCard();
          }

          @Override
          public void onSuccess(WebUrlResponse result) {
            if (hasView()) {
              getView().hideLoadingDialog();
              if (result != null) {
                final Bundle args = new Bundle();
                // The add-card screen receives the URL from createCard and the current row count,
                // which includes any placeholder row. For example, two cards plus the placeholder
                // give a count of 3.
                args.putString("url", result.getUrl());
                args.putInt("count", mCardList != null ? mCardList.size() : 0);
                getView().onStartAddNewCardScreen(args);
              }
            }
          }

          @Override
          public void onError(Throwable error) {
            if (hasView()) {
              getView().hideLoadingDialog();
              getView().showError(GeneralErrorHandler.makeErrorText(getContext(), error));
            }
          }
        });
      }
    }
  }

  private boolean checkHasCardsOnRegistration() {
    boolean res = false;
    // The loop stops at the first match, and an empty or null list yields false.
    if (!ListUtils.isEmpty(mCardList)) {
      for (BankCard card : mCardList) {
        if (card.getCardStatus() == BankCardStatus.ON_REGISTRATION) {
          res = true;
          break;
        }
      }
    }
    return res;
  }

  /////////////////////////////////
  //  EVENT BUS
  /////////////////////////////////

  @Subscribe
  public void onUpdateCards(OnUpdateCardsEvent event) {
    // An update event triggers the same refresh as a pull gesture, but only while a view is
    // attached.
    if (hasView()) {
      refresh();
    }
  }
}

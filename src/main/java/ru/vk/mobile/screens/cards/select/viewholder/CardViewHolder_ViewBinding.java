/*
 * Connects a CardViewHolder to the views of its row. The constructor looks up each view by id,
 * stores it in the holder's fields and routes clicks on the card container to onRootClick; unbind
 * undoes all of it. unbind works only once, because it clears the target and a second call throws.
 */
package ru.vk.mobile.screens.cards.select.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CardViewHolder_ViewBinding implements Unbinder {
  private CardViewHolder target;

  private View containerBankCardView;

  public CardViewHolder_ViewBinding(final CardViewHolder target, View source) {
    this.target = target;

    target.mCardIcon = Utils.findRequiredViewAsType(source, R.id.card_icon, "field 'mCardIcon'", ImageView.class);
    target.mCardLabel = Utils.findRequiredViewAsType(source, R.id.card_label, "field 'mCardLabel'", TextView.class);
    target.mCardsSelectedIcon = Utils.findRequiredView(source, R.id.card_selected_icon, "field 'mCardsSelectedIcon'");
    target.mOnRegistrationLabel = Utils.findRequiredView(source, R.id.on_registration_label, "field 'mOnRegistrationLabel'");
    // The lookup throws if the id is missing from the row, and its description names the method
    // that needed it. The debouncing listener ignores rapid repeat clicks.
    containerBankCardView = Utils.findRequiredView(source, R.id.container_bank_card, "method 'onRootClick'");
    containerBankCardView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRootClick();
      }
    });
  }

  @Override
  public void unbind() {
    CardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mCardIcon = null;
    target.mCardLabel = null;
    target.mCardsSelectedIcon = null;
    target.mOnRegistrationLabel = null;

    containerBankCardView.setOnClickListener(null);
    containerBankCardView = null;
  }
}

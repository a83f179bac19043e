/*
 * Shows one bank card as a small row with a logo, a label, a registration badge and a selection
 * mark, and reports taps on it to a listener. The constructor inflates the row and binds its
 * views. bind fills them for a given card and selection state. The click handler passes the last
 * bound card to the listener, so bind must run before a tap reports anything useful.
 */
package ru.vk.mobile.screens.cards.select.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.vk.mobile.R;
import ru.vk.mobile.models.unipay.entity.BankCardTypeExtended;
import ru.vk.mobile.widgets.common.TextView;
import ru.dalnono.mlknetwork.api.unipay.entity.BankCard;
import ru.dalnono.mlknetwork.api.unipay.entity.properties.BankCardStatus;

public class CardViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private OnCardSelectionListener mListener;
    private BankCard mCard;

    @BindView(R.id.card_icon)
    ImageView mCardIcon;
    @BindView(R.id.card_label)
    TextView mCardLabel;
    @BindView(R.id.card_selected_icon)
    View mCardsSelectedIcon;
    @BindView(R.id.on_registration_label)
    View mOnRegistrationLabel;

    public CardViewHolder(Context context, OnCardSelectionListener listener) {
        // With a null parent, the layout_ attributes on the XML root are ignored.
        super(LayoutInflater.from(context).inflate(R.layout.item_bank_card_small, null));
        mContext = context;
        mListener = listener;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Returns itemView so the caller can add the row straight to a container. The holder can be
     * rebound, since each call sets all four views in both branches.
     */
    public View bind(BankCard card, boolean isSelected) {
        mCard = card;

        // "default_id" marks the placeholder entry for a free (unregistered) card
        if (mCard.getCardId().equals("default_id")) {
            mCardIcon.setImageResource(BankCardTypeExtended.UNKNOWN.getLogoRes());
            mCardLabel.setText(R.string.title_free_card);
            mOnRegistrationLabel.setVisibility(View.GONE);
        } else {
            mCardIcon.setImageResource(BankCardTypeExtended.getType(mCard.getNumber()).getLogoRes());
            mCardLabel.setText(mCard.getPan());
            mOnRegistrationLabel.setVisibility(mCard.getCardStatus() == BankCardStatus.ON_REGISTRATION
                                                        ? View.VISIBLE : View.GONE);
        }

        mCardsSelectedIcon.setVisibility(isSelected ? View.VISIBLE : View.GONE);

        return itemView;
    }

    public interface OnCardSelectionListener {
        void onCardSelected(BankCard card);
    }

    @OnClick(R.id.container_bank_card)
    void onRootClick() {
        // With no listener the tap is dropped, and a tap before any bind would report a null card.
        if (mListener != null) {
            mListener.onCardSelected(mCard);
        }
    }
}

/*
 * Inflates one FAQ question row, shows a question's title in it, and reports taps on the row root
 * to a listener. The listener receives the question most recently passed to bind. ButterKnife
 * fills mTitle and wires the click during construction.
 */
package ru.vk.mobile.screens.faq.details.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.vk.mobile.R;
import ru.vk.mobile.models.faq.entity.FaqQuestion;
import ru.vk.mobile.widgets.common.TextView;

public class FaqQuestionViewHolder {
    @BindView(R.id.faq_question_title)
    TextView mTitle;

    private View mView;
    private Context mContext;
    private FaqQuestion mQuestion;
    private OnFaqQuestionItemClickListener mListener;

    public FaqQuestionViewHolder(Context context, OnFaqQuestionItemClickListener onItemClickListener) {
        // With a null parent, the row root's layout parameters are not applied here; the caller
        // attaches the returned view itself.
        mView = LayoutInflater.from(context).inflate(R.layout.item_faq_question, null);
        mContext = context;
        mListener = onItemClickListener;
        ButterKnife.bind(this, mView);
    }

    public View bind(FaqQuestion question) {
        // Each call replaces the question that a tap reports, and every call returns the same
        // view.
        mQuestion = question;
        mTitle.setText(question.getQuestion());
        return mView;
    }

    @OnClick(R.id.question_root)
    void onQuestionClick() {
        if (mListener != null) {
            mListener.onFaqQuestionClick(mQuestion);
        }
    }

    public interface OnFaqQuestionItemClickListener {
        void onFaqQuestionClick(FaqQuestion q);
    }
}

/*
 * Shows FAQ topics as RecyclerView rows, each with an icon, a title, a block of question rows and
 * an optional show-more button. setFaqs replaces the held topic list and forces a full rebind.
 * onCreateViewHolder inflates a topic row, and onBindViewHolder hands the topic at that position
 * to the holder's bind, which rebuilds the question rows on every bind. The number of topics
 * decides how many questions each row shows. Clicks on a question or on show-more go to the
 * listener given at construction, and are dropped when that listener is null.
 */
package ru.vk.mobile.screens.faq.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.vk.mobile.R;
import ru.vk.mobile.models.faq.FaqIconsManger;
import ru.vk.mobile.models.faq.entity.FaqQuestion;
import ru.vk.mobile.models.faq.entity.FaqTopic;
import ru.vk.mobile.widgets.common.TextView;

import unnamed.ListUtils;

public class FaqMainAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private OnFaqItemClickListener mListener;
    /**
     * Filled only through setFaqs. Its size is the item count and also switches single-topic mode
     * on or off.
     */
    private List<FaqTopic> mTopicList = new ArrayList<>();

    public FaqMainAdapter(Context context, OnFaqItemClickListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setFaqs(List<FaqTopic> topicList) {
        ListUtils.replaceAll(mTopicList, topicList);
        notifyDataSetChanged();
    }

    /**
     * With exactly one topic, that row lists every question and has no show-more button. With
     * zero, two or more topics, each row is capped at three questions.
     */
    private boolean isSingleTopic() {
        return mTopicList.size() == 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_faq_topic, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(mTopicList.get(position));
    }

    @Override
    public int getItemCount() {
        return mTopicList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an id names whatever topic currently sits at that
        // index.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.faq_topic_title)
        TextView mTopicTitle;

        @BindView(R.id.faq_icon)
        ImageView mFaqIcon;

        @BindView(R.id.subject_container)
        LinearLayout mQuestionsContainer;

        @BindView(R.id.show_more)
        TextView mShowMoreButton;

        private FaqTopic mItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final FaqTopic item) {
            mItem = item;

            mFaqIcon.setImageResource(FaqIconsManger.getIconForTopic(item));
            mTopicTitle.setText(item.getName());

            // A single topic shows all its questions, otherwise at most three with a "show more" button
            int questionsSize = item.getFaqQuestionsList().size();
            // Example: with two topics, a topic of 5 questions gives size 3 and a visible button.
            // A lone topic of 5 questions gives size 5 and no button. A topic of 2 questions gives
            // 2 either way.
            final int size = isSingleTopic() ? questionsSize : (questionsSize > 3 ? 3 : questionsSize);

            if (isSingleTopic() || questionsSize <= 3) {
                mShowMoreButton.setVisibility(View.GONE);
            } else {
                mShowMoreButton.setVisibility(View.VISIBLE);
                // A fresh listener is set on each bind. It reads mItem at click time, so it
                // reports the topic last bound to this recycled holder.
                mShowMoreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onShowMoreClick(mItem);
                        }
                    }
                });
            }

            if (size > 0) {
                mQuestionsContainer.setVisibility(View.VISIBLE);
                // A recycled holder still holds the previous topic's question rows, so they are
                // removed before the new ones are added.
                mQuestionsContainer.removeAllViews();
                for (int i = 0; i < size; i++) {
                    View faqQuestionLayout = LayoutInflater.from(mContext).inflate(R.layout.item_faq_question, null);

                    TextView faqQuestionTitle = (TextView) faqQuestionLayout.findViewById(R.id.faq_question_title);
                    faqQuestionTitle.setText(item.getFaqQuestionsList().get(i).getQuestion());

                    // The loop index is stored as the tag so the shared click code can tell which
                    // question was tapped.
                    faqQuestionLayout.setTag(i);
                    faqQuestionLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                // The tag holds the boxed index from setTag(i). It indexes the
                                // question list of the topic bound at click time.
                                int position = (int) v.getTag();
                                mListener.onFaqQuestionClick(mItem.getFaqQuestionsList().get(position));
                            }
                        }
                    });

                    mQuestionsContainer.addView(faqQuestionLayout);
                }
            } else {
                // With no questions the container is only hidden. Rows from an earlier bind stay
                // in it until the next non-empty bind clears them.
                mQuestionsContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives the two click kinds from topic rows. One gets a single question; the other gets the
     * whole topic whose list was cut to three.
     */
    public interface OnFaqItemClickListener {

        void onFaqQuestionClick(FaqQuestion item);

        void onShowMoreClick(FaqTopic topic);
    }
}

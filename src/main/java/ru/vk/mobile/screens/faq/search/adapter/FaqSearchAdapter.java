/*
 * RecyclerView adapter that shows FAQ questions followed by one support footer row, and filters
 * them by search text. setFaqs and the filter's publishResults both replace mFaqsList under mLock.
 * The filter searches a snapshot of the full list, so each new search starts from every question
 * and not from the previous result. Non-empty results replace the shown list and call
 * mSearchListener.showFilterResult. Empty results leave the list as it was and only report the
 * empty state. Taps on either row type go to mListener.
 */
package ru.vk.mobile.screens.faq.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import ru.vk.mobile.R;
import ru.vk.mobile.models.faq.entity.FaqQuestion;
import ru.vk.mobile.widgets.common.TextView;

import unnamed.ListUtils;

public class FaqSearchAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * The question row and the footer row are the only two view types getItemViewType returns.
     */
    private static final int TYPE_SUBJECT = 0;
    private static final int TYPE_SUPPORT = 1;

    private Context mContext;
    private List<FaqQuestion> mFaqsList = new ArrayList<>();

    /**
     * Copy of the full list taken the first time filtering runs and refreshed by setFaqs. Every
     * later search filters this copy, not the list currently shown.
     */
    private ArrayList<FaqQuestion> mOriginalValues;
    /**
     * Guards mFaqsList and mOriginalValues, because android.widget.Filter runs performFiltering on
     * a worker thread while setFaqs and publishResults change them from the caller's thread.
     */
    private final Object mLock = new Object();
    private FaqQuestionsFilter mFilter;

    private OnItemClickListener mListener;
    private OnFaqSearchListener mSearchListener;

    public FaqSearchAdapter(Context context, OnItemClickListener listener, OnFaqSearchListener searchListener) {
        mContext = context;
        mListener = listener;
        mSearchListener = searchListener;
    }

    public void setFaqs(List<FaqQuestion> faqsList) {
        synchronized (mLock) {
            mFaqsList.clear();
            ListUtils.addAll(mFaqsList, faqsList);
            // The snapshot is refreshed only once filtering has started. Before that, the filter's
            // first run copies mFaqsList itself. The newly set list is shown in full, whatever the
            // last search was.
            if (mOriginalValues != null) {
                mOriginalValues = new ArrayList<>(mFaqsList);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // Created on first request, and the same instance is returned afterwards.
        if (mFilter == null) {
            mFilter = new FaqQuestionsFilter();
        }
        return mFilter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case TYPE_SUBJECT:
                View questionView = LayoutInflater.from(mContext).inflate(R.layout.item_faq_question, parent, false);
                holder = new ItemViewHolder(questionView);
                break;
            case TYPE_SUPPORT:
                View supportView = LayoutInflater.from(mContext).inflate(R.layout.footer_faq_search, parent, false);
                holder = new SupportViewHolder(supportView);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row type comes from the position, so the cast matches the holder that
        // onCreateViewHolder made for that type.
        switch (getItemViewType(position)) {
            case TYPE_SUBJECT:
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.bind(mFaqsList.get(position));
                break;
            case TYPE_SUPPORT:
                // nothing to do
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The footer is added only when there is at least one question. With 3 questions there are
        // 4 rows and the footer sits at position 3. With 0 questions there are no rows, not even
        // the footer.
        return (mFaqsList.size() > 0 ? mFaqsList.size() + 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < mFaqsList.size() ? TYPE_SUBJECT : TYPE_SUPPORT;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they follow the row's place and not the question when the list
        // is filtered.
        return position;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.faq_question_title)
        TextView mTitle;

        /**
         * Holds the question from the most recent bind, so a recycled holder reports the row it
         * currently shows.
         */
        private FaqQuestion mQuestion;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(FaqQuestion question) {
            mQuestion = question;
            mTitle.setText(question.getQuestion());
        }

        @SuppressWarnings("unused")
        @OnClick(R.id.question_root)
        void onQuestionClick() {
            // The listener may be null, in which case a tap does nothing.
            if (mListener != null) {
                mListener.onFaqQuestionClick(mQuestion);
            }
        }
    }

    public class SupportViewHolder extends RecyclerView.ViewHolder {
        SupportViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressWarnings("unused")
        @OnClick(R.id.support)
        void onRequestSupportClick() {
            if (mListener != null) {
                mListener.onRequestSupportClick();
            }
        }

    }

    public class FaqQuestionsFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // The first run treats the list shown at that moment as the full set of questions.
            if (mOriginalValues == null) {
                synchronized (mLock) {
                    mOriginalValues = new ArrayList<>(mFaqsList);
                }
            }

            // empty field
            if (constraint == null || constraint.length() == 0) {

                // An empty or null query returns a copy of the full set, which restores every
                // question.
                ArrayList<FaqQuestion> list;
                synchronized (mLock) {
                    list = new ArrayList<>(mOriginalValues);
                }
                results.values = list;
                results.count = list.size();

            } else {

                String filterString = constraint.toString().toLowerCase();
                final ArrayList<FaqQuestion> values;

                synchronized (mLock) {
                    // The loop works on a copy, so it does not hold mLock while comparing strings.
                    values = new ArrayList<>(mOriginalValues);
                }

                final int count = values.size();
                final ArrayList<FaqQuestion> newValues = new ArrayList<>();

                for (int i = 0; i < count; i++) {
                    final FaqQuestion value = values.get(i);
                    // Questions with null or empty text never match.
                    if (!TextUtils.isEmpty(value.getQuestion())) {
                        final String question = value.getQuestion().toLowerCase();

                        // First match against the whole, non-splitted value
                        if (question.startsWith(filterString) || question.contains(filterString)) {
                            newValues.add(value);

                        } else {
                            // Check words of question
                            final String[] words = question.split(" ");
                            final int wordCount = words.length;

                            for (int j = 0; j < wordCount; j++) {
                                if (words[j].startsWith(filterString) || words[j].contains(filterString)) {
                                    newValues.add(value);
                                    break;
                                }
                            }
                        }

                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // With no matches the shown list is left unchanged. For example, searching "xyz" keeps
            // the previous results on screen and only calls showFilterEmptyResult. An empty query
            // over an empty full set also takes this path.
            if (results.count > 0) {
                synchronized (mLock) {
                    // The cast relies on performFiltering always storing an ArrayList<FaqQuestion>
                    // in results.values.
                    ListUtils.replaceAll(mFaqsList, (ArrayList<FaqQuestion>) results.values);
                }
                notifyDataSetChanged();
                if (mSearchListener != null) {
                    mSearchListener.showFilterResult();
                }
            } else {
                if (mSearchListener != null) {
                    mSearchListener.showFilterEmptyResult();
                }
            }
        }
    }

    /**
     * onFaqQuestionClick receives the question last bound to the tapped row.
     */
    public interface OnItemClickListener {
        void onFaqQuestionClick(FaqQuestion question);

        void onRequestSupportClick();
    }

    /**
     * Exactly one of these is called after each completed filter pass.
     */
    public interface OnFaqSearchListener {
        void showFilterResult();

        void showFilterEmptyResult();
    }
}

/*
 * Shows an expenses report as an expandable list whose first parent is a summary header with a
 * section chart, and whose other parents are expense groups that expand into single expenses. The
 * header chart and the group rows drive each other through mSelectedPosition. Choosing a chart
 * section expands the matching group, expanding a group collapses the one open before and selects
 * its section, and collapsing a group clears the chart selection. Parent position p maps to chart
 * section p - 1 because the header takes position 0. Group and child rows share one cache of round
 * color dots keyed by color.
 */
package ru.vk.mobile.screens.tariff.reports.main.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import eu.livotov.labs.android.robotools.graphics.RTDrawables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.models.reports.entity.ExpensesGroupExtended;
import ru.vk.mobile.models.reports.entity.ReportsParentEntity;
import ru.vk.mobile.models.reports.entity.ReportsSummaryInfo;
import ru.vk.mobile.utils.text.TabsLinkMovementMethod;
import ru.vk.mobile.widgets.chart.LinearChartView;
import ru.vk.mobile.widgets.chart.entity.Entry;
import ru.vk.mobile.widgets.common.TextView;
import ru.dalnono.mlknetwork.api.reports.entity.Expense;
import ru.dalnono.mlknetwork.api.reports.entity.ExpensesGroup;
import ru.dalnono.mlknetwork.api.reports.entity.ReportBillInfo;
import ru.dalnono.mlknetwork.utils.NumberFormatter;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import unnamed.PinFlags;
import unnamed.ListUtils;

public class ExpensesGroupsAdapter
        extends ExpandableRecyclerAdapter<ReportsParentEntity, Expense, ParentViewHolder, ExpensesGroupsAdapter.ChildItemViewHolder>
        implements ExpandableRecyclerAdapter.ExpandCollapseListener {

    /**
     * Groups and the header are parent types and TYPE_CHILD marks expense rows; getParentViewType
     * and isParentViewType must agree with these values.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_CHILD = 2;

    private BaseActivity mContext;
    /**
     * The base adapter is handed this list object in the constructor; setGroups refills the same
     * object, so notifyParentDataSetChanged sees new data without another setParentList call.
     */
    private List<ReportsParentEntity> mGroupsList = new ArrayList<>();
    /**
     * Set in onAttachedToRecyclerView and used to find the header holder at adapter position 0, so
     * the expand and collapse callbacks need the adapter attached first.
     */
    private RecyclerView mAttachedRecyclerView;
    /**
     * Round dot drawables keyed by color int, shared by group and child holders so each color is
     * drawn once and reused by every row of that color.
     */
    private SparseArray<Drawable> mDrawable2ColorMap = new SparseArray<>();

    /**
     * Parent position of the open group; 0 doubles as none because the code treats position 0 as
     * the header's.
     */
    private int mSelectedPosition;
    /**
     * May be null; both header click handlers check it before calling.
     */
    private OnExpensesGroupsAdapterClickListener mListener;

    /**
     * Host callbacks for the header's two buttons; the monthly one gets the summary's bill info,
     * which may be null.
     */
    public interface OnExpensesGroupsAdapterClickListener {
        void onClickMonthlyReports(ReportBillInfo reportBillInfo);

        void onClickDetailedReports();
    }

    /**
     * The base class starts with an empty list and is then switched to mGroupsList without
     * preserving expansion state, so later setGroups calls can update the adapter in place. The
     * adapter listens to its own expand and collapse events to keep the chart in step with the
     * groups.
     */
    public ExpensesGroupsAdapter(BaseActivity context, List<ReportsParentEntity> groups, OnExpensesGroupsAdapterClickListener listener) {
        super(Collections.emptyList());

        ListUtils.replaceAll(mGroupsList, groups);
        setParentList(mGroupsList, false);

        mContext = context;
        mListener = listener;
        setExpandCollapseListener(this);
    }

    /**
     * Passing true keeps groups that stay in the list expanded across the refresh, and
     * bindChartData mirrors the still-open group on the chart through mSelectedPosition.
     */
    public void setGroups(List<ReportsParentEntity> groups) {
        ListUtils.replaceAll(mGroupsList, groups);
        notifyParentDataSetChanged(true);
    }

    @Override
    public ParentViewHolder onCreateParentViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than TYPE_HEADER falls through to the group row layout.
        switch (viewType) {
            case TYPE_HEADER:
                return new ExpensesHeaderViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_expenses_header, parent, false));
            case TYPE_ITEM:
            default:
                return new ExpensesGroupViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_expenses_parent, parent, false));
        }
    }

    @Override
    public ChildItemViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new ChildItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_expenses_child, parent, false));
    }

    @Override
    public void onBindParentViewHolder(ParentViewHolder parentViewHolder, int parentPosition, ReportsParentEntity parent) {

        // The holder type was chosen from the parent's class in getParentViewType, so these casts
        // hold as long as every non-group parent is a ReportsSummaryInfo.
        if (parentViewHolder instanceof ExpensesGroupViewHolder) {
            ((ExpensesGroupViewHolder) parentViewHolder).bind((ExpensesGroupExtended) parent);
        } else if (parentViewHolder instanceof ExpensesHeaderViewHolder) {
            ((ExpensesHeaderViewHolder) parentViewHolder).bind((ReportsSummaryInfo) parent);
        }


    }

    @Override
    public void onBindChildViewHolder(ChildItemViewHolder childViewHolder, int parentPosition, int childPosition, Expense child) {
        // Only group parents have children, so the parent at parentPosition is a group, and its
        // color tints the child's dot.
        childViewHolder.bind((ExpensesGroupExtended) getParentList().get(parentPosition), child);
    }

    @Override
    public int getParentViewType(int parentPosition) {
        // Example: parents [summary, food, travel] give HEADER, ITEM, ITEM.
        return getParentList().get(parentPosition) instanceof ExpensesGroupExtended ? TYPE_ITEM : TYPE_HEADER;
    }

    @Override
    public int getChildViewType(int parentPosition, int childPosition) {
        return TYPE_CHILD;
    }

    @Override
    public boolean isParentViewType(int viewType) {
        // Lets the base class tell parents from children; TYPE_CHILD (2) is the only child type.
        return viewType == TYPE_HEADER || viewType == TYPE_ITEM;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        mAttachedRecyclerView = recyclerView;
    }

    @Override
    public void onParentExpanded(int parentPosition) {
        // Position 0 is the header, whose expansion is ignored. The header holder is null while
        // scrolled off screen; when rebound it picks up mSelectedPosition in bindChartData.
        if (parentPosition != 0) {
            ExpensesHeaderViewHolder headerViewHolder = (ExpensesHeaderViewHolder) mAttachedRecyclerView.findViewHolderForAdapterPosition(0);

            // Only one group stays open. Example: with group 2 open, expanding group 3 collapses
            // 2, records 3 and selects chart section 2. The old group is collapsed before
            // mSelectedPosition changes, so even if that collapse reaches onParentCollapsed and
            // resets it to 0, the new position is written afterwards. Expanding the position
            // already selected does nothing, which makes the repeat call from onItemSelected
            // harmless.
            if (parentPosition != mSelectedPosition) {
                collapseParent(mSelectedPosition);

                mSelectedPosition = parentPosition;

                if (headerViewHolder != null) {
                    headerViewHolder.expandSection(mSelectedPosition);
                }
            }
        }
    }

    @Override
    public void onParentCollapsed(int parentPosition) {
        // Any group collapsing clears the selection and returns the header to the grand total with
        // no section selected.
        if (parentPosition != 0) {
            mSelectedPosition = 0;

            ExpensesHeaderViewHolder headerViewHolder = (ExpensesHeaderViewHolder) mAttachedRecyclerView.findViewHolderForAdapterPosition(0);

            if (headerViewHolder != null) {
                headerViewHolder.collapseAll();
            }

        }
    }

    /**
     * Header Holder
     */
    class ExpensesHeaderViewHolder extends ParentViewHolder implements LinearChartView.OnItemSelectedListener<ExpensesGroup> {

        @BindView(R.id.monthly_reports_state)
        TextView mReportsState;

        @BindView(R.id.expenses_chart_container)
        View mChartContainer;

        @BindView(R.id.expenses_empty_container)
        View mEmptyContainer;

        @BindView(R.id.expenses_chart)
        LinearChartView mLinearChartView;

        @BindView(R.id.expenses_amount)
        TextView mTotalAmount;

        @BindView(R.id.expenses_total_title)
        TextView mTotalTitle;

        /**
         * Kept from the last bind for the click handlers and chart callbacks, which read the bill
         * info, totals and groups from it.
         */
        private ReportsSummaryInfo mSummaryInfo;

        ExpensesHeaderViewHolder(View itemView) {
            super(itemView);
            // The header row itself is made non-clickable; only its buttons and chart respond to
            // taps.
            itemView.setClickable(false);
            // Views must be bound before initChart uses mLinearChartView.
            ButterKnife.bind(this, itemView);
            initChart();
        }

        private void initChart() {

            // Sections are made selectable and spaced 2 dp apart, and this holder receives
            // selection changes in onItemSelected.
            mLinearChartView.setSelectable(true);
            mLinearChartView.setSectionsMargin(PinFlags.dpToPx(mContext, 2.0F));
            mLinearChartView.setOnItemSelectedListener(this);
        }

        public void bind(ReportsSummaryInfo summaryInfo) {

            mSummaryInfo = summaryInfo;

            // Without bill info the state label keeps whatever text it already had, including text
            // from an earlier bind of a recycled holder.
            if (mSummaryInfo.getReportBillInfo() != null) {
                mReportsState.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                mReportsState.setText(summaryInfo.getReportBillInfo().isActivated() ? R.string.state_enabled : R.string.state_disabled);
            }

            // With no groups the chart is removed from layout (GONE) and the empty view shown;
            // with groups the empty view is only INVISIBLE, so it still takes space while the
            // total and chart appear.
            if (ListUtils.isEmpty(summaryInfo.getExpensesResponse().getExpenseGroups())) {
                mEmptyContainer.setVisibility(View.VISIBLE);
                mChartContainer.setVisibility(View.GONE);
            } else {
                mEmptyContainer.setVisibility(View.INVISIBLE);
                mChartContainer.setVisibility(View.VISIBLE);
                mTotalAmount.setText(mContext.getString(R.string.main_label_rub,
                        NumberFormatter.toString(summaryInfo.getExpensesResponse().getTotalExpensesAmount())));
                bindChartData(summaryInfo);
            }
        }

        private void bindChartData(ReportsSummaryInfo summaryInfo) {
            // One chart entry per group: the group's color, its percent as the section size, and
            // its list position as index.
            List<Entry<ExpensesGroup>> entries = new ArrayList<>();
            for (ExpensesGroup group : summaryInfo.getExpensesResponse().getExpenseGroups()) {
                Entry<ExpensesGroup> entry = new Entry<>();
                entry.setObject(group);
                entry.setColor(group.getGroupColor());
                entry.setValue(group.getPercent().floatValue());
                // indexOf returns the first equal group, so two equal groups would both get the
                // earlier index.
                entry.setIndex(summaryInfo.getExpensesResponse().getExpenseGroups().indexOf(group));
                entries.add(entry);
            }

            mLinearChartView.setData(entries);
            // Any earlier selection is cleared before the animation and then restored below from
            // mSelectedPosition.
            mLinearChartView.unSelectAll(false);
            mLinearChartView.startAnimation();
            // An open group keeps its chart selection across rebinds; otherwise nothing is selected.
            if (mSelectedPosition != 0 && mSelectedPosition <= entries.size()) {
                // Parent positions 1..n map to sections 0..n-1: with 3 groups, position 3
                // re-selects section 2, while a stale position 4 left after the list shrank resets
                // to 0.
                expandSection(mSelectedPosition);
            } else {
                mSelectedPosition = 0;
            }
        }

        @OnClick(R.id.btn_monthly_reports)
        void onMonthlyReportsClick() {
            // Passes the bill info as it is, which is null when the summary has none.
            if (mListener != null) mListener.onClickMonthlyReports(mSummaryInfo.getReportBillInfo());
        }

        @OnClick(R.id.request_detailzation)
        void onRequestDetailedReportsClick() {
            if (mListener != null) mListener.onClickDetailedReports();
        }

        @Override
        public void onItemSelected(int index, Entry<ExpensesGroup> item) {
            // Index -1 or a null item means the selection was cleared. Otherwise section i shows
            // that group's total and name and opens parent i + 1, since the header holds parent 0;
            // section 0 opens the first group.
            if (index != -1 && item != null) {
                mTotalAmount.setText(mContext.getString(R.string.main_label_rub, NumberFormatter.toString(item.getObject().getTotalAmount())));
                mTotalTitle.setText(item.getObject().getGroupName());
                expandParent(index + 1);
                // Runs the same bookkeeping a tap on the group row does: the group open before is
                // collapsed and the new position recorded.
                onParentExpanded(index + 1);
            } else {
                // Deselecting shows the grand total, closes every group and clears the stored
                // selection.
                mTotalAmount.setText(mContext.getString(R.string.main_label_rub,
                        NumberFormatter.toString(mSummaryInfo.getExpensesResponse().getTotalExpensesAmount())));
                mTotalTitle.setText(R.string.expenses_detalization_total_title);
                collapseAllParents();
                mSelectedPosition = 0;
            }
        }

        /**
         * Takes a parent position, not a section index: 2 shows the second group (list index 1)
         * and selects chart section 1, while 0 means no selection and changes nothing.
         */
        void expandSection(int sectionIndex) {
            if (sectionIndex != 0) {
                ExpensesGroup group = mSummaryInfo.getExpensesResponse().getExpenseGroups().get(sectionIndex - 1);
                mTotalAmount.setText(mContext.getString(R.string.main_label_rub, NumberFormatter.toString(group.getTotalAmount())));
                mTotalTitle.setText(group.getGroupName());
                mLinearChartView.setSelected(sectionIndex - 1, false);
            }
        }

        /**
         * Only resets the header's total, title and chart selection; expanded groups are left as
         * they are.
         */
        void collapseAll() {
            mTotalAmount.setText(mContext.getString(R.string.main_label_rub,
                    NumberFormatter.toString(mSummaryInfo.getExpensesResponse().getTotalExpensesAmount())));
            mTotalTitle.setText(R.string.expenses_detalization_total_title);
            mLinearChartView.unSelectAll(false);
        }

    }

    /**
     * ParentItem ViewHolder
     */
    class ExpensesGroupViewHolder extends ParentViewHolder {

        @BindView(R.id.expenses_group_name)
        TextView mGroupName;

        @BindView(R.id.expenses_group_value)
        TextView mTotalGroupAmount;

        @BindView(R.id.group_color_indicator)
        ImageView mImageColorIndicator;

        @BindView(R.id.group_expand_indicator)
        AppCompatImageView mExpandIndicator;

        /**
         * Dot diameter: 12 dp converted to pixels once per holder.
         */
        private int mIndicatorSize;
        /**
         * The dot currently shown; the drawable instance itself lives in the shared color cache.
         */
        private Drawable mGroupIndicator;

        ExpensesGroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mIndicatorSize = (int) PinFlags.dpToPx(mContext, 12.0F);
        }

        void bind(ExpensesGroupExtended parentItem) {
            // SparseArray.get returns null for a color not seen yet, so the first row of that
            // color creates and caches its dot, and later group or child rows of that color reuse
            // the same instance.
            if (mDrawable2ColorMap.get(parentItem.getGroup().getGroupColor()) == null) {
                mGroupIndicator = RTDrawables.makeRound(mIndicatorSize, parentItem.getGroup().getGroupColor());
                mDrawable2ColorMap.put(parentItem.getGroup().getGroupColor(), mGroupIndicator);
            } else {
                mGroupIndicator = mDrawable2ColorMap.get(parentItem.getGroup().getGroupColor());
            }
            mImageColorIndicator.setImageDrawable(mGroupIndicator);
            mGroupName.setText(parentItem.getGroup().getGroupName());
            mTotalGroupAmount.setText(mContext.getString(R.string.main_label_rub, NumberFormatter.toString(parentItem.getGroup().getTotalAmount())));
            // Set from isExpanded on every bind so a recycled holder does not keep the icon of the
            // group it showed before.
            mExpandIndicator.setImageResource(isExpanded() ? R.drawable.ic_collapse : R.drawable.ic_expand);
        }

        @Override
        public void onExpansionToggled(boolean expanded) {
            // Reads isExpanded() rather than the argument, so the icon follows the holder's
            // current state.
            mExpandIndicator.setImageResource(isExpanded() ? R.drawable.ic_collapse : R.drawable.ic_expand);
        }

    }

    /**
     * ChildItem ViewHolder
     */
    class ChildItemViewHolder extends ChildViewHolder {

        @BindView(R.id.child_name)
        TextView mExpenseName;

        @BindView(R.id.child_value)
        TextView mExpenseAmount;

        @BindView(R.id.child_color_indicator)
        ImageView mImageColorIndicator;

        /**
         * Same 12 dp size as the group dot, so a child's dot matches its group's.
         */
        private int mIndicatorSize;
        private Drawable mGroupIndicator;

        ChildItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mIndicatorSize = (int) PinFlags.dpToPx(mContext, 12.0F);
        }

        void bind(ExpensesGroupExtended parentItem, Expense child) {
            // Uses the parent group's color, so each child shows the same cached dot as its group.
            if (mDrawable2ColorMap.get(parentItem.getGroup().getGroupColor()) == null) {
                mGroupIndicator = RTDrawables.makeRound(mIndicatorSize, parentItem.getGroup().getGroupColor());
                mDrawable2ColorMap.put(parentItem.getGroup().getGroupColor(), mGroupIndicator);
            } else {
                mGroupIndicator = mDrawable2ColorMap.get(parentItem.getGroup().getGroupColor());
            }
            mImageColorIndicator.setImageDrawable(mGroupIndicator);
            mExpenseAmount.setText(mContext.getString(R.string.main_label_rub, NumberFormatter.toString(child.getAmount())));
            mExpenseName.setText(child.getDefinition());
        }

        /**
         * Turns the view's current text into a link to url followed by a space, and sends link
         * taps to mContext.onOpenWebUrl through TabsLinkMovementMethod. A null or empty url, or
         * empty text, leaves the view unchanged.
         */
        private void addLinkToView(android.widget.TextView textView, String url) {

            if (url == null || url.isEmpty()) {
                url = "";
            }
            String linkText = textView.getText().toString();
            if (url.isEmpty() || linkText.isEmpty()) {
                return;
            }
            String htmlLink = String.format("<a href=\"%s\">%s</a> ", url, linkText);
            textView.setText(Html.fromHtml(htmlLink));
            textView.setMovementMethod(new TabsLinkMovementMethod(new TabsLinkMovementMethod.LinkCallback() {
                @Override
                public void onLinkClick(String url) {
                    mContext.onOpenWebUrl(url);
                }
            }));
        }
    }

}

/*
 * Supplies one pager page per AppIntro enum constant, in the order the enum declares them.
 * instantiateItem inflates item_app_demo, wraps it in a ViewHolder that binds its views and fills
 * title, subtitle and icon from the constant, then adds it to the container. The page view itself
 * is returned as the key object, so isViewFromObject compares by equality and destroyItem simply
 * removes that view. getItemPosition always answers POSITION_NONE, so after a data change
 * notification every page is rebuilt, and no pager state is saved or restored.
 */
package ru.vk.mobile.screens.auth.intro.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.grantland.widget.AutofitHelper;

import ru.vk.mobile.R;
import ru.vk.mobile.models.AppIntro;
import ru.vk.mobile.utils.text.SpanUtils;

public class IntroAdapter extends PagerAdapter {
    /**
     * Filled once at construction; getCount and getItem index this array, so valid positions run
     * from zero to its length minus one.
     */
    private AppIntro[] mIntro = AppIntro.values();
    private Context mContext;

    public IntroAdapter(Context context) {
        super();
        this.mContext = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mIntro.length;
    }

    public AppIntro getItem(int position){
        return mIntro[position];
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_app_demo, container, false));
        View bind = viewHolder.bind(getItem(position));
        // The same view goes into the container and back to the pager, making it the object later
        // passed to isViewFromObject and destroyItem.
        container.addView(bind, 0);
        return bind;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    class ViewHolder{
        private View mItemView;
        @BindView(R.id.sub_title) TextView mSubTitle;
        @BindView(R.id.title) TextView mTitle;
        @BindView(R.id.icon) AppCompatImageView mIcon;

        ViewHolder(View itemView){
            mItemView = itemView;
            ButterKnife.bind(this, mItemView);

            // The subtitle shrinks from 18sp toward a floor of 16sp so its text fits in at most
            // three lines.
            AutofitHelper afh = AutofitHelper.create(mSubTitle);
            afh.setMaxLines(3);
            afh.setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            afh.setMinTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }

        View bind(AppIntro intro){
            mTitle.setText(intro.getTitle());
            // The subtitle is a string resource id resolved through mContext so SpanUtils can
            // apply the medium typeface, while the title id goes straight to setText.
            mSubTitle.setText(SpanUtils.applyMediumTypeface(mContext, mContext.getString(intro.getSubTitle())));
            mIcon.setImageResource(intro.getIcon());
            return mItemView;
        }
    }

}

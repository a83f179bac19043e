package ru.vk.mobile.widgets.chart;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Property;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.chart.entity.Entry;

import unnamed.ListUtils;

/**
 * Позволяет рисовать горизонтальный линейный график по переданному набору {@link Entry}.
 */
public class LinearChartView extends View {
    /**
     * Marks that no section is selected. The listener receives this -1 and a null entry when the
     * selection is cleared.
     */
    private static final int UNSELECTED = -1;
    private static final int DEFAULT_DURATION = 1500;

    //region Family constructors
    public LinearChartView(Context context) {
        super(context);
        init();
    }

    public LinearChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LinearChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public LinearChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    private void init() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        // This copies mPaint's style and flags, so it must come after the setters above. Only the
        // selected paint carries the shadow.
        mSelectedPaint = new Paint(mPaint);
        mSelectedPaint.setShadowLayer(6, 2, 2, getResources().getColor(R.color.shadow));
        // Shadow layers on shapes need software rendering, so the whole view is drawn into a
        // software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, mSelectedPaint);
    }
    //endregion

    /**
     * Устанавливает отступ между отдельными секциями графика.
     *
     * @param s отступ
     */
    public void setSectionsMargin(float s) {
        mSectionsMargin = s;
        invalidate();
    }

    /**
     * Устанавливает набор данных, на основании которых будет рисоваться график.
     */
    public <T> void setData(List<Entry<T>> dataSet) {
        // Empty input is rejected, which keeps the total and the rect pool from being built for
        // zero sections.
        if (ListUtils.isEmpty(dataSet)) {
            throw new IllegalArgumentException("Data collection cannot be empty");
        }
        mDataSet.clear();
        ListUtils.addAll(mDataSet, dataSet);
        // Sorting by Entry.compareTo orders sections by index. When indices run 0..size-1, a list
        // position equals getIndex(), and selection lookups and the rect pool depend on that.
        ListUtils.sort(mDataSet);
        // The total must be ready before drawing, because each section's width is value / total.
        calcTotalValue();
        // There is one Rect per entry, and they are reused every frame instead of being allocated
        // in onDraw.
        createObjectsPool();
        invalidate();
    }

    /**
     * Запускает анимаци построения графика.
     */
    public void startAnimation() {
        startAnimation(DEFAULT_DURATION, INTERPOLATOR);
    }

    /**
     * Запускает анимаци построения графика с заданными длительностью и типом интерполяции.
     */
    public void startAnimation(long durationMillis, Interpolator interpolator) {
        // A call made while an animation runs is ignored, and the running duration and
        // interpolator stay unchanged.
        if (mIsAnimationRunning) {
            return;
        }
        mInterpolator = interpolator;
        mDuration = durationMillis;
        setUpAnimation();
        mXAnimator.start();
    }

    /**
     * Устанавливает указанный секцию в качестве выделенной.
     */
    public void setSelected(int selectedIndex, boolean dispatch) {
        // Pass UNSELECTED or a position inside the data set. Any other value makes mDataSet.get
        // throw when the listener is notified.
        this.mSelectedIndex = selectedIndex;
        if (dispatch && mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(
                    selectedIndex,
                    mSelectedIndex != UNSELECTED ? mDataSet.get(mSelectedIndex) : null);
        }
        invalidate();
    }

    public void unSelectAll(boolean dispatch) {
        this.mSelectedIndex = UNSELECTED;
        if (dispatch && mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(-1, null);
        }
        invalidate();
    }

    /**
     * @return Индекс текущей выделенной секции
     */
    public int getSelected() {
        return mSelectedIndex;
    }

    /**
     * Интерфейс слушателя колбеков при выделении секции
     */
    public interface OnItemSelectedListener<T> {
        void onItemSelected(int selectedIndex, Entry<T> selectedEntry);
    }

    /**
     * @return Слушатель событий при выделении секции.
     */
    public OnItemSelectedListener getOnItemSelectedListener() {
        return mOnItemSelectedListener;
    }

    /**
     * Устанавливает интерфейс слушателя при выделении секции.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener mOnItemSelectedListener) {
        this.mOnItemSelectedListener = mOnItemSelectedListener;
    }

    /**
     * @return Индикатор возможности выделять секции графика.
     */
    public boolean isSelectable() {
        return mIsSelectable;
    }

    /**
     * Устанавливает возможность выделять секции графика.
     * Если задано <code>false</code>, секции не будут выделяться, а при клике по ним будет вызыватся
     * только родительский <code>onClick()</code>, если установлен OnClickListener.
     * Если задано <code>true</code>, секции будут выделяться при клике, а также предусмотрен
     * перехват клика и уведомление слушателя событий выделения секции.
     *
     * @param mIsSelectable индикатор возможности выделения секций графика
     */
    public void setSelectable(boolean mIsSelectable) {
        this.mIsSelectable = mIsSelectable;
    }

    //region Private
    private List<Entry> mDataSet = new ArrayList<>();
    private int mSelectedIndex = UNSELECTED;
    private int mTotalValue;
    private Paint mPaint;
    private Paint mSelectedPaint;
    private float mSectionsMargin;
    private float mPhaseX;
    private boolean mIsSelectable = true;
    private OnItemSelectedListener mOnItemSelectedListener;

    // Анимация
    private List<Rect> mRectPool = new ArrayList<>();
    private ObjectAnimator mXAnimator;
    private boolean mIsAnimationRunning;
    private long mDuration;
    private Interpolator mInterpolator;
    private final Interpolator INTERPOLATOR = new AccelerateDecelerateInterpolator();

    /**
     * Сумма значений по всем входящим {@link Entry}.
     */
    private void calcTotalValue() {
        mTotalValue = 0;
        for (Entry e : mDataSet) {
            mTotalValue += e.getValue();
        }
    }

    /**
     * Создает пул прямоугольников, по одному на каждую секцию графика.
     */
    private void createObjectsPool() {
        mRectPool.clear();
        for (int i = 0; i < mDataSet.size(); i++) {
            mRectPool.add(new Rect());
        }
    }

    private void setUpAnimation() {
        // A new animator is built on every start so the new duration and interpolator take effect.
        // The phase runs from 0 to 1.
        mXAnimator = ObjectAnimator.ofFloat(this, mPhaseXProperty, 0, 1);
        mXAnimator.setInterpolator(mInterpolator);
        mXAnimator.setDuration(mDuration);
        mXAnimator.setRepeatCount(0);
        mXAnimator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
                mIsAnimationRunning = true;
                // Resetting progress makes the first frame draw no sections.
                mPhaseX = 0;
            }

            @Override public void onAnimationEnd(Animator animation) {
                mIsAnimationRunning = false;
            }

            @Override public void onAnimationCancel(Animator animation) {
                mIsAnimationRunning = false;
            }

            @Override public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    private void setPhaseX(float phaseX) {
        mPhaseX = phaseX;
        invalidate();
    }

    private float getPhaseX() {
        return mPhaseX;
    }

    /**
     * This lets ObjectAnimator call the private setter directly, with no lookup of "phaseX" by
     * name.
     */
    private Property<LinearChartView, Float> mPhaseXProperty =
            new Property<LinearChartView, Float>(Float.class, "phaseX") {
                @Override
                public Float get(LinearChartView object) {
                    return object.getPhaseX();
                }

                @Override
                public void set(LinearChartView object, Float value) {
                    object.setPhaseX(value);
                }
            };

    //endregion

    //region Draw
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Margins sit only between sections. Example: width 1000, no padding, 5 entries, margin 10
        // gives 1000 - 4*10 = 960, so unitW = 9.6.
        float chartWidth = getWidth() - getPaddingRight() - getPaddingLeft() -
                           (mDataSet.size() - 1) * mSectionsMargin;
        float unitW = chartWidth / 100.0f;
        float animationProgressOfWidth = getPaddingLeft() +
                (chartWidth + (mDataSet.size() - 1) * mSectionsMargin) * mPhaseX;
        boolean replaceW = false;

        int left = getPaddingLeft();
        // Отступ сверху (высота графика)
        int top = (int) (getHeight() * 0.12);
        int rectTop = top / 2;
        int rectBottom = getHeight() - rectTop;
        for (Entry e : mDataSet) {
            // Each getIndex() must lie in 0..size-1, since it indexes the pool.
            Rect rect = mRectPool.get(e.getIndex());
            rect.top = e.getIndex() == mSelectedIndex ? 0 : rectTop;
            rect.left = left;
            // This is the entry's share of chartWidth. Example: value 25 of a total of 100 with
            // unitW 9.6 gives 0.25 * 9.6 * 100 = 240 px.
            rect.right = (int) (rect.left + ((e.getValue() / mTotalValue) * unitW) * 100);
            rect.bottom = e.getIndex() == mSelectedIndex ? getHeight() - 5 : rectBottom;

            // With phase 0.5, no padding and chartWidth 960 plus 40 of margins, the first section
            // reaching 500 px is cut at 500 and later sections are skipped.
            if (rect.right >= animationProgressOfWidth) {
                rect.right = (int) animationProgressOfWidth;
                replaceW = true;
            }

            // Рисуем выделенную секцию с тенью
            if (e.getIndex() == mSelectedIndex) {
                mSelectedPaint.setColor(e.getColor());
                canvas.drawRect(rect, mSelectedPaint);
            } else {
                mPaint.setColor(e.getColor());
                if (mSelectedIndex != UNSELECTED) {
                    // setColor replaces the alpha, so the half transparency is applied again after
                    // it on every pass.
                    mPaint.setAlpha(127); // делаем прозрачность для не выделенных секций
                }
                canvas.drawRect(rect, mPaint);
            }

            // No margin is added after the last section.
            if (ListUtils.isNotLast(mDataSet, e)) {
                left = (int) (rect.right + mSectionsMargin);
            }

            // Если были заменены начальные/конечные координаты прямоугольника (это делается в момент
            // прогресса анимации), прекращаем рисование фигур дальше - они еще не должны быть показаны.
            if (replaceW) {
                break;
            }
        }
    }
    //endregion

    //region Listeners
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the chart is not selectable, it behaves as a plain View, so an OnClickListener
        // still fires.
        if (!mIsSelectable) {
            return super.onTouchEvent(event);
        }

        // Во время анимации и при пустом наборе данных нажатия не обрабатываются.
        if (mIsAnimationRunning) {
            return super.onTouchEvent(event);
        } else if (ListUtils.isEmpty(mRectPool)) {
            return super.onTouchEvent(event);
        }

        // Returning true below also consumes ACTION_DOWN. That is what lets the view receive the
        // later ACTION_UP.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                for (Rect rect : mRectPool) {
                    // Only x is tested, against the bounds from the last onDraw. Taps in the
                    // margins match no section.
                    if (x >= rect.left && x <= rect.right) {
                        // Pool position equals entry index, so it can be used directly with
                        // mDataSet.
                        int clickedIndex = mRectPool.indexOf(rect);

                        // Снимаем выделение с текущего сегмента при повторном клике по нему
                        mSelectedIndex = (mSelectedIndex == clickedIndex) ? UNSELECTED : clickedIndex;
                        invalidate();
                        if (mOnItemSelectedListener != null) {
                            // After a second tap on the same section, this reports -1 and a null
                            // entry.
                            mOnItemSelectedListener.onItemSelected(
                                    mSelectedIndex,
                                    mSelectedIndex != UNSELECTED ? mDataSet.get(mSelectedIndex) : null);
                        }
                        break;
                    }
                }
                break;
        }
        return true;
    }
    //endregion
}

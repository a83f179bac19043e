/*
 * Shows the intro pager with a page indicator and one button that leaves the screen. The launch
 * type read from the intent decides where closing leads. A manual launch just finishes, while any
 * other value, including a missing extra, opens login first.
 */
package ru.vk.mobile.screens.auth.intro;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import me.relex.circleindicator.CircleIndicator;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.screens.auth.intro.adapter.IntroAdapter;
import ru.vk.mobile.screens.auth.login.LoginActivity;

import unnamed.PinFlags;
import unnamed.StatusBarUtils;

@Screen(R.layout.activity_intro)
public class IntroActivity extends BaseActivity {

    @BindView(R.id.intro_pager)
    ViewPager mViewPager;

    @BindView(R.id.indicator)
    CircleIndicator mIndicator;

    @BindView(R.id.next_done)
    TextView mNextDoneBtn;

    IntroAdapter mAdapter;

    private LaunchType mCurrentLaunchType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.light_status_bar));

        // This is null when the extra is absent, and closeIntro then treats it like a first
        // launch.
        mCurrentLaunchType = (LaunchType) getIntent().getSerializableExtra("launch");

        // Views must be bound before initUI touches the pager and the indicator.
        injectViews();
        displayBackButton();

        initUI();
        sendGAScreen("\u0412\u0445\u043e\u0434/\u0418\u043d\u0442\u0440\u043e");
    }

    private void initUI() {
        mAdapter = new IntroAdapter(this);
        mViewPager.setAdapter(mAdapter);
        // A 10 dp gap between pages, converted to pixels for the current screen density.
        mViewPager.setPageMargin((int) PinFlags.dpToPx(this, 10.0F));
        mIndicator.setViewPager(mViewPager);
        // Keeps the indicator's dot count in step if the adapter's data changes later.
        mAdapter.registerDataSetObserver(mIndicator.getDataSetObserver());
        // Passes whether there is more than one page, so the indicator's state follows the page
        // count.
        switchViewsState(mAdapter.getCount() > 1, mIndicator);
    }

    @OnClick(R.id.next_done)
    void onNextOrDoneAction() {
        closeIntro();
    }

    private void closeIntro() {
        // Both branches finish, and only a non-manual launch opens LoginActivity first.
        if (mCurrentLaunchType == LaunchType.MANUAL) {
            finish();
        }
        else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    public enum LaunchType {
        MANUAL, FIRST_LAUNCH
    }

}

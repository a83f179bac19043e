package ru.vk.mobile.screens.settings.about;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Calendar;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.utils.ui.BalanceCharacterAnimator;
import ru.vk.mobile.widgets.common.TextView;

import unnamed.StatusBarUtils;

@Screen(R.layout.activity_about)
public class AboutActivity extends BaseActivity {

    @BindView(R.id.version)
    TextView mVersionApp;
    @BindView(R.id.copyright)
    TextView mCopyright;
    @BindView(R.id.animation_character)
    ImageView mAnimationCharacter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.light_status_bar));

        // Views must be injected before bindUI, which writes into mVersionApp and mCopyright.
        injectViews();
        bindUI();

        sendGAScreen("\u0413\u043b\u0430\u0432\u043d\u044b\u0439 \u044d\u043a\u0440\u0430\u043d/\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438/\u041e \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0438");
    }

    private void bindUI() {
        try {
            // Flags 0 ask for the basic package info, which already carries versionName and
            // versionCode; for example name 2.3 and code 45 are both passed to
            // about_title_version.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

            String version = pInfo.versionName;
            String versionCode = Integer.toString(pInfo.versionCode);

            mVersionApp.setText(getString(R.string.about_title_version, version, versionCode));

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The year is read from the device calendar each time the screen is bound.
        String year = Integer.toString(Calendar.getInstance().get(Calendar.YEAR));
        mCopyright.setText(getString(R.string.about_title_copyright, year));
    }

    @OnClick(R.id.close)
    void onClose() {
        finish();
    }

    @OnClick(R.id.group_vk)
    void onOpenVKGroup() {
        onOpenSupportVKGroup();
    }

    @OnClick(R.id.logo)
    void onPlayAnimation() {
        BalanceCharacterAnimator.animateHappy(mAnimationCharacter);
    }
}

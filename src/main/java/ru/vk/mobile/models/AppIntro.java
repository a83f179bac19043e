/*
 * Enum whose single constant FREE_VK bundles three Android resource ids for a title, a subtitle
 * and an icon, each returned unchanged by its getter.
 */
package ru.vk.mobile.models;

import ru.vk.mobile.R;

public enum AppIntro {
    FREE_VK(R.string.intro_title_1, R.string.intro_sub_title_1, R.drawable.intro_1);

    private int titleRes, subTitleRes, iconRes;

    AppIntro(int title, int subTitle, int icon) {
        titleRes = title;
        subTitleRes = subTitle;
        iconRes = icon;
    }

    public int getTitle() {
        return titleRes;
    }

    public int getSubTitle() {
        return subTitleRes;
    }

    public int getIcon() {
        return iconRes;
    }
}

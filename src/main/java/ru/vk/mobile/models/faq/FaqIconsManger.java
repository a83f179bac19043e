/*
 * Maps an FAQ topic id to a drawable resource: eight fixed ids each have their own icon, and an
 * empty, null or unlisted id falls back to the unknown-topic drawable.
 */
package ru.vk.mobile.models.faq;

import android.text.TextUtils;

import ru.vk.mobile.R;
import ru.vk.mobile.models.faq.entity.FaqTopic;

public class FaqIconsManger {
    public static int getIconForTopic(FaqTopic topic) {
        // Checked before the switch because switching on a null string throws
        // NullPointerException; matching is exact and case-sensitive, so "Balance" also falls to
        // the default.
        if (TextUtils.isEmpty(topic.getId()))
            return R.drawable.drawable_unknown_faq;

        switch (topic.getId()) {
            case "sim":
                return R.drawable.ic_faq4_36dp;
            case "balance":
                return R.drawable.ic_faq_balance;
            case "tariffsVK":
                return R.drawable.ic_faq3_36dp;
            case "roaming":
                return R.drawable.ic_faq6_36dp;
            case "internet":
                return R.drawable.ic_faq5_36dp;
            case "settings":
                return R.drawable.ic_faq2_36dp;
            case "bonusVK":
                return R.drawable.ic_faq_undo_36px;
            case "mistakeVK":
                return R.drawable.ic_faq_error_36px;
            default:
                return R.drawable.drawable_unknown_faq;
        }
    }
}

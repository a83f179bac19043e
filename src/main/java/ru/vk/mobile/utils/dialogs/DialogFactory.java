package ru.vk.mobile.utils.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import ru.vk.mobile.R;

/**
 * Builds and shows the app's dialogs. Each show* method shows its dialog and returns it.
 */
public class DialogFactory {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnAlertClickListener {
        void onClickPositive();

        void onClickNegative();
    }

    private DialogFactory() {
    }

    /**
     * A message with a single OK button that just closes it.
     */
    public static MaterialDialog showAlert(String message, Context context) {
        return new MaterialDialog.Builder(context)
                .content(message)
                .positiveText(R.string.ok)
                .show();
    }

    public static MaterialDialog showAlert(int negativeRes, int positiveRes, String message,
                                          OnAlertClickListener listener, Context context) {
        return showAlert(negativeRes, positiveRes, message, listener, context, false);
    }

    /**
     * A message with a positive and a negative button; needRedLayout paints the positive button
     * red, for actions that cannot be undone.
     */
    public static MaterialDialog showAlert(int negativeRes, int positiveRes, String message,
                                          final OnAlertClickListener listener, Context context,
                                          boolean needRedLayout) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .content(message)
                .positiveText(positiveRes)
                .negativeText(negativeRes)
                .onAny(alertCallback(listener));
        if (needRedLayout) {
            builder.positiveColor(ContextCompat.getColor(context, R.color.dark_terra_cotta));
        }
        return builder.show();
    }

    /**
     * A message with a positive and a neutral button; the neutral one reports onClickNegative.
     */
    public static MaterialDialog showAlertWithNeutral(String message, int positiveRes, int neutralRes,
                                                     OnAlertClickListener listener, Context context) {
        return new MaterialDialog.Builder(context)
                .content(message)
                .positiveText(positiveRes)
                .neutralText(neutralRes)
                .onAny(alertCallback(listener))
                .show();
    }

    /**
     * OK confirms; cancel, back or a tap outside close the dialog without confirming.
     */
    public static MaterialDialog showConfirm(String message, Context context, final OnConfirmListener listener) {
        return new MaterialDialog.Builder(context)
                .content(message)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive(confirmCallback(listener))
                .show();
    }

    /**
     * Only OK closes this dialog, and it confirms.
     */
    public static MaterialDialog showConfirmNoCancel(String message, Context context, final OnConfirmListener listener) {
        return new MaterialDialog.Builder(context)
                .content(message)
                .positiveText(R.string.ok)
                .cancelable(false)
                .onPositive(confirmCallback(listener))
                .show();
    }

    public static MaterialDialog showListDialog(String title, List<String> items,
                                               MaterialDialog.ListCallback callback, Context context) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .items(items)
                .itemsCallback(callback)
                .show();
    }

    public static MaterialDialog showProgress(String message, Context context) {
        return new MaterialDialog.Builder(context)
                .content(message)
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    /**
     * A dialog around the given view with a positive and a cancel button. It is returned unshown.
     */
    public static MaterialDialog createCustomViewDialog(Context context, View view, String positiveText,
                                                       OnAlertClickListener listener) {
        return new MaterialDialog.Builder(context)
                .customView(view, false)
                .positiveText(positiveText)
                .negativeText(R.string.cancel)
                .onAny(alertCallback(listener))
                .build();
    }

    private static MaterialDialog.SingleButtonCallback alertCallback(final OnAlertClickListener listener) {
        return new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (listener == null) {
                    return;
                }
                if (which == DialogAction.POSITIVE) {
                    listener.onClickPositive();
                } else {
                    listener.onClickNegative();
                }
            }
        };
    }

    private static MaterialDialog.SingleButtonCallback confirmCallback(final OnConfirmListener listener) {
        return new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        };
    }
}

package ru.vk.mobile.utils.dialogs.error;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;

import ru.vk.mobile.R;

/**
 * Shows an error text with an OK button. Kept as a fragment, so it survives a rotation.
 */
public class ErrorDialog extends DialogFragment {

    private static final String ARG_MESSAGE = "message";

    public static ErrorDialog getInstance(String message) {
        ErrorDialog dialog = new ErrorDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new MaterialDialog.Builder(getActivity())
                .title(R.string.error)
                .content(getArguments().getString(ARG_MESSAGE))
                .positiveText(R.string.ok)
                .build();
    }
}

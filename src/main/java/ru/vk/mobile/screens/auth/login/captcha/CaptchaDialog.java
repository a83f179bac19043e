/*
 * Dialog that loads a captcha image from the model on a background task, recolors its non-white
 * pixels and collects the user's answer. A text watcher keeps the continue button disabled while
 * the input is empty. Pressing continue passes the text to the hosting activity if that activity
 * implements OnCaptchaInputListener, then dismisses the dialog. showLoading, showCaptcha and
 * showError switch between the loading, image and error states, and the refresh button loads
 * again. The task callbacks check isAdded, so results that arrive after the dialog is removed are
 * ignored.
 */
package ru.vk.mobile.screens.auth.login.captcha;

import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.Random;

import ru.vk.mobile.R;
import ru.vk.mobile.common.background.AsyncLoaderTask;
import ru.vk.mobile.common.background.LoaderTaskCallback;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.models.auth.AuthorizationModel;
import ru.vk.mobile.utils.core.BusProvider;
import ru.vk.mobile.utils.text.SimpleTextWatcher;
import ru.vk.mobile.utils.ui.ScreenParams;
import ru.vk.mobile.widgets.common.Button;
import ru.vk.mobile.widgets.common.TextView;
import ru.dalnono.mlknetwork.errors.GeneralErrorHandler;

import javax.inject.Inject;

public class CaptchaDialog extends DialogFragment {

    @Inject
    AuthorizationModel mModel;

    /**
     * Recoloring palette; colorAccent fills three of the six slots, so about half of the recolored
     * pixels get it.
     */
    private static final int[] COLORS = {R.color.colorAccent, R.color.colorAccentAlpha1,
    R.color.colorAccent, R.color.colorAccentAlpha2, R.color.colorAccent, R.color.colorPrimaryDark};

    /**
     * Shared by all instances and used only to pick a palette index.
     */
    private static final Random RANDOM = new Random();

    @BindView(R.id.captcha_container)
    View mCaptchaContainer;
    @BindView(R.id.captcha_image)
    ImageView mCaptcha;
    @BindView(R.id.captcha_input)
    MaterialEditText mCaptchaInput;
    @BindView(R.id.btn_continue)
    Button mContinue;
    @BindView(R.id.progress)
    View mProgress;
    @BindView(R.id.captcha_error)
    TextView mCaptchaError;

    /**
     * Set only when the hosting activity implements the interface; otherwise continue just
     * dismisses the dialog.
     */
    private OnCaptchaInputListener mListener;

    public static CaptchaDialog newInstance() {
        return new CaptchaDialog();
    }

    @Override
    public void onCreate(Bundle arg) {
        super.onCreate(arg);
        DaggerInjector.inject(this);
        // This registration is matched by unregister in onDestroy.
        BusProvider.getInstance().register(this);
        if (getActivity() instanceof OnCaptchaInputListener) {
            mListener = (OnCaptchaInputListener) getActivity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
        mListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                // Touching outside does not dismiss the dialog, so it ends only through continue
                // or close.
                getDialog().setCanceledOnTouchOutside(false);
                getDialog().getWindow().setWindowAnimations(R.style.FadeDialogAnimation);
                // Width is 80% of the screen, for example 864 px on a 1080 px screen; the height
                // wraps the content.
                getDialog().getWindow().setLayout(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog().getWindow() != null) {
            // A window feature must be requested before content is added, so the title is removed
            // before inflation.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Inflating without a parent means the root's XML layout parameters are not applied;
        // onStart sets the window size instead.
        View result = inflater.inflate(R.layout.dialog_captcha, null);
        // Sets the view fields and click handlers that onViewCreated and the state methods rely
        // on.
        ButterKnife.bind(this, result);
        return result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mCaptchaInput.addTextChangedListener(mInputTextWatcher);
        // Sets the starting button state, because the watcher fires only on later changes.
        invalidateContinueButton(TextUtils.isEmpty(mCaptchaInput.getText()));

        loadCaptcha();
    }

    @OnClick(R.id.close)
    void onClose() {
        dismiss();
    }

    @OnClick(R.id.btn_continue)
    void onContinue() {
        if (mListener != null) {
            mListener.onCaptchaResult(mCaptchaInput.getText().toString());
        }
        dismiss();
    }

    @OnClick(R.id.update_captcha)
    void onUpdateCaptcha() {
        loadCaptcha();
    }

    private void loadCaptcha() {
        new AsyncLoaderTask<>(new CaptchaLoaderTask()).execute();
    }

    private int getDialogWidth() {
        return (int) (0.8 * ScreenParams.getScreenWidth(getActivity()));
    }

    private SimpleTextWatcher mInputTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            invalidateContinueButton(TextUtils.isEmpty(s));
        }
    };

    private void invalidateContinueButton(boolean isInputEmpty) {
        if (isInputEmpty) {
            mContinue.setEnabled(false);
            // The disabled state is also shown by half transparency.
            mContinue.setAlpha(0.5f);
        } else {
            mContinue.setEnabled(true);
            mContinue.setAlpha(1f);
        }
    }

    private void showLoading() {
        if (mCaptchaContainer != null) {
            // Each view is null-checked, so these state methods do nothing for views that are not
            // bound.
            mCaptchaContainer.setVisibility(View.INVISIBLE);
        }
        if (mProgress != null) {
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    private void showContent() {
        if (mProgress != null) {
            mProgress.setVisibility(View.INVISIBLE);
        }
        if (mCaptchaContainer != null) {
            mCaptchaContainer.setVisibility(View.VISIBLE);
        }
    }

    private void showCaptcha(Bitmap captcha) {
        showContent();

        if (mCaptcha != null) {
            mCaptcha.setVisibility(View.VISIBLE);
            mCaptcha.setImageBitmap(convertColors(captcha));
        }

        if (mCaptchaError != null) {
            mCaptchaError.setVisibility(View.GONE);
        }

        if (mCaptchaInput != null) {
            // Clearing the input fires the watcher, which disables continue until a new answer is
            // typed.
            mCaptchaInput.setText(null);
        }
    }

    private void showError(String text) {
        showContent();

        if (mCaptcha != null) {
            // INVISIBLE keeps the image's space, so the layout does not shift when the error
            // appears.
            mCaptcha.setVisibility(View.INVISIBLE);
        }

        if (mCaptchaError != null) {
            mCaptchaError.setVisibility(View.VISIBLE);
            mCaptchaError.setText(text);
        }
    }

    /**
     * перекрашивает все небелые пиксели капчи в случайные цвета из COLORS
     * @param bitmap input bitmap
     * @return output bitmap
     */
    public Bitmap convertColors(Bitmap bitmap) {
        // Works on a mutable copy. When the copy succeeds, the input bitmap is recycled and the
        // caller must not use it again; when copy returns null, the original is returned
        // unchanged.
        Bitmap outBitmap = bitmap.copy(bitmap.getConfig(), true);
        if (outBitmap != null) {
            bitmap.recycle();
            // One int per pixel in row order, with a stride equal to the width; a 120×50 captcha
            // gives 6000 entries.
            int[] allpixels = new int[ outBitmap.getHeight() * outBitmap.getWidth() ];
            outBitmap.getPixels(allpixels, 0, outBitmap.getWidth(), 0, 0,
                    outBitmap.getWidth(), outBitmap.getHeight());
            for (int i = 0; i < allpixels.length; i++) {
                // Only exactly opaque white is kept; near-white edge pixels are recolored too.
                if (allpixels[i] != Color.WHITE) {
                    allpixels[i] = randomizeBlueColor();
                }
            }
            outBitmap.setPixels(allpixels, 0, outBitmap.getWidth(), 0, 0,
                    outBitmap.getWidth(), outBitmap.getHeight());
            return outBitmap;
        } else {
            return bitmap;
        }
    }

    private int randomizeBlueColor() {
        // nextInt(6) gives 0 to 5, matching the six entries of COLORS; changing the palette size
        // requires changing this bound.
        int nextIndex = RANDOM.nextInt(6);
        // Needs an attached activity to reach resources; it is reached from onSuccess only after
        // isAdded has been checked.
        return getActivity().getResources().getColor(COLORS[nextIndex]);
    }

    public interface OnCaptchaInputListener {
        void onCaptchaResult(String captcha);
    }

    private class CaptchaLoaderTask implements LoaderTaskCallback<Bitmap> {

        @Override
        public void onPreExecute() {
            if (isAdded()) {
                showLoading();
            }
        }

        @Override
        public Bitmap executeInBackground() throws Throwable {
            // Returns the model's captcha bitmap, which showCaptcha recolors before displaying.
            return mModel.loadCaptcha();
        }

        @Override
        public void onSuccess(Bitmap result) {
            if (isAdded()) {
                showCaptcha(result);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (isAdded()) {
                showError(GeneralErrorHandler.makeErrorText(getActivity(), e));
            }
        }

    }

}

package ru.vk.mobile.utils.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseFragment;
import ru.vk.mobile.common.injection.Screen;

/**
 * A page that only shows its number, for pager positions that have no screen of their own.
 */
@Screen(R.layout.fragment_placeholder)
public class PlaceholderFragment extends BaseFragment {

    private static final String ARG_POSITION = "position";

    @BindView(R.id.item)
    TextView item;

    public static PlaceholderFragment newInstance(int position) {
        PlaceholderFragment fragment = new PlaceholderFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injectViews(view);
        item.setText(String.valueOf(getArguments().getInt(ARG_POSITION)));
    }
}

/*
 * Contract through which the option-details presenter drives its screen. It pushes the option's
 * name, status, description, activation charge, fee rows and action title. It also toggles refresh
 * and blocking dialogs, asks for confirmation, and hands off to the support or success screens.
 */
package ru.vk.mobile.screens.options.details;

import android.view.View;

import java.math.BigDecimal;
import java.util.List;

import ru.vk.mobile.common.views.ILoadingView;
import ru.vk.mobile.utils.dialogs.DialogFactory;

/**
 * Интерфейс View экрана деталей опции
 */
public interface IOptionsDetailsView extends ILoadingView {

    void setOptionName(String optionName);

    void setOptionStatus(String optionStatus, int color);

    void setDescription(String description);

    void setActivationCharge(BigDecimal activationCharge);

    /**
     * Fee rows arrive as ready-built views, and the activity shown replaces any earlier rows
     * rather than adding to them.
     */
    void addFees(List<View> fees);

    void setActionButtonTitle(String actionButtonTitle);

    void showLoadingDialog(int messageId);

    void hideLoadingDialog();

    void onRefreshStart();

    void onRefreshComplete();

    void setTitle(String toolbarTitle);

    void showConfirmationDialog(String question, DialogFactory.OnConfirmListener onConfirmListener);

    void onOpenSupportScreen();

    void onFinishSuccess(String serviceName, boolean activate);

}

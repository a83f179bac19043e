package ru.vk.mobile.jobs;

import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;

import org.junit.Test;

import ru.vk.mobile.AppTestBase;
import ru.vk.mobile.R;
import ru.vk.mobile.screens.main.MainActivity;
import ru.vk.mobile.screens.result.SuccessOperationActivity;
import ru.vk.mobile.screens.tariff.main.MainTariffActivity;
import ru.vk.mobile.screens.tariff.reports.detailed.DetailedReportsActivity;
import ru.vk.mobile.screens.tariff.reports.main.MainExpensesActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J13: the detailed report is priced, ordered and listed. */
public class DetailedReportTest extends AppTestBase {

    @Test
    public void detailedReportIsPricedOrderedAndListed() {
        MainActivity main = signUp("2580");
        waitUntil("the main data", () -> text(main).contains("120.5 ₽"));
        click(main.findViewById(R.id.btn_your_tariff));
        MainTariffActivity tariff = next(MainTariffActivity.class);
        waitUntil("the tariff screen", () -> text(tariff).contains("Всё просто"));
        click(tariff.findViewById(R.id.btn_open_reports));
        MainExpensesActivity expenses = next(MainExpensesActivity.class);
        waitUntil("the expenses", () -> expenses.findViewById(R.id.request_detailzation) != null);
        click(expenses.findViewById(R.id.request_detailzation));
        DetailedReportsActivity reports = next(DetailedReportsActivity.class);
        waitUntil("the order form", () -> text(reports).contains("anna.lee@example.com"));
        assertTrue(text(reports).contains("01.10.2026 - 31.10.2026"));

        EditText email = reports.findViewById(R.id.email_edit_text);
        email.setText("");
        click(reports.findViewById(R.id.order_detailed_report));
        waitUntil("the refusal", () -> reports.getFragmentManager().findFragmentByTag("dialog") != null);
        assertEquals(1, server().subscriber(MSISDN).getAsJsonArray("orderedReports").size());
        ((android.app.DialogFragment) reports.getFragmentManager().findFragmentByTag("dialog")).dismissAllowingStateLoss();

        email.setText("me@example.com");
        click(reports.findViewById(R.id.order_detailed_report));
        waitUntil("the price", () -> dialog() != null && text(dialog().getWindow().getDecorView()).contains("Стоимость детализации"));
        press(DialogAction.POSITIVE);
        SuccessOperationActivity success = next(SuccessOperationActivity.class);
        assertTrue(text(success), text(success).contains("me@example.com"));
        assertEquals(2, server().subscriber(MSISDN).getAsJsonArray("orderedReports").size());
    }
}

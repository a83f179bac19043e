package ru.vk.mobile.jobs;

import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import ru.vk.mobile.AppTestBase;
import ru.vk.mobile.R;
import ru.vk.mobile.screens.result.SuccessOperationActivity;
import ru.vk.mobile.screens.tariff.reports.detailed.DetailedReportsActivity;
import ru.vk.mobile.screens.tariff.main.MainTariffActivity;
import ru.vk.mobile.screens.tariff.reports.main.MainExpensesActivity;
import ru.vk.mobile.screens.tariff.reports.monthly.MonthlyReportsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Expenses by group, the monthly bill by e-mail, the detailed report. */
public class ReportsTest extends AppTestBase {

    private MainExpensesActivity openExpenses() {
        MainTariffActivity tariff = openTariff();
        click(tariff.findViewById(R.id.btn_open_reports));
        MainExpensesActivity expenses = next(MainExpensesActivity.class);
        waitUntil("the expenses", () -> text(expenses).contains("Звонки"));
        return expenses;
    }

    @Test
    public void expensesAreShownByGroupWithTotalsAndAGroupOpensAndCloses() {
        MainExpensesActivity expenses = openExpenses();
        String screen = text(expenses);
        assertTrue(screen, screen.contains("Отключены"));
        assertTrue(screen, screen.contains("134 ₽"));
        assertTrue(screen, screen.contains("80.5 ₽"));
        assertTrue(screen, screen.contains("Интернет"));
        assertTrue(screen, screen.contains("SMS"));

        View list = expenses.findViewById(R.id.list);
        click(group(list, "Звонки"));
        waitUntil("the calls to open", () -> text(list).contains("Исходящие по России") && text(list).contains("Междугородние"));
        click(group(list, "Звонки"));
        waitUntil("the calls to close", () -> !text(list).contains("Исходящие по России"));
        click(group(list, "Интернет"));
        waitUntil("the internet to open", () -> text(list).contains("Сверх пакета"));
        assertFalse(text(list).contains("Исходящие по России"));
        assertTrue(text(list).contains("Отключены"));
        assertEquals("40 ₽", ((android.widget.TextView) expenses.findViewById(R.id.expenses_amount)).getText().toString());
    }

    /** The row of the expense group (the header also names the open group). */
    private static View group(View list, String name) {
        for (int i = 0; i < ((android.view.ViewGroup) list).getChildCount(); i++) {
            View row = ((android.view.ViewGroup) list).getChildAt(i);
            View title = row.findViewById(R.id.expenses_group_name);
            if (title != null && name.contentEquals(((android.widget.TextView) title).getText())) return row;
        }
        throw new AssertionError("no group " + name);
    }

    @Test
    public void monthlyBillIsSwitchedOnWithAnEmailAndAFormatThenOff() {
        MainExpensesActivity expenses = openExpenses();
        click(expenses.findViewById(R.id.btn_monthly_reports));
        ShadowActivity.IntentForResult request = forResult(expenses, MonthlyReportsActivity.class);
        MonthlyReportsActivity monthly = start(request.intent);
        EditText email = monthly.findViewById(R.id.email_edit_text);
        email.setText("bills@example.com");
        click(monthly.findViewById(R.id.select_format));
        View pdf = find(dialog().getWindow().getDecorView(), "Документ PDF");
        click((View) pdf.getParent());
        click(monthly.findViewById(R.id.activate));
        waitUntil("the screen to close", monthly::isFinishing);
        JsonObject bill = server().subscriber(MSISDN).getAsJsonObject("bill");
        assertTrue(bill.get("activated").getAsBoolean());
        assertEquals("bills@example.com", bill.get("email").getAsString());
        assertEquals("PDF", bill.get("format").getAsString());

        shadowOf(expenses).receiveResult(request.intent, shadowOf(monthly).getResultCode(), null);
        waitUntil("the new state", () -> text(expenses).contains("Подключены"));
        click(expenses.findViewById(R.id.btn_monthly_reports));
        MonthlyReportsActivity again = start(forResult(expenses, MonthlyReportsActivity.class).intent);
        click(again.findViewById(R.id.activate));
        waitUntil("the screen to close", again::isFinishing);
        assertFalse(server().subscriber(MSISDN).getAsJsonObject("bill").get("activated").getAsBoolean());
    }

    @Test
    public void detailedReportIsPricedOrderedAndListed() {
        MainExpensesActivity expenses = openExpenses();
        click(expenses.findViewById(R.id.request_detailzation));
        DetailedReportsActivity reports = next(DetailedReportsActivity.class);
        waitUntil("the order form", () -> text(reports).contains("anna.lee@example.com"));
        assertTrue(text(reports).contains("01.10.2026 - 31.10.2026"));

        EditText email = reports.findViewById(R.id.email_edit_text);
        email.setText("");
        click(reports.findViewById(R.id.order_detailed_report));
        errorShown(reports);
        assertEquals(1, server().subscriber(MSISDN).getAsJsonArray("orderedReports").size());

        email.setText("me@example.com");
        click(reports.findViewById(R.id.order_detailed_report));
        waitUntil("the price", () -> dialog() != null && text(dialog().getWindow().getDecorView()).contains("Стоимость детализации"));
        press(DialogAction.POSITIVE);
        SuccessOperationActivity success = next(SuccessOperationActivity.class);
        assertTrue(text(success), text(success).contains("me@example.com"));
        assertEquals(2, server().subscriber(MSISDN).getAsJsonArray("orderedReports").size());
    }
}

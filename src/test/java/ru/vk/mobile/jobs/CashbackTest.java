package ru.vk.mobile.jobs;

import android.view.ViewGroup;

import org.junit.Test;

import ru.vk.mobile.AppTestBase;
import ru.vk.mobile.R;
import ru.vk.mobile.screens.main.MainActivity;
import ru.vk.mobile.screens.tariff.cashback.CashbackActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The cashback history opens from the main screen: its total, period and rows, or the empty text. */
public class CashbackTest extends AppTestBase {

    private CashbackActivity openCashback(MainActivity main) {
        click(main.findViewById(R.id.menu_cashback));
        return next(CashbackActivity.class);
    }

    @Test
    public void cashbackSumsTheSubscribersCashbackEntries() {
        CashbackActivity cashback = openCashback(signedIn());
        assertEquals("42.5 ₽\n", text(cashback.findViewById(R.id.total_cashback)));
        assertTrue(text(cashback.findViewById(R.id.total_cashback_title)).startsWith("С 01.12.2026 по "));
        ViewGroup rows = cashback.findViewById(R.id.cashback_items_container);
        assertEquals(2, rows.getChildCount());
        assertEquals("+12.5 ₽\n01.12.2026 06:00:00\n", text(rows.getChildAt(0)));
        assertEquals("+30 ₽\n15.11.2026 10:00:00\n", text(rows.getChildAt(1)));
        assertFalse(cashback.findViewById(R.id.cashback_empty_view).isShown());
    }

    @Test
    public void cashbackWithoutEntriesShowsTheEmptyText() {
        CashbackActivity cashback = openCashback(signedIn("9007654321"));
        assertTrue(text(cashback).contains("Начислений кешбэка пока нет"));
        assertEquals("0 ₽\n", text(cashback.findViewById(R.id.total_cashback)));
        assertFalse(cashback.findViewById(R.id.cashback_items_container).isShown());
    }
}

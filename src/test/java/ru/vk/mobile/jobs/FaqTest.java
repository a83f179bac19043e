package ru.vk.mobile.jobs;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import ru.vk.mobile.AppTestBase;
import ru.vk.mobile.R;
import ru.vk.mobile.models.faq.FaqUpdateService;
import ru.vk.mobile.screens.faq.details.FaqQuestionDetailsActivity;
import ru.vk.mobile.screens.faq.main.FaqMainActivity;
import ru.vk.mobile.screens.faq.search.SearchFaqActivity;
import ru.vk.mobile.screens.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The FAQ is synced in the background, browsed, searched, and leads to support. */
public class FaqTest extends AppTestBase {

    /** Runs the service the app asked the system to start. */
    private void runSync() {
        Intent sync = shadowOf(app()).getNextStartedService();
        assertEquals(FaqUpdateService.class.getName(), sync.getComponent().getClassName());
        Robolectric.buildIntentService(FaqUpdateService.class, sync).create().handleIntent();
    }

    @Test
    public void faqIsSyncedBrowsedAndSearched() {
        MainActivity main = signedIn();
        runSync();
        click(main.findViewById(R.id.menu_faq));
        FaqMainActivity faq = next(FaqMainActivity.class);
        waitUntil("the topics", () -> text(faq).contains("Баланс и платежи") && text(faq).contains("Интернет"));
        // a second sync replaces the store rather than adding to it
        Robolectric.buildIntentService(FaqUpdateService.class).create().handleIntent();
        assertEquals(1, text(faq).split("Как сменить тариф\\?", -1).length - 1);

        View question = find(faq.getWindow().getDecorView(), "Как сменить тариф?");
        tap(question);
        FaqQuestionDetailsActivity details = next(FaqQuestionDetailsActivity.class);
        waitUntil("the answer", () -> text(details).contains("Откройте Ваш тариф и нажмите Сменить тариф."));
        click(details.findViewById(R.id.btn_no));
        android.widget.TextView help = details.findViewById(R.id.help_result_title);
        assertEquals(1, ((android.text.Spanned) help.getText()).getSpans(0, help.length(), android.text.style.URLSpan.class).length);

        faq.startActivity(new Intent(faq, SearchFaqActivity.class));
        SearchFaqActivity search = next(SearchFaqActivity.class);
        search.onQueryTextChange("интернет");
        waitUntil("the results", () -> text(search).contains("Как настроить интернет?"));
        String results = text(search);
        assertTrue(results, results.contains("Почему медленный интернет?"));
        assertTrue(results, !results.contains("Как пополнить баланс?"));
        tap(find(search.getWindow().getDecorView(), "Почему медленный интернет?"));
        assertNotNull(next(FaqQuestionDetailsActivity.class));
        click(search.findViewById(R.id.support));
        assertEquals(Intent.ACTION_VIEW, shadowOf(app()).getNextStartedActivity().getAction());
    }
}

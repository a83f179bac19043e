package ru.vk.mobile.jobs;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import java.math.BigDecimal;
import java.util.Date;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import ru.dalnono.mlknetwork.ApiClient;
import ru.dalnono.mlknetwork.api.auth.AuthorizationNetworkService;
import ru.dalnono.mlknetwork.api.banners.BannerNetworkService;
import ru.dalnono.mlknetwork.api.bonus.BonusNetworkService;
import ru.dalnono.mlknetwork.api.bonus.body.ActivateBonusRequestBody;
import ru.dalnono.mlknetwork.api.bonus.body.PostBonusStatusRequestBody;
import ru.dalnono.mlknetwork.api.bonus.entity.BonusStatus;
import ru.dalnono.mlknetwork.api.family.FamilyNetworkService;
import ru.dalnono.mlknetwork.api.family.body.FamilyRequestBody;
import ru.dalnono.mlknetwork.api.faq.FaqNetworkService;
import ru.dalnono.mlknetwork.api.feedback.FeedbackNetworkService;
import ru.dalnono.mlknetwork.api.feedback.body.FeedbackRequestBody;
import ru.dalnono.mlknetwork.api.feedback.response.InquiriesResponse;
import ru.dalnono.mlknetwork.api.forwarding.ForwardingNetworkService;
import ru.dalnono.mlknetwork.api.forwarding.body.ResetForwardRequestBody;
import ru.dalnono.mlknetwork.api.forwarding.body.SetupForwardRequestBody;
import ru.dalnono.mlknetwork.api.locknumber.LockNumberNetworkService;
import ru.dalnono.mlknetwork.api.locknumber.body.LockNumberRequestBody;
import ru.dalnono.mlknetwork.api.options.OptionsNetworkService;
import ru.dalnono.mlknetwork.api.payment.PaymentNetworkService;
import ru.dalnono.mlknetwork.api.payment.body.PayByScratchCardRequestForm;
import ru.dalnono.mlknetwork.api.reports.ReportsNetworkService;
import ru.dalnono.mlknetwork.api.reports.body.SingleMonthReportRequestBody;
import ru.dalnono.mlknetwork.api.settings.SettingsNetworkService;
import ru.dalnono.mlknetwork.api.shop.ShopNetworkService;
import ru.dalnono.mlknetwork.api.unipay.body.ModifyCardsLimitsRequestBody;
import ru.dalnono.mlknetwork.api.unipay.entity.BankCard;
import ru.dalnono.mlknetwork.api.widget.WidgetNetworkService;
import ru.dalnono.mlknetwork.errors.exception.ClientException;
import ru.vk.mobile.AppTestBase;
import ru.vk.mobile.models.unipay.UnipayModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The network library's calls that no screen uses, created with ApiClient.create as the
 * app does, against the stand-in server with a signed-in session.
 */
public class ServicesTest extends AppTestBase {

    @Before
    public void signIn() throws Throwable {
        AuthorizationNetworkService auth = ApiClient.create(AuthorizationNetworkService.class);
        ApiClient.execute(auth.generatePassword());
        ApiClient.execute(auth.login(MSISDN, server().lastSms(MSISDN).substring(0, 6)));
    }

    private static <T> T create(Class<T> service) {
        return ApiClient.create(service);
    }

    private static void simple(retrofit2.Call<ResponseBody> call) throws Throwable {
        ResponseBody body = ApiClient.executeSimple(call);
        if (body != null) body.close();
    }

    private JsonObject state() {
        return server().subscriber(MSISDN);
    }

    @Test
    public void numberIsLockedAndUnlockedAndCallsForwarded() throws Throwable {
        LockNumberNetworkService lock = create(LockNumberNetworkService.class);
        assertFalse(ApiClient.execute(lock.getStatus()).getStatus().isVoluntaryLock());
        Date from = new Date(System.currentTimeMillis() + 86400000L);
        simple(lock.lock(false, LockNumberRequestBody.lock(from, new Date(from.getTime() + 7 * 86400000L))));
        assertTrue(ApiClient.execute(lock.getStatus()).getStatus().isVoluntaryLock());
        assertTrue(ApiClient.execute(lock.getStatus()).getLockOrderEndDate().after(from));
        simple(lock.unlock(false, LockNumberRequestBody.unlock(new Date())));
        assertFalse(ApiClient.execute(lock.getStatus()).getStatus().isVoluntaryLock());

        ForwardingNetworkService forwarding = create(ForwardingNetworkService.class);
        simple(forwarding.setupForwarding(SetupForwardRequestBody.unconditional("9007654321")));
        simple(forwarding.setupForwarding(SetupForwardRequestBody.withConditions().busy("9001112233").build()));
        assertEquals("9007654321", ApiClient.execute(forwarding.getForwarding()).getFaqList().get(0).getMsisdn());
        assertTrue(ApiClient.execute(forwarding.getForwarding()).getFaqList().get(0).isEnable());
        simple(forwarding.resetForwarding(ResetForwardRequestBody.unconditional()));
        assertFalse(ApiClient.execute(forwarding.getForwarding()).getFaqList().get(0).isEnable());
        assertTrue(ApiClient.execute(forwarding.getForwarding()).getFaqList().get(1).isEnable());
        simple(forwarding.resetForwarding(ResetForwardRequestBody.withCondition()));
        assertFalse(ApiClient.execute(forwarding.getForwarding()).getFaqList().get(1).isEnable());
    }

    @Test
    public void familyGroupIsCreatedFilledAndDeleted() throws Throwable {
        FamilyNetworkService family = create(FamilyNetworkService.class);
        assertFalse(ApiClient.execute(family.getFamilyInfo()).isEnabled());
        ApiClient.execute(family.createFamily());
        simple(family.inviteUser(FamilyRequestBody.inviteUser("9007654321")));
        assertEquals("9007654321", ApiClient.execute(family.getFamilyMembers()).getMembersList().get(0).getMsisdn());
        assertEquals(4, ApiClient.execute(family.getFamilyMembers()).getMembersAvailable());
        assertEquals(1, ApiClient.execute(family.getFamilyRemainders()).getRemaindersList().size());
        try {
            simple(family.inviteUser(FamilyRequestBody.inviteUser("9000000000")));
            fail("an unknown number joined");
        } catch (ClientException e) {
            assertEquals("f03 : Номер не обслуживается", e.toString());
        }
        simple(family.deleteUser(FamilyRequestBody.deleteUser("9007654321")));
        simple(family.sendInvitationResult(FamilyRequestBody.answerForInvitation(true)));
        simple(family.deleteFamily());
        assertFalse(ApiClient.execute(family.getFamilyInfo()).isEnabled());
    }

    @Test
    public void bonusRewardsAreActivatedAgainstTheBonusBalance() throws Throwable {
        BonusNetworkService bonus = create(BonusNetworkService.class);
        assertEquals(0, new BigDecimal("350").compareTo(ApiClient.execute(bonus.getBonusStatus()).getBonusBalance()));
        assertEquals(2, ApiClient.execute(bonus.getBonusRewards(BonusNetworkService.TYPE_ALL)).getBonusList().get(0).getRewardBonusList().size());
        assertEquals(1, ApiClient.execute(bonus.getBonusRewards(BonusNetworkService.TYPE_MAIN)).getBonusList().get(0).getRewardBonusList().size());
        assertEquals(0, new BigDecimal("250").compareTo(ApiClient.execute(bonus.activateBonusSelf(ActivateBonusRequestBody.self("r1"))).getBalance()));
        try {
            ApiClient.execute(bonus.activateBonusAnother(ActivateBonusRequestBody.another("9007654321", "r2")));
            fail("activated without bonuses");
        } catch (ClientException e) {
            assertEquals("b02 : Недостаточно бонусов", e.toString());
        }
        assertEquals(1, ApiClient.execute(bonus.getBonusHistory(0, 10)).getBonusList().size());
        ApiClient.execute(bonus.postBonusStatus(PostBonusStatusRequestBody.create(PostBonusStatusRequestBody.Status.SUSPEND)));
        assertEquals(BonusStatus.Status.SUSPENDED, ApiClient.execute(bonus.getBonusStatus()).getStatus());
        ApiClient.execute(bonus.postBonusStatus(PostBonusStatusRequestBody.create(PostBonusStatusRequestBody.Status.RESUME)));
        assertEquals(BonusStatus.Status.CONNECTED, ApiClient.execute(bonus.getBonusStatus()).getStatus());
    }

    @Test
    public void feedbackIsSentAndShopsAreFound() throws Throwable {
        FeedbackNetworkService feedback = create(FeedbackNetworkService.class);
        assertEquals(2, ApiClient.execute(feedback.getTopics()).getTopicsList().size());
        simple(feedback.sendFeedback(FeedbackRequestBody.sendFeedback("Пропадает связь", "2")));
        assertEquals("Качество связи", ApiClient.execute(feedback.getInquiries()).getInquiriesList().get(0).getTopic());
        simple(feedback.sendFeedback(FeedbackRequestBody.sendFeedback("Списали дважды", "1")));
        InquiriesResponse inquiries = ApiClient.execute(feedback.getInquiries());
        assertEquals("Баланс", inquiries.getOrderedResult().get(0).getTopic());
        assertEquals("Баланс", inquiries.getOrderedResult().get(0).getTopic());

        ShopNetworkService shops = create(ShopNetworkService.class);
        assertEquals("Салон на Арбате", ApiClient.execute(shops.getNearestsShopsByPoint(55.75f, 37.59f, 0, 1)).getShopList().get(0).getName());
        assertEquals(1, ApiClient.execute(shops.getNearestsShopsBySquare(55.7f, 55.8f, 37.6f, 37.7f)).getShopList().size());
        assertEquals("10:00-22:00", ApiClient.execute(shops.getShopDetailedInfo("2")).getWorkTime());
    }

    @Test
    public void widgetScratchCardAndProfileExtrasWork() throws Throwable {
        ResponseBody widget = ApiClient.executeSimple(create(WidgetNetworkService.class).requestWidgetInfo("wk-9001234567"));
        assertTrue(widget.string().contains("\"tariff\":\"Всё просто\""));

        simple(create(PaymentNetworkService.class).payByScratchCard(false, PayByScratchCardRequestForm.pay(MSISDN, "1111222233334444")));
        assertEquals(0, new BigDecimal("420.5").compareTo(state().get("balance").getAsBigDecimal()));

        SettingsNetworkService settings = create(SettingsNetworkService.class);
        assertTrue(ApiClient.executeSimple(settings.getUserAvatar(32)).bytes().length > 0);
        assertEquals("Вход", ApiClient.execute(settings.getUserHistory()).getHistoryRecordList().get(0).getEventTypeName());
        simple(settings.setUseAutoLogin(true));
        simple(settings.setUseSmsNotifications(false));
        assertTrue(state().getAsJsonObject("profile").get("autologin").getAsBoolean());
        assertFalse(state().getAsJsonObject("profile").get("notifications").getAsBoolean());
        try {
            simple(settings.changeUserPassword(false, "wrong1", "secret7"));
            fail("password changed with a wrong one");
        } catch (ClientException e) {
            assertEquals("a203 : Неверный текущий пароль", e.toString());
        }

        AuthorizationNetworkService auth = create(AuthorizationNetworkService.class);
        assertEquals("Вход без пароля с этого телефона", ApiClient.execute(auth.getAutoLoginNotification()).getMessage());
        simple(auth.postAutoLoginNotification());
        assertEquals("true", state().getAsJsonObject("autologinNotice").get("autologinShown").getAsString());
    }

    @Test
    public void reportsOptionsAndDefaultFaqAreServed() throws Throwable {
        ReportsNetworkService reports = create(ReportsNetworkService.class);
        assertEquals(1, ApiClient.execute(reports.getMonthlyExpensesReport()).getExpenseList().size());
        simple(reports.requestSingleMonthReport(SingleMonthReportRequestBody.create().email("me@example.com").docType("PDF").reportDate(new Date())));
        assertEquals("me@example.com", state().getAsJsonArray("monthReports").get(0).getAsJsonObject().get("email").getAsString());

        OptionsNetworkService options = create(OptionsNetworkService.class);
        assertEquals(3, ApiClient.execute(options.getOptionsGroupsForCategory("internet")).getOptionsGroupList().get(0).getOptions().size());
        assertTrue(ApiClient.execute(options.getOptionsDiscountVolume()).getInfo().startsWith("Скидка"));

        FaqNetworkService faq = create(FaqNetworkService.class);
        assertEquals(3, ApiClient.execute(faq.getDefaultFaqCategories()).getCategoriesList().size());
        assertEquals(2, ApiClient.execute(faq.getDefaultFaqListForCategory("3")).getFaqList().size());
    }

    @Test
    public void cardsAreMadeDefaultLimitedAndDeleted() throws Throwable {
        UnipayModel unipay = new UnipayModel(null, app());
        BankCard card = unipay.getCards().get(0);
        try {
            unipay.setCardDefault(card, "0000");
            fail("a wrong pay-PIN was taken");
        } catch (ClientException e) {
            assertEquals("c04 : Неверный PAY-PIN", e.toString());
        }
        unipay.setCardDefault(card, "1234");
        unipay.editCardLimits(ModifyCardsLimitsRequestBody.create(card.getCardId())
                .withLimits(new BigDecimal("1000"), new BigDecimal("2000"), new BigDecimal("5000"), new BigDecimal("9000"))
                .withPayPIN("1234"));
        assertEquals(0, new BigDecimal("2000").compareTo(state().getAsJsonArray("cards").get(0).getAsJsonObject().get("dayLimit").getAsBigDecimal()));
        assertEquals("Y", state().getAsJsonArray("cards").get(0).getAsJsonObject().get("isDefault").getAsString());
        unipay.deleteCard(card.getCardId());
        assertEquals(1, state().getAsJsonArray("cards").size());
    }

    @Test
    public void bannersFromTheirOwnHostAreRoutedToTheStandIn() throws Throwable {
        final HttpUrl standIn = HttpUrl.parse(server().baseUrl());
        ApiClient.with(app()).addInterceptor(chain -> {
            okhttp3.Request request = chain.request();
            if ("banners.example".equals(request.url().host())) {
                request = request.newBuilder().url(request.url().newBuilder()
                        .host(standIn.host()).port(standIn.port()).build()).build();
            }
            return chain.proceed(request);
        }).build();
        assertEquals("b1", ApiClient.execute(create(BannerNetworkService.class).getBanners()).getBannersList().get(0).getId());
    }
}

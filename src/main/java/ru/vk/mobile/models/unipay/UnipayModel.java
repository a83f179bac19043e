package ru.vk.mobile.models.unipay;

import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import ru.vk.mobile.VKMApp;
import ru.vk.mobile.common.model.AbstractModel;
import ru.vk.mobile.models.unipay.entity.AutoPaymentsComplicatedResponse;
import ru.dalnono.mlknetwork.api.OkResponse;
import ru.dalnono.mlknetwork.api.unipay.UnipayNetworkService;
import ru.dalnono.mlknetwork.api.unipay.body.AutoPaymentRequestBody;
import ru.dalnono.mlknetwork.api.unipay.body.DeleteCardRequestBody;
import ru.dalnono.mlknetwork.api.unipay.body.EditCardRequestBody;
import ru.dalnono.mlknetwork.api.unipay.body.ModifyCardsLimitsRequestBody;
import ru.dalnono.mlknetwork.api.unipay.entity.BankCard;
import ru.dalnono.mlknetwork.api.unipay.entity.properties.BankCardStatus;
import ru.dalnono.mlknetwork.api.unipay.response.AutoPaymentsResponse;
import ru.dalnono.mlknetwork.api.unipay.response.CardsResponse;
import ru.dalnono.mlknetwork.api.unipay.response.CheckCardRegistrationFinishResponse;
import ru.dalnono.mlknetwork.api.unipay.response.UnipayErrorTextResponse;
import ru.dalnono.mlknetwork.api.unipay.response.WebUrlResponse;

import unnamed.ListUtils;

public class UnipayModel extends AbstractModel {

    private UnipayNetworkService mService;

    public UnipayModel(
            BoxStore store,
            VKMApp app) {
        super(store, app);
    }

    /**
     * The service is created on first use and cached, so every later call reuses the same
     * instance.
     */
    private UnipayNetworkService getService() {
        if (mService == null) {
            mService = create(UnipayNetworkService.class);
        }
        return mService;
    }

    /**
     * Each call sends a new cards request; nothing is cached between calls.
     */
    public CardsResponse loadCardsInfo() throws Throwable {
        return execute(getService().getCards());
    }

    /**
     * метод возвращает все карты
     * @return список карт
     * @throws Throwable неудачная загрузка или ошибка парсинга
     */
    public List<BankCard> getCards() throws Throwable {
        return execute(getService().getCards()).getCardList();
    }

    /**
     * Only the cards the response reports as alive are returned, and the network is queried again
     * on every call.
     */
    public List<BankCard> getAliveBankCards() throws Throwable {
        return execute(getService().getCards()).getAliveCards();
    }

    /**
     * метод возвращает живые карты, сгруппированные по статусу
     * @return карты, сгруппированные по статусу
     * @throws Throwable неудачая загрузка или ошибка парсинга
     */
    public Map<BankCardStatus, List<BankCard>> getGroupedByStatusCards() throws Throwable {
        Map<BankCardStatus, List<BankCard>> result;
        List<BankCard> bankCards = execute(getService().getCards()).getAliveCards();
        // An empty list yields the immutable Collections.emptyMap(), so callers must not put into
        // the result.
        if (ListUtils.isEmpty(bankCards)) {
            result = Collections.emptyMap();
        } else {
            // A TreeMap keeps the groups ordered by the natural order of BankCardStatus; within a
            // group, cards keep the order of the response.
            result = new TreeMap<>();
            for (BankCard bankCard : bankCards) {
                if (!result.containsKey(bankCard.getCardStatus())) {
                    result.put(bankCard.getCardStatus(), new ArrayList<>());
                }
                result.get(bankCard.getCardStatus()).add(bankCard);
            }
        }
        return result;
    }

    /**
     * метод для установки карты в качестве карты по умолчанию
     * @param card карта, которую возжелали сделать по умолчанию
     * @return OkResponse если все успешно, вызывает исключение если неудачно
     * @throws Throwable неудачная загрузка или ошибка парсинга
     */
    public OkResponse setCardDefault(BankCard card, String pin5) throws Throwable {
        // The name and colour are sent back unchanged from the card, so only the default flag
        // changes; pin5 is passed through as is, in the body.
        return execute(getService().setCardDefault(
                EditCardRequestBody.editCard(card.getCardId())
                        .newName(card.getName())
                        .colorCode(card.getColor())
                        .withPayPin(pin5),
                true
        ));
    }

    /**
     * метод для редактирования лимитов карты пользователя
     * @param body тело запроса с новыми лимитами
     * @return OkResponse если все успешно, вызывает исключение если неудачно
     * @throws Throwable неудачная загрузка или ошибка парсинга
     */
    public OkResponse editCardLimits(ModifyCardsLimitsRequestBody body) throws Throwable {
        return execute(getService().editCardLimits(body));
    }

    public OkResponse deleteCard(String id) throws Throwable {
        return execute(getService().deleteCard(DeleteCardRequestBody.deleteCard(id)));
    }

    public WebUrlResponse createCard() throws Throwable {
        return execute(getService().createCard());
    }

    /**
     * метод для проверки наличия незавершенной регистрации карты
     * @return CheckCardRegistrationFinishResponse либо выбрасывает исключение
     * @throws Throwable неудачная загрузка или ошибка парсинга
     */
    public CheckCardRegistrationFinishResponse checkHasCardsOnRegistration() throws Throwable {
        return execute(getService().checkCardRegistrationFinish());
    }

    /**
     * Метод необходим для завершения добавления новой карты
     * @param amountInteger целая часть суммы
     * @param amountFraction дробная часть суммы
     * @return OkResponse
     * @throws Throwable неудачная загрузка или ошибка парсинга
     */
    public OkResponse completeCardRegistration(String amountInteger, String amountFraction) throws Throwable {
        return execute(getService().completeCardRegistration(buildAmountRequestParam(amountInteger, amountFraction)));
    }

    public OkResponse cancelCardRegistration() throws Throwable {
        return execute(getService().cancelCardRegistration());
    }

    public String getUnipayErrorText(String errorCode) throws Throwable {
        // The code becomes a lookup key, e.g. "E12" gives "unipay.error.E12"; a null code gives
        // "unipay.error.null".
        return execute(getService().getUnipayErrorText(String.format("unipay.error.%s", errorCode))).getErrorText();
    }

    public void removeTempPassword() throws Throwable {
        executeSimple(getService().removeTempPass());
    }

    public WebUrlResponse recoverPayPin() throws Throwable {
        return execute(getService().recoverPayPin());
    }

    public AutoPaymentsResponse getAutoPayments() throws Throwable {
        return execute(getService().getAutoPayments());
    }

    public AutoPaymentsComplicatedResponse getComplicatedAutoPaymentsInfo() throws Throwable {
        // This makes two requests, cards first and then autopayments; if either fails, the
        // exception propagates and nothing is built.
        return new AutoPaymentsComplicatedResponse(getAliveBankCards(), getAutoPayments());
    }

    public OkResponse deleteAutoPayment(AutoPaymentRequestBody requestBody) throws Throwable {
        return execute(getService().deleteAutoPayment(requestBody));
    }

    public OkResponse createAutoPayment(AutoPaymentRequestBody requestBody) throws Throwable {
        // Creation goes through the modify endpoint with the same body type as deletion.
        return execute(getService().modifyAutoPayment(requestBody));
    }

    // сумма в копейках; округление защищает от погрешности double (0.29 * 100 = 28.999...)
    private String buildAmountRequestParam(String amountInteger, String amountFraction) {
        // The fraction is read as decimal digits: "12" and "5" give 12.5, so 1250, while "12" and
        // "05" give 1205. Non-numeric parts throw NumberFormatException. Sums above 21474836.47 do
        // not fit in an int after the cast from long.
        return Integer.toString((int) Math.round(Double.parseDouble(String.format("%s.%s", amountInteger, amountFraction)) * 100));
    }
}

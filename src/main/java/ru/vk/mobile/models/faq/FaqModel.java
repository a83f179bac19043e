/*
 * Caches the FAQ in two ObjectBox boxes, one for topics and one for questions, and rebuilds a
 * topic-with-questions view from them. updateFaq fetches both lists from the network and replaces
 * each box's contents wholesale. Questions are linked to topics by matching a question's category
 * against a topic id. Readers use getFaq, findFaqTopic or findAllFaqQuestions, and hasLoadedFaq
 * reports whether both boxes hold data.
 */
package ru.vk.mobile.models.faq;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.List;

import ru.vk.mobile.VKMApp;
import ru.vk.mobile.common.model.AbstractModel;
import ru.vk.mobile.models.faq.entity.FaqQuestion;
import ru.vk.mobile.models.faq.entity.FaqQuestion_;
import ru.vk.mobile.models.faq.entity.FaqTopic;
import ru.vk.mobile.models.faq.entity.FaqTopic_;
import ru.dalnono.mlknetwork.api.faq.FaqNetworkService;
import ru.dalnono.mlknetwork.api.faq.entity.Faq;
import ru.dalnono.mlknetwork.api.faq.entity.FaqCategory;
import ru.dalnono.mlknetwork.api.faq.response.FaqCategoryResponse;
import ru.dalnono.mlknetwork.api.faq.response.FaqResponse;

import unnamed.ListUtils;

public class FaqModel extends AbstractModel{
    private FaqNetworkService mService;

    /**
     * Both boxes come from store() at field initialization, which Java runs after the super
     * constructor has returned.
     */
    private Box<FaqQuestion> mQuestionBox = store().boxFor(FaqQuestion.class);
    private Box<FaqTopic> mTopicBox = store().boxFor(FaqTopic.class);

    public FaqModel(BoxStore outerBoxStore, VKMApp outerApp) {
        super(outerBoxStore, outerApp);
    }

    private FaqNetworkService getService() {
        if (mService == null)
            mService = create(FaqNetworkService.class);
        return mService;
    }

    public void updateFaq() throws Throwable {
        // Both requests finish before anything is written, so if either throws, the cached FAQ
        // stays untouched.
        List<FaqCategory> categories = getFaqCategoriesList();
        List<Faq> faqList = getFaqList();

        // Topics are saved before questions; saveLoadedFaqQuestions clears old questions
        // whenever any are cached.
        saveLoadedFaqTopics(categories);
        saveLoadedFaqQuestions(faqList);
    }

    /**
     * Возвращает FAQ, объединяя все топики и вопросы
     * @return FAQ
     */
    public List<FaqTopic> getFaq() {
        // Topics are loaded without their questions; each one gets its list attached in the loop.
        List<FaqTopic> topics = findAllFaqTopics();
        List<FaqTopic> faq = new ArrayList<>();

        for (FaqTopic topic : topics) {
            List<FaqQuestion> questions = findFaqQuestion(topic.getId());

            // Topics with no questions are left out: topic A with two questions and topic B with
            // none yield a list holding only A.
            if (!ListUtils.isEmpty(questions)) {
                // Questions within a topic, and at the end the topics themselves, are ordered by
                // ListUtils.sort.
                ListUtils.sort(questions);
                topic.setFaqQuestionsList(questions);
                faq.add(topic);
            }
        }

        ListUtils.sort(faq);

        return faq;
    }

    private List<FaqCategory> getFaqCategoriesList() throws Throwable {
        FaqCategoryResponse response = execute(getService().getFaqCategories());

        return response.getCategoriesList();
    }

    private List<Faq> getFaqList() throws Throwable {
        FaqResponse response = execute(getService().getFaqList());

        return response.getFaqList();
    }

    /**
     * Возвращает true, если есть наборы вопросов и топиков в локальной базе данных
     * @return true, если топики и вопросы найдены, иначе false
     */
    public boolean hasLoadedFaq() {
        return hasLoadedFaqTopics() && hasLoadedFaqQuestions();
    }

    private List<FaqTopic> findAllFaqTopics() {
        return mTopicBox.getAll();
    }

    public FaqTopic findFaqTopic(String topicId) {
        // Null when no topic has this id; otherwise its questions are attached unsorted, unlike in
        // getFaq, and a topic with no questions is still returned.
        FaqTopic topic = mTopicBox.query().equal(FaqTopic_.id, topicId).build().findFirst();

        if (topic != null)
            topic.setFaqQuestionsList(findFaqQuestion(topicId));

        return topic;
    }

    private List<FaqQuestion> findFaqQuestion(String topicId) {
        return mQuestionBox.query().equal(FaqQuestion_.category, topicId).build().find();
    }

    /**
     * Все вопросы, игнорируя топики
     * @return все вопросы
     */
    public List<FaqQuestion> findAllFaqQuestions() {
        return mQuestionBox.getAll();
    }

    private boolean hasLoadedFaqTopics() {
        // Counts through a query without conditions, so any stored topic counts.
        return mTopicBox.query().build().count() > 0;
    }

    private boolean hasLoadedFaqQuestions() {
        return mQuestionBox.query().build().count() > 0;
    }

    private void saveLoadedFaqTopics(List<FaqCategory> categories) {
        // Replaces the whole set: old topics are removed first, so an empty server list leaves the
        // box empty.
        if (hasLoadedFaqTopics())
            clearFaqTopics();

        List<FaqTopic> topics = new ArrayList<>();

        for (FaqCategory category : categories)
            topics.add(FaqTopic.from(category));

        mTopicBox.put(topics);
    }

    private void saveLoadedFaqQuestions(List<Faq> faqs) {
        // Follows the same replace-all rule as topics; each Faq is converted with
        // FaqQuestion.from.
        if (hasLoadedFaqQuestions())
            clearFaqQuestions();

        List<FaqQuestion> faqQuestions = new ArrayList<>();

        for (Faq faq : faqs)
            faqQuestions.add(FaqQuestion.from(faq));

        mQuestionBox.put(faqQuestions);
    }

    private void clearFaqTopics() {
        mTopicBox.removeAll();
    }

    private void clearFaqQuestions() {
        mQuestionBox.removeAll();
    }
}

package ru.vk.mobile.models.faq.entity;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

import ru.vk.mobile.models.tariff.entity.UserTariff_;

/**
 * Builds the store model for FaqQuestion, FaqTopic and UserTariff, which comes from the tariff
 * package.
 */
public class MyObjectBox {
    /**
     * Each entity described in getModel is registered here through its _ instance. The ids in
     * those classes must agree with getModel.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(FaqQuestion_.__INSTANCE);
        builder.entity(FaqTopic_.__INSTANCE);
        builder.entity(UserTariff_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Same pair as the FaqTopic entity below.
        modelBuilder.a(3, 4112317209955388922L);
        modelBuilder.b(0, 0);
        // Same pair as the faqQuestionsList relation below.
        modelBuilder.c(1, 3565831170155159220L);


        ModelBuilder.EntityBuilder faqQuestionEntityBuilder = modelBuilder.entity("FaqQuestion");
        // The first pair matches FaqQuestion_.__ENTITY_ID. The second pair repeats the one given
        // to the last property, category. FaqTopic and UserTariff follow the same pattern.
        faqQuestionEntityBuilder.a(2, 4683981449055362835L).b(6, 2863019088285213131L);
        faqQuestionEntityBuilder.a(1);
        // The name and the first number of each property match the Property declarations in
        // FaqQuestion_. Renaming or renumbering only one side breaks that match.
        faqQuestionEntityBuilder.property("primaryKey", 6).a(1, 1094919062787146767L).a(5);
        faqQuestionEntityBuilder.property("number", 9).a(2, 4059223963942311150L);
        faqQuestionEntityBuilder.property("operKey", 9).a(3, 7944198496656069538L);
        faqQuestionEntityBuilder.property("question", 9).a(4, 4018229307927011627L);
        faqQuestionEntityBuilder.property("answer", 9).a(5, 7721154007089838066L);
        faqQuestionEntityBuilder.property("category", 9).a(6, 2863019088285213131L);
        faqQuestionEntityBuilder.entityDone();

        ModelBuilder.EntityBuilder faqTopicEntityBuilder = modelBuilder.entity("FaqTopic");
        faqTopicEntityBuilder.a(3, 4112317209955388922L).b(5, 674161208757268455L);
        faqTopicEntityBuilder.a(1);
        faqTopicEntityBuilder.property("primaryKey", 6).a(1, 6188253003522408045L).a(5);
        faqTopicEntityBuilder.property("id", 9).a(2, 5137470967526306720L);
        faqTopicEntityBuilder.property("order", 5).a(3, 5754020069184587491L).a(2);
        faqTopicEntityBuilder.property("name", 9).a(4, 9190566789017972077L);
        faqTopicEntityBuilder.property("operKey", 9).a(5, 674161208757268455L);
        // The 1 matches the last argument of FaqTopic_.faqQuestionsList. The 2 and the long that
        // follows repeat the FaqQuestion entity pair. The first long repeats the pair given to
        // modelBuilder.c.
        faqTopicEntityBuilder.relation("faqQuestionsList", 1, 3565831170155159220L, 2, 4683981449055362835L);
        faqTopicEntityBuilder.entityDone();

        ModelBuilder.EntityBuilder userTariffEntityBuilder = modelBuilder.entity("UserTariff");
        userTariffEntityBuilder.a(1, 6447336039960307875L).b(4, 5083623652007189210L);
        userTariffEntityBuilder.a(1);
        userTariffEntityBuilder.property("id", 6).a(1, 378271281780736759L).a(5);
        userTariffEntityBuilder.property("tariffId", 9).a(2, 1953435972366308501L);
        userTariffEntityBuilder.property("name", 9).a(3, 5814306192558053373L);
        userTariffEntityBuilder.property("monthCharge", 8).a(4, 5083623652007189210L).a(4);
        userTariffEntityBuilder.entityDone();

        return modelBuilder.build();
    }
}

/*
 * Sets up the ObjectBox store for three entities. getModel encodes each entity, its properties and
 * the one relation as ids paired with fixed uids, and builder registers the matching EntityInfo
 * instances. The ids in getModel must agree with those in FaqQuestion_, FaqTopic_ and UserTariff_,
 * since the cursors write properties by those ids.
 */
package ru.vk.mobile.models.faq.entity;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

import ru.vk.mobile.models.tariff.entity.UserTariff_;

public class MyObjectBox {
    /**
     * Registers each EntityInfo with the store builder and returns it, so the caller can finish
     * configuring and build the store.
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
        // Each last*Id pair repeats the highest id in use and its uid: entity 3 is FaqTopic,
        // relation 1 is faqQuestionsList, and no index is declared, so that pair is 0 and 0.
        modelBuilder.lastEntityId(3, 4112317209955388922L);
        modelBuilder.lastIndexId(0, 0);
        modelBuilder.lastRelationId(1, 3565831170155159220L);


        ModelBuilder.EntityBuilder faqQuestionEntityBuilder = modelBuilder.entity("FaqQuestion");
        // lastPropertyId repeats the id and uid of category, the highest property id declared
        // below.
        faqQuestionEntityBuilder.id(2, 4683981449055362835L).lastPropertyId(6, 2863019088285213131L);
        faqQuestionEntityBuilder.flags(1);
        faqQuestionEntityBuilder.property("primaryKey", 6).id(1, 1094919062787146767L).flags(5);
        faqQuestionEntityBuilder.property("number", 9).id(2, 4059223963942311150L);
        faqQuestionEntityBuilder.property("operKey", 9).id(3, 7944198496656069538L);
        faqQuestionEntityBuilder.property("question", 9).id(4, 4018229307927011627L);
        faqQuestionEntityBuilder.property("answer", 9).id(5, 7721154007089838066L);
        faqQuestionEntityBuilder.property("category", 9).id(6, 2863019088285213131L);
        // entityDone closes this entity before the next modelBuilder.entity call opens another.
        faqQuestionEntityBuilder.entityDone();

        ModelBuilder.EntityBuilder faqTopicEntityBuilder = modelBuilder.entity("FaqTopic");
        faqTopicEntityBuilder.id(3, 4112317209955388922L).lastPropertyId(5, 674161208757268455L);
        faqTopicEntityBuilder.flags(1);
        faqTopicEntityBuilder.property("primaryKey", 6).id(1, 6188253003522408045L).flags(5);
        faqTopicEntityBuilder.property("id", 9).id(2, 5137470967526306720L);
        faqTopicEntityBuilder.property("order", 5).id(3, 5754020069184587491L).flags(2);
        faqTopicEntityBuilder.property("name", 9).id(4, 9190566789017972077L);
        faqTopicEntityBuilder.property("operKey", 9).id(5, 674161208757268455L);
        // Target id 2 and its uid are the same pair given to FaqQuestion above, which ties the
        // link to that entity; relation id 1 and its uid match lastRelationId.
        faqTopicEntityBuilder.relation("faqQuestionsList", 1, 3565831170155159220L, 2, 4683981449055362835L);
        faqTopicEntityBuilder.entityDone();

        ModelBuilder.EntityBuilder userTariffEntityBuilder = modelBuilder.entity("UserTariff");
        userTariffEntityBuilder.id(1, 6447336039960307875L).lastPropertyId(4, 5083623652007189210L);
        userTariffEntityBuilder.flags(1);
        userTariffEntityBuilder.property("id", 6).id(1, 378271281780736759L).flags(5);
        userTariffEntityBuilder.property("tariffId", 9).id(2, 1953435972366308501L);
        userTariffEntityBuilder.property("name", 9).id(3, 5814306192558053373L);
        userTariffEntityBuilder.property("monthCharge", 8).id(4, 5083623652007189210L).flags(4);
        userTariffEntityBuilder.entityDone();

        // Returns the finished model as bytes, which builder() passes to the BoxStoreBuilder
        // constructor.
        return modelBuilder.build();
    }
}

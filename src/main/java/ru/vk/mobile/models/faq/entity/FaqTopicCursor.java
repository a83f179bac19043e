/*
 * Stores a FaqTopic through an ObjectBox cursor in one native call that carries its three strings
 * and its order, then records the assigned key and the store on the entity. Only then does put
 * apply pending changes to the ToMany question list, through a second cursor over FaqQuestion that
 * it opens and closes itself. Factory lets FaqTopic_ create this cursor per transaction.
 */
package ru.vk.mobile.models.faq.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

import io.objectbox.relation.ToMany;

public final  class FaqTopicCursor extends Cursor<FaqTopic> {
    private static final FaqTopic_.FaqTopicIdGetter ID_GETTER = FaqTopic_.__ID_GETTER;

    /**
     * Read once from FaqTopic_; each one must match the property id in MyObjectBox.
     */
    private final static int __ID_id = FaqTopic_.id.id;
    private final static int __ID_order = FaqTopic_.order.id;
    private final static int __ID_name = FaqTopic_.name.id;
    private final static int __ID_operKey = FaqTopic_.operKey.id;

    public FaqTopicCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FaqTopic_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(FaqTopic entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(FaqTopic entity) {
        String id = entity.getId();
        int __id1 = id != null ? __ID_id : 0;
        String name = entity.getName();
        int __id3 = name != null ? __ID_name : 0;
        String operKey = entity.getOperKey();
        int __id4 = operKey != null ? __ID_operKey : 0;
        Integer order = entity.getOrder();
        // For a null order the id is 0, and the long slot then gets 0 instead of unboxing order,
        // which would throw a NullPointerException.
        int __id2 = order != null ? __ID_order : 0;
        // single-part put: first and complete at once (flags 1 | 2)
        long __assignedId = collect313311(cursor, entity.getPrimaryKey(), 3,
                __id1, id, __id3, name, __id4, operKey,
                0, null, __id2, __id2 != 0 ? (long) order : 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0);
        // Set before the relation step, so the ToMany's owner already carries its key when the
        // links are written.
        entity.setPrimaryKey(__assignedId);
        // Gives the entity the store it was saved in, through the transient __boxStore field.
        attachEntity(entity);

        List<FaqQuestion> faqQuestionsList = entity.getFaqQuestionsList();
        // Only a non-null ToMany list for which internalCheckApplyToDbRequired() is true is handled. Any other list, including one
        // read from a Parcel, is not written by this put.
        if (faqQuestionsList != null && (faqQuestionsList instanceof ToMany) && ((ToMany) faqQuestionsList).internalCheckApplyToDbRequired()) {
            // Opened inside this put's transaction, and closed in the finally block even if
            // applying the list throws.
            Cursor cursorFaq = getRelationTargetCursor(FaqQuestion.class);
            try {
                ((ToMany) faqQuestionsList).internalApplyToDb(this, cursorFaq);
            } finally {
                cursorFaq.close();
            }
        }
        // Returns the same key that was written back on the entity, whether or not the list step
        // ran.
        return __assignedId;
    }

    private void attachEntity(FaqTopic entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<FaqTopic> {
        @Override
        public Cursor<FaqTopic> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new FaqTopicCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}

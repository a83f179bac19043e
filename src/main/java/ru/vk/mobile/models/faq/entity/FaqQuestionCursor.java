/*
 * Writes a FaqQuestion into ObjectBox through a native cursor handle, using property ids read once
 * from FaqQuestion_. put sends the four leading strings in a first call, then category and the
 * primary key in a second, and stores the returned key on the entity. Factory is what FaqQuestion_
 * hands to the store to create these cursors per transaction.
 */
package ru.vk.mobile.models.faq.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final  class FaqQuestionCursor extends Cursor<FaqQuestion> {
    private static final FaqQuestion_.FaqQuestionIdGetter ID_GETTER = FaqQuestion_.__ID_GETTER;

    /**
     * Cached from FaqQuestion_ so each put skips field lookups; each one must match the property
     * id declared in MyObjectBox.
     */
    private final static int __ID_number = FaqQuestion_.number.id;
    private final static int __ID_operKey = FaqQuestion_.operKey.id;
    private final static int __ID_question = FaqQuestion_.question.id;
    private final static int __ID_answer = FaqQuestion_.answer.id;
    private final static int __ID_category = FaqQuestion_.category.id;

    public FaqQuestionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FaqQuestion_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(FaqQuestion entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(FaqQuestion entity) {
        String number = entity.getNumber();
        // A null value is sent with property id 0 instead of its real id, the same marker the
        // unused slots below carry, so nothing is written for that field.
        int __id1 = number != null ? __ID_number : 0;
        String operKey = entity.getOperKey();
        int __id2 = operKey != null ? __ID_operKey : 0;
        String question = entity.getQuestion();
        int __id3 = question != null ? __ID_question : 0;
        String answer = entity.getAnswer();
        int __id4 = answer != null ? __ID_answer : 0;
        // first part of a two-part put (flag 1), completed below (flag 2)
        collect400000(cursor, 0, 1,
                __id1, number, __id2, operKey, __id3, question, __id4, answer);
        String category = entity.getCategory();
        int __id6 = category != null ? __ID_category : 0;

        // Passing the current primaryKey lets the store update an existing row; with 0 it assigns
        // a new key, which this call returns.
        long __assignedId = collect313311(cursor, entity.getPrimaryKey(), 2,
                __id6, category, 0, null, 0, null,
                0, null, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0);
        // Writing the key back makes a second put of the same object update it rather than add
        // another.
        entity.setPrimaryKey(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<FaqQuestion> {
        @Override
        public Cursor<FaqQuestion> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new FaqQuestionCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}

/*
 * Describes the FaqQuestion entity to ObjectBox: its name, entity id, properties, how to read its
 * key and how to build its cursor. The store reaches all of this through the single __INSTANCE
 * that MyObjectBox registers, and FaqQuestionCursor reads its property ids from the Property
 * fields here.
 */
package ru.vk.mobile.models.faq.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class FaqQuestion_ implements EntityInfo<FaqQuestion> {

    public static final String __DB_NAME = "FaqQuestion";

    /**
     * Must equal the entity id given to FaqQuestion in MyObjectBox.getModel, which is also the
     * target id of FaqTopic's relation.
     */
    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "FaqQuestion";


    public static final Class<FaqQuestion> __ENTITY_CLASS = FaqQuestion.class;

    public static final CursorFactory<FaqQuestion> __CURSOR_FACTORY = new FaqQuestionCursor.Factory();

    static final FaqQuestionIdGetter __ID_GETTER = new FaqQuestionIdGetter();

    /**
     * Only this property passes true, and it is the one named by __ID_PROPERTY. Its second
     * argument, like those below, is the property id that matches MyObjectBox and that
     * FaqQuestionCursor reads through .id.
     */
    public final static Property primaryKey =
            new Property(0, 1, Long.TYPE, "primaryKey", true, "primaryKey");

    public final static Property number = new Property(1, 2, String.class, "number");

    public final static Property operKey = new Property(2, 3, String.class, "operKey");

    public final static Property question = new Property(3, 4, String.class, "question");

    public final static Property answer = new Property(4, 5, String.class, "answer");

    public final static Property category = new Property(5, 6, String.class, "category");

    /**
     * Listed in the same order as each property's first constructor argument, 0 to 5.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            primaryKey,
            number,
            operKey,
            question,
            answer,
            category
    };

    public final static Property __ID_PROPERTY = primaryKey;

    /**
     * The one instance passed to BoxStoreBuilder.entity and to FaqQuestionCursor's super
     * constructor.
     */
    public final static FaqQuestion_ __INSTANCE = new FaqQuestion_();

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<FaqQuestion> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<FaqQuestion> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<FaqQuestion> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Supplies the key used by FaqQuestionCursor.getId; it stays 0 until the object is first put.
     */
    static final class FaqQuestionIdGetter implements IdGetter<FaqQuestion> {
        @Override
        public long getId(FaqQuestion object) {
            return object.getPrimaryKey();
        }
    }
}

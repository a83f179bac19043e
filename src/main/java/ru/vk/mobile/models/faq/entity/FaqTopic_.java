/*
 * Describes FaqTopic to ObjectBox: its names, entity id, five stored properties, key getter,
 * cursor factory and to-many link to FaqQuestion. FaqTopic's constructor passes the relation field
 * to each new ToMany, and the relation's getter reads the list back when the store needs it.
 */
package ru.vk.mobile.models.faq.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;

import java.util.List;

import io.objectbox.relation.RelationInfo;

public final class FaqTopic_ implements EntityInfo<FaqTopic> {

    public static final String __DB_NAME = "FaqTopic";

    /**
     * Matches faqTopicEntityBuilder.id(3, ...) and lastEntityId(3, ...) in MyObjectBox.
     */
    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "FaqTopic";


    public static final Class<FaqTopic> __ENTITY_CLASS = FaqTopic.class;

    public static final CursorFactory<FaqTopic> __CURSOR_FACTORY = new FaqTopicCursor.Factory();

    static final FaqTopicIdGetter __ID_GETTER = new FaqTopicIdGetter();

    // primaryKey is assigned as the ID property
    public final static Property primaryKey =
            new Property(0, 1, long.class, "primaryKey", true, "primaryKey");

    public final static Property id = new Property(1, 2, String.class, "id");

    /**
     * Declared as Integer so the property can hold null, which FaqTopicCursor.put handles when
     * writing it.
     */
    public final static Property order = new Property(2, 3, Integer.class, "order");

    public final static Property name = new Property(3, 4, String.class, "name");

    public final static Property operKey = new Property(4, 5, String.class, "operKey");

    /**
     * Has no entry for faqQuestionsList, because the link is a RelationInfo and not a Property of
     * this entity.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            primaryKey,
            id,
            order,
            name,
            operKey
    };

    public final static Property __ID_PROPERTY = primaryKey;

    /**
     * Must stay above faqQuestionsList, because static fields are initialized top to bottom;
     * moving it below would pass null as the relation source.
     */
    public final static FaqTopic_ __INSTANCE = new FaqTopic_();

    /**
     * The final argument 1 matches the relation id given to faqQuestionsList in MyObjectBox, and
     * the target is FaqQuestion_'s instance.
     */
    public static final RelationInfo<FaqQuestion> faqQuestionsList = new RelationInfo<>(__INSTANCE,
            FaqQuestion_.__INSTANCE,
            new ToManyGetter<FaqTopic>() {
                @Override
                public List<FaqQuestion> getToMany(FaqTopic source) {
                    return source.getFaqQuestionsList();
                }
            },
            1
    );

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<FaqTopic> getEntityClass() {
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
    public IdGetter<FaqTopic> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<FaqTopic> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Same kind of key getter as in FaqQuestion_: it returns primaryKey, which is 0 until the
     * first put.
     */
    static final class FaqTopicIdGetter implements IdGetter<FaqTopic> {
        @Override
        public long getId(FaqTopic object) {
            return object.getPrimaryKey();
        }
    }
}

/*
 * Describes the UserTariff entity to ObjectBox: its names, entity id, class, properties, id getter
 * and the factory for UserTariffCursor. UserTariffCursor reads property ids from the static
 * Property objects here, and queries can use them too.
 */
package ru.vk.mobile.models.tariff.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "UserTariff". Can be used for QueryBuilder and for referencing DB names.
 */
public final class UserTariff_ implements EntityInfo<UserTariff> {

	public static final String __DB_NAME = "UserTariff";

    @SuppressWarnings("unused")
    public static final int __ENTITY_ID = 1;

	public static final String __ENTITY_NAME = "UserTariff";

	public static final Class<UserTariff> __ENTITY_CLASS = UserTariff.class;

	public static final CursorFactory<UserTariff> __CURSOR_FACTORY = new UserTariffCursor.Factory();

	static final UserTariffIdGetter __ID_GETTER = new UserTariffIdGetter();

	public final static UserTariff_ __INSTANCE = new UserTariff_();

	/**
	 * The arguments give the ordinal in __ALL_PROPERTIES, the property id, the Java type and name.
	 * For this property they also set the flag that marks it as the id, along with its database
	 * name.
	 */
	public final static Property id = new Property(0, 1, long.class, "id", true, "id");

	/**
	 * The second argument is the property id that UserTariffCursor passes for tariffId when the
	 * value is not null.
	 */
	public final static Property tariffId = new Property(1, 2, String.class, "tariffId");

	public final static Property name = new Property(2, 3, String.class, "name");

	public final static Property monthCharge = new Property(3, 4, double.class, "monthCharge");

	public final static Property[] __ALL_PROPERTIES = new Property[]{
	        id,
	        tariffId,
	        name,
	        monthCharge
	};

	public final static Property __ID_PROPERTY = id;

	static final class UserTariffIdGetter implements IdGetter<UserTariff> {
		@Override
		public long getId(UserTariff object) {
			// Reads the id through the entity getter, so it is 0 for a UserTariff that has not
			// been stored.
			return object.getId();
		}
	}
	@Override
	public String getEntityName() {
		return "UserTariff";
	}

	@Override
	public int getEntityId() {
		return 1;
	}

	@Override
	public Class<UserTariff> getEntityClass() {
		return UserTariff.class;
	}

	@Override
	public String getDbName() {
		return "UserTariff";
	}

	@Override
	public Property[] getAllProperties() {
		return __ALL_PROPERTIES;
	}

	public Property getIdProperty() {
		return __ID_PROPERTY;
	}

	@Override
	public IdGetter<UserTariff> getIdGetter() {
		return __ID_GETTER;
	}

	@Override
	public CursorFactory<UserTariff> getCursorFactory() {
		return __CURSOR_FACTORY;
	}

}

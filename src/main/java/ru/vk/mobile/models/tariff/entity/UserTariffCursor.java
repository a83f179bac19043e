/*
 * ObjectBox cursor that writes UserTariff objects. put hands the entity's id and property values
 * to collect313311 and then stores the returned id back on the entity.
 */
package ru.vk.mobile.models.tariff.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "UserTariff".
*/
public final class UserTariffCursor extends Cursor<UserTariff> {
	private final static UserTariff_.UserTariffIdGetter ID_GETTER = UserTariff_.__ID_GETTER;

	private final static int __ID_tariffId = UserTariff_.tariffId.id;
	private final static int __ID_name = UserTariff_.name.id;
	private final static int __ID_monthCharge = UserTariff_.monthCharge.id;

	public UserTariffCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, UserTariff_.__INSTANCE, boxStore);
	}

	@Override
	public final long getId(UserTariff entity) {
		return ID_GETTER.getId(entity);
	}

	/**
	 * @return The ID of the inserted entity.
	 */
	@Override
	public final long put(UserTariff entity) {
		String tariffId = entity.getTariffId();
		// A null string is passed with property id 0 so that it is left out of the stored object.
		// A non-null string goes with its property id from UserTariff_.
		int __id1 = null != tariffId ? __ID_tariffId : 0;
		String name = entity.getName();
		int __id2 = null != name ? __ID_name : 0;

		long id = collect313311(cursor, entity.getId(), 3,
				__id1, tariffId,
				__id2, name,
				0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, __ID_monthCharge, entity.getMonthCharge());
		// Writing the id back means an entity put with id 0 holds its assigned id afterwards.
		entity.setId(id);
		return id;
	}

	static final class Factory implements CursorFactory<UserTariff> {
		@Override
		public Cursor<UserTariff> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
			return new UserTariffCursor(tx, cursor, boxStore);
		}
	}
}

/*
 * Marks instance fields that Injector fills from an arguments Bundle, and turns each marked field
 * into a Bundle key plus a FieldType that picks the matching Bundle getter.
 * Injector.loadClassMetaData builds one MetaData per annotated field when it scans the class, and
 * injectArgs reuses those pairs, so the type test runs once per scan rather than on every
 * injection. A field whose type matches no branch gets a null type, which only raises an error
 * when its key is actually present in the Bundle.
 */
package ru.vk.mobile.common.injection;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.SparseArray;

import java.io.Serializable;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Arg {

    /**
     * Bundle key for the field; Injector leaves the field alone when the Bundle has no entry under
     * this key.
     */
    String value();

    /**
     * Resolved form of one annotated field, kept by Injector next to its Field in the args list.
     */
    class MetaData {

        /**
         * Key copied from the annotation so later lookups need no further reflection.
         */
        final String extra;

        /**
         * Selects the Bundle getter in Injector.inject; null marks a field type with no supported
         * mapping.
         */
        final FieldType type;

        /**
         * Tests the declared field type against a fixed chain in which the first match wins, so
         * branch order settles overlaps. Checks using == accept only that exact class, while
         * isAssignableFrom checks also accept subclasses and implementers.
         */
        MetaData(Arg annotation, Field field) {
            extra = annotation.value();
            Class<?> fieldType = field.getType();
            if (String.class == fieldType) {
                type = FieldType.String;
            } else if (String[].class == fieldType) {
                type = FieldType.StringArray;
            } else if (int.class == fieldType) {
                type = FieldType.Int;
            } else if (int[].class == fieldType) {
                type = FieldType.IntArray;
            } else if (Parcelable[].class.isAssignableFrom(fieldType)) {
                type = FieldType.ParcelableArray;
            } else if (Parcelable.class.isAssignableFrom(fieldType)) {
                type = FieldType.Parcelable;
            } else if (boolean.class == fieldType) {
                type = FieldType.Boolean;
            } else if (boolean[].class == fieldType) {
                type = FieldType.BooleanArray;
            } else if (Bundle.class == fieldType) {
                type = FieldType.Bundle;
            } else if (byte.class == fieldType) {
                type = FieldType.Byte;
            } else if (byte[].class == fieldType) {
                type = FieldType.ByteArray;
            } else if (char.class == fieldType) {
                type = FieldType.Char;
            } else if (char[].class == fieldType) {
                type = FieldType.CharArray;
            } else if (CharSequence.class == fieldType) {
                type = FieldType.CharSequence;
            } else if (CharSequence[].class == fieldType) {
                type = FieldType.CharSequenceArray;
            } else if (double.class == fieldType) {
                type = FieldType.Double;
            } else if (double[].class == fieldType) {
                type = FieldType.DoubleArray;
            } else if (float.class == fieldType) {
                type = FieldType.Float;
            } else if (float[].class == fieldType) {
                type = FieldType.FloatArray;
            } else if (IBinder.class.isAssignableFrom(fieldType)) {
                type = FieldType.IBinder;
            } else if (ArrayList.class == fieldType) {
                Type genericType = field.getGenericType();
                if (genericType instanceof ParameterizedType) {
                    Type[] types = ((ParameterizedType) genericType).getActualTypeArguments();
                    if (types.length > 0) {
                        Class<?> cl = (Class<?>)types[0];
                        if (Integer.class.equals(cl)) {
                            type = FieldType.ArrayListInteger;
                        } else if (String.class.equals(cl)) {
                            type = FieldType.ArrayListString;
                        } else if (Parcelable.class.isAssignableFrom(cl)) {
                            type = FieldType.ArrayListParcelable;
                        } else {
                            type = null;
                        }
                    } else {
                        type = null;
                    }
                } else {
                    type = null;
                }
            } else if (long.class == fieldType) {
                type = FieldType.Long;
            } else if (long[].class == fieldType) {
                type = FieldType.LongArray;
            } else if (Serializable.class.isAssignableFrom(fieldType)) {
                type = FieldType.Serializable;
            } else if (short.class == fieldType) {
                type = FieldType.Short;
            } else if (short[].class == fieldType) {
                type = FieldType.ShortArray;
            } else if (SparseArray.class == fieldType) {
                Type genericType = field.getGenericType();
                if (genericType instanceof ParameterizedType) {
                    Type[] types = ((ParameterizedType) genericType).getActualTypeArguments();
                    if (types.length > 0) {
                        Class<?> cl = (Class<?>)types[0];
                        if (Parcelable.class.isAssignableFrom(cl)) {
                            type = FieldType.SparseParcelableArray;
                        } else {
                            type = null;
                        }
                    } else {
                        type = null;
                    }
                } else {
                    type = null;
                }
            } else {
                type = null;
            }
        }
    }

}

/*
 * Scans an object's class hierarchy once to collect fields annotated with Arg or State and public
 * methods annotated with SaveCache or RestoreCache. It then uses those cached lists to move values
 * between fields and Bundles or to call the collected methods. loadClassMetaData must run first on
 * an instance of the class in question; until then every other public method does nothing, because
 * the lists are still null. injectArgs and injectSavedState copy Bundle entries into fields
 * through inject, saveState copies fields into a Bundle through save, and saveCache and
 * restoreCache call the collected methods with no arguments. The lists belong to this Injector, so
 * one Injector describes one class at a time.
 */
package ru.vk.mobile.common.injection;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class Injector {

    /**
     * Each Arg field paired with its resolved key and type, in subclass-to-superclass order.
     */
    private List<Pair<Field, Arg.MetaData>> args;
    /**
     * Same pairing for State fields, read by both saveState and injectSavedState.
     */
    private List<Pair<Field, State.MetaData>> savedState;
    /**
     * Methods called by saveCache, with each Method listed once.
     */
    private List<Method> saveCache;
    private List<Method> restoreCache;
    
    /**
     * Replaces all four lists, discarding any earlier scan, then walks from the runtime class up
     * through every superclass, Object included. Fields come from getDeclaredFields at each level,
     * so private fields of superclasses are included. Methods come from getMethods, which already
     * includes inherited public methods.
     */
    public void loadClassMetaData(Object instance) {
        Class<?> clazz = instance.getClass();
        args = new ArrayList<Pair<Field, Arg.MetaData>>();
        savedState = new ArrayList<Pair<Field, State.MetaData>>();
        saveCache = new ArrayList<Method>();
        restoreCache = new ArrayList<Method>();

        while (clazz != null) {
            for (Field field : clazz.getDeclaredFields()) {
                // Made accessible first so that inject and save can later read and write private
                // fields.
                field.setAccessible(true);

                // Static fields are neither injected nor saved; only per-instance values are
                // handled.
                if (Modifier.isStatic(field.getModifiers())) continue;

                Annotation[] fieldAnnotations = field.getAnnotations();
                if (fieldAnnotations == null) continue;

                // A field carrying both Arg and State is recorded in both lists.
                for (Annotation annotation : fieldAnnotations) {
                    if (annotation instanceof Arg) {
                        args.add(new Pair<Field, Arg.MetaData>(field, new Arg.MetaData((Arg) annotation, field)));
                    } else if (annotation instanceof State) {
                        savedState.add(new Pair<Field, State.MetaData>(field, new State.MetaData((State) annotation, field)));
                    }
                }
            }
            // getMethods returns public methods only, so a non-public method marked SaveCache or
            // RestoreCache is not collected.
            for (Method method : clazz.getMethods()) {
                method.setAccessible(true);
                if (Modifier.isStatic(method.getModifiers())) continue;
                Annotation[] methodAnnotations = method.getAnnotations();
                if (methodAnnotations == null) continue;
                for (Annotation annotation : methodAnnotations) {
                    if (annotation instanceof SaveCache) {
                        // getMethods lists inherited methods again at each superclass level; the
                        // contains check keeps an equal Method from being added twice.
                        if (!saveCache.contains(method)) {
                            saveCache.add(method);
                        }
                    } else if (annotation instanceof RestoreCache) {
                        if (!restoreCache.contains(method)) {
                            restoreCache.add(method);
                        }
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }

    }

    /**
     * Writes each State field into the Bundle under its key, skipping keys the Bundle already
     * holds (see save).
     */
    public void saveState(Object instance, Bundle savedInstanceState) {
        if (savedState != null) {
            for (Pair<Field, State.MetaData> pair : savedState) {
                Field field = pair.first;
                State.MetaData data = pair.second;
                save(instance, savedInstanceState, data.extra, field, data.type);
            }
        }
    }

    /**
     * Reads each State field back; a field whose key is absent keeps its current value.
     */
    public void injectSavedState(Object instance, Bundle savedInstanceState) {
        if (savedState != null) {
            for (Pair<Field, State.MetaData> pair : savedState) {
                Field field = pair.first;
                State.MetaData data = pair.second;
                inject(instance, savedInstanceState, data.extra, field, data.type);
            }
        }
    }

    /**
     * Copies Arg fields from the given Bundle; a key the Bundle lacks leaves its field at its
     * current value.
     */
    public void injectArgs(Object instance, Bundle arguments) {
        if (args != null) {
            for (Pair<Field, Arg.MetaData> pair : args) {
                Field field = pair.first;
                Arg.MetaData metaData = pair.second;
                inject(instance, arguments, metaData.extra, field, metaData.type);
            }
        }
    }
    
    /**
     * The presence check comes before the type check, so an unsupported field type only throws
     * when its key is really in the Bundle. Primitive types use the typed setters such as setInt
     * and setBoolean. Any failure inside the switch is caught and logged at debug level under tag
     * Extra with the field name.
     */
    private void inject(Object instance, Bundle bundle, String key, Field field, FieldType type) {

        // The bundle must be non-null, since containsKey is called on it directly.
        if (!bundle.containsKey(key)) {
            return;
        }

        if (type == null) {
            throw new IllegalArgumentException("Unsupported field type");
        }

        try {
            switch (type) {
                case String:
                    field.set(instance, bundle.getString(key));
                    break;
                case StringArray:
                    field.set(instance, bundle.getStringArray(key));
                    break;
                case Int:
                    field.setInt(instance, bundle.getInt(key));
                    break;
                case IntArray:
                    field.set(instance, bundle.getIntArray(key));
                    break;
                case ParcelableArray:
                    field.set(instance, bundle.getParcelableArray(key));
                    break;
                case Parcelable:
                    field.set(instance, bundle.getParcelable(key));
                    break;
                case Boolean:
                    field.setBoolean(instance, bundle.getBoolean(key));
                    break;
                case BooleanArray:
                    field.set(instance, bundle.getBooleanArray(key));
                    break;
                case Bundle:
                    field.set(instance, bundle.getBundle(key));
                    break;
                case Byte:
                    field.setByte(instance, bundle.getByte(key));
                    break;
                case ByteArray:
                    field.set(instance, bundle.getByteArray(key));
                    break;
                case Char:
                    field.setChar(instance, bundle.getChar(key));
                    break;
                case CharArray:
                    field.set(instance, bundle.getCharArray(key));
                    break;
                case CharSequence:
                    field.set(instance, bundle.getCharSequence(key));
                    break;
                case CharSequenceArray:
                    field.set(instance, bundle.getCharSequenceArray(key));
                    break;
                case Double:
                    field.setDouble(instance, bundle.getDouble(key));
                    break;
                case DoubleArray:
                    field.set(instance, bundle.getDoubleArray(key));
                    break;
                case Float:
                    field.setFloat(instance, bundle.getFloat(key));
                    break;
                case FloatArray:
                    field.set(instance, bundle.getFloatArray(key));
                    break;
                case IBinder:
                    field.set(instance, bundle.getBinder(key));
                    break;
                case ArrayListInteger:
                    field.set(instance, bundle.getIntegerArrayList(key));
                    break;
                case ArrayListString:
                    field.set(instance, bundle.getStringArrayList(key));
                    break;
                case ArrayListParcelable:
                    field.set(instance, bundle.getParcelableArrayList(key));
                    break;
                case Long:
                    field.setLong(instance, bundle.getLong(key));
                    break;
                case LongArray:
                    field.set(instance, bundle.getLongArray(key));
                    break;
                case Serializable:
                    field.set(instance, bundle.getSerializable(key));
                    break;
                case Short:
                    field.setShort(instance, bundle.getShort(key));
                    break;
                case ShortArray:
                    field.set(instance, bundle.getShortArray(key));
                    break;
                case SparseParcelableArray:
                    field.set(instance, bundle.getSparseParcelableArray(key));
                    break;
                default:
                    return;
            }
        } catch (Throwable e) {
            Log.d("Extra", field.getName(), e);
        }
    }

    /**
     * Returns early when the key already exists, so a value put before saveState wins over the
     * field; e.g. if the Bundle already maps "page" to 3 and the field holds 5, 3 stays. As in
     * inject, a null type throws only after that check. For primitive fields, field.get returns a
     * boxed value that the cast unboxes. The unchecked casts to typed ArrayList and SparseArray
     * rely on the element type checked when MetaData was built. Failures are logged under tag
     * Extra.
     */
    @SuppressWarnings("unchecked")
    private void save(Object instance, Bundle bundle, String key, Field field, FieldType type) {

        if (bundle.containsKey(key)) {
            return;
        }

        if (type == null) {
            throw new IllegalArgumentException("Unsupported field type for key " + key);
        }

        try {
            switch (type) {
                case String:
                    bundle.putString(key, (String) field.get(instance));
                    break;
                case StringArray:
                    bundle.putStringArray(key, (String[]) field.get(instance));
                    break;
                case Int:
                    bundle.putInt(key, (Integer) field.get(instance));
                    break;
                case IntArray:
                    bundle.putIntArray(key, (int[]) field.get(instance));
                    break;
                case ParcelableArray:
                    bundle.putParcelableArray(key, (Parcelable[]) field.get(instance));
                    break;
                case Parcelable:
                    bundle.putParcelable(key, (Parcelable) field.get(instance));
                    break;
                case Boolean:
                    bundle.putBoolean(key, (Boolean) field.get(instance));
                    break;
                case BooleanArray:
                    bundle.putBooleanArray(key, (boolean[]) field.get(instance));
                    break;
                case Bundle:
                    bundle.putBundle(key, (Bundle) field.get(instance));
                    break;
                case Byte:
                    bundle.putByte(key, (Byte) field.get(instance));
                    break;
                case ByteArray:
                    bundle.putByteArray(key, (byte[]) field.get(instance));
                    break;
                case Char:
                    bundle.putChar(key, (Character) field.get(instance));
                    break;
                case CharArray:
                    bundle.putCharArray(key, (char[]) field.get(instance));
                    break;
                case CharSequence:
                    bundle.putCharSequence(key, (CharSequence) field.get(instance));
                    break;
                case CharSequenceArray:
                    bundle.putCharSequenceArray(key, (CharSequence[]) field.get(instance));
                    break;
                case Double:
                    bundle.putDouble(key, (Double) field.get(instance));
                    break;
                case DoubleArray:
                    bundle.putDoubleArray(key, (double[]) field.get(instance));
                    break;
                case Float:
                    bundle.putFloat(key, (Float) field.get(instance));
                    break;
                case FloatArray:
                    bundle.putFloatArray(key, (float[]) field.get(instance));
                    break;
                case IBinder:
                    bundle.putBinder(key, (IBinder) field.get(instance));
                    break;
                case ArrayListInteger:
                    bundle.putIntegerArrayList(key, (ArrayList<Integer>) field.get(instance));
                    break;
                case ArrayListString:
                    bundle.putStringArrayList(key, (ArrayList<String>) field.get(instance));
                    break;
                case ArrayListParcelable:
                    bundle.putParcelableArrayList(key, (ArrayList<Parcelable>) field.get(instance));
                    break;
                case Long:
                    bundle.putLong(key, (Long) field.get(instance));
                    break;
                case LongArray:
                    bundle.putLongArray(key, (long[]) field.get(instance));
                    break;
                case Serializable:
                    bundle.putSerializable(key, (Serializable) field.get(instance));
                    break;
                case Short:
                    bundle.putShort(key, (Short) field.get(instance));
                    break;
                case ShortArray:
                    bundle.putShortArray(key, (short[]) field.get(instance));
                    break;
                case SparseParcelableArray:
                    bundle.putSparseParcelableArray(key, (SparseArray<Parcelable>) field.get(instance));
                    break;
                default:
                    return;
            }
        } catch (Throwable e) {
            Log.d("Extra", field.getName(), e);
        }
    }

    /**
     * Calls each collected SaveCache method on the instance with no arguments, in the order found.
     * IllegalAccessException and InvocationTargetException are printed, and the loop goes on to
     * the next method.
     */
    public void saveCache(Object instance) {
        if ((saveCache == null) || saveCache.isEmpty()) return;
        for (Method method : saveCache) {
            try {
                method.invoke(instance);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same loop for RestoreCache methods; returns at once if loadClassMetaData has not run or
     * found none.
     */
    public void restoreCache(Object instance) {
        if ((restoreCache == null) || restoreCache.isEmpty()) return;
        for (Method method : restoreCache) {
            try {
                method.invoke(instance);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }
}

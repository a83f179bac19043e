package ru.vk.mobile.common.injection;

/**
 * The Bundle value kinds that Arg and State fields can hold; Injector reads and writes each with
 * the matching Bundle method.
 */
enum FieldType {
    String,
    StringArray,
    Int,
    IntArray,
    ParcelableArray,
    Parcelable,
    Boolean,
    BooleanArray,
    Bundle,
    Byte,
    ByteArray,
    Char,
    CharArray,
    CharSequence,
    CharSequenceArray,
    Double,
    DoubleArray,
    Float,
    FloatArray,
    IBinder,
    ArrayListInteger,
    ArrayListString,
    ArrayListParcelable,
    Long,
    LongArray,
    Serializable,
    Short,
    ShortArray,
    SparseParcelableArray
}

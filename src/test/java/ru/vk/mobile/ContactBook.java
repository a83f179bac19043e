package ru.vk.mobile;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.ContactsContract;

/** The phone's address book as a test fixture: one contact with two numbers, one written twice. */
public class ContactBook extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (uri.getPath().startsWith("/contacts/")) {
            MatrixCursor contact = new MatrixCursor(new String[]{BaseColumns._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            contact.addRow(new Object[]{uri.getLastPathSegment(), "1"});
            return contact;
        }
        MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
        if ("7".equals(args[0])) {
            phones.addRow(new Object[]{"+7 900 765-43-21"});
            phones.addRow(new Object[]{"+7 900 765-43-21"});
            phones.addRow(new Object[]{"+7 495 000-00-01"});
        }
        return phones;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}

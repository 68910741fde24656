package zlc.season.claritypotion;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Stand-in for the claritypotion library (not served): a content provider, listed in the
 * manifest, that keeps the application so code without a Context can reach it.
 */
public class ClarityPotion extends ContentProvider {
    public static Application clarityPotion;

    public static Application getClarityPotion() {
        return clarityPotion;
    }

    @Override
    public boolean onCreate() {
        clarityPotion = (Application) getContext().getApplicationContext();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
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
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

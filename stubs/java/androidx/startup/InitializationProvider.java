// Stand-in for AndroidX Startup's InitializationProvider: created before the application, it hands
// its manifest meta-data to the startup registry, which runs the initializers named there.
package androidx.startup;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import app.init.StartupRegistry;

public final class InitializationProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        Context context = getContext();
        try {
            ComponentName name = new ComponentName(context.getPackageName(), InitializationProvider.class.getName());
            StartupRegistry.getInstance(context).discoverComponents(
                context.getPackageManager().getProviderInfo(name, PackageManager.GET_META_DATA).metaData);
        } catch (PackageManager.NameNotFoundException e) {
            throw new StartupException(e);
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public String getType(Uri uri) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new IllegalStateException("Not allowed.");
    }
}

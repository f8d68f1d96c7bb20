/*
 * Stand-in for the device's font provider (Google Play services), for the example and the tests:
 * a ContentProvider, installed in a package signed with the app's font certificate array, that
 * answers a query "name=<family>" with the regular style of that family from the fonts that the
 * class path holds (fonts/<family>-Regular.ttf), and with no font for a family it lacks.
 */
package com.google.android.gms.fonts;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.support.v4.content.res.FontResourcesParserCompat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

public class FontProvider extends ContentProvider {
    private static final String[] COLUMNS = {"_id", "file_id", "font_ttc_index", "font_variation_settings",
            "font_weight", "font_italic", "result_code"};

    /** Installs the provider for authority in package, signed with the first certificate of certsId. */
    public static void install(Context context, String authority, String packageName, int certsId) {
        ProviderInfo provider = new ProviderInfo();
        provider.authority = authority;
        provider.packageName = packageName;
        provider.name = FontProvider.class.getName();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.providers = new ProviderInfo[] {provider};
        byte[] certificate = FontResourcesParserCompat.readCerts(context.getResources(), certsId).get(0).get(0);
        info.signatures = new Signature[] {new Signature(certificate)};
        shadowOf(context.getPackageManager()).installPackage(info);
        Robolectric.setupContentProvider(FontProvider.class, authority);
    }

    /** The font files that queries found, by the id that the answer gave them. */
    private final List<String> fonts = new ArrayList<>();

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        String family = Uri.parse("?" + selectionArgs[0]).getQueryParameter("name");
        String path = "fonts/" + String.valueOf(family).replace(" ", "") + "-Regular.ttf";
        if (getClass().getClassLoader().getResource(path) != null) {
            fonts.add(path);
            cursor.addRow(new Object[] {fonts.size(), fonts.size(), 0, null, 400, 0, 0});
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        int id = (int) ContentUris.parseId(uri);
        if (id < 1 || id > fonts.size()) {
            throw new FileNotFoundException(uri.toString());
        }
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(fonts.get(id - 1))) {
            File file = new File(getContext().getCacheDir(), "font-" + id + ".ttf");
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
    }

    @Override
    public boolean onCreate() {
        return true;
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

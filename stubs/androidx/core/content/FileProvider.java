package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for FileProvider: getUriForFile maps a file under a configured root to a content URI; serves the files read-only. */
public class FileProvider extends ContentProvider {

    public static Uri getUriForFile(Context context, String authority, File file) {
        return getPathStrategy(context, authority).getUriForFile(file);
    }

    private static SimplePathStrategy getPathStrategy(Context context, String authority) {
        PackageManager pm = context.getPackageManager();
        ProviderInfo info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) {
            throw new IllegalArgumentException("No FileProvider for " + authority);
        }
        SimplePathStrategy roots = new SimplePathStrategy(authority);
        try (XmlResourceParser xml = info.loadXmlMetaData(pm, "android.support.FILE_PROVIDER_PATHS")) {
            for (int type = xml.next(); type != XmlPullParser.END_DOCUMENT; type = xml.next()) {
                // Reads only root-path entries. The library also maps files-path, cache-path,
                // external-path and the other tags, which this stub skips.
                if (type == XmlPullParser.START_TAG && "root-path".equals(xml.getName())) {
                    roots.roots.put(xml.getAttributeValue(null, "name"),
                            new File("/", xml.getAttributeValue(null, "path")).getCanonicalPath());
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Bad FILE_PROVIDER_PATHS for " + authority, e);
        }
        return roots;
    }

    /** Stand-in for the path strategy: maps files under the named roots to content URIs and back. */
    static final class SimplePathStrategy {
        private final String authority;
        private final Map<String, String> roots = new LinkedHashMap<>();

        SimplePathStrategy(String authority) {
            this.authority = authority;
        }

        Uri getUriForFile(File file) {
            String path;
            try {
                path = file.getCanonicalPath();
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve " + file, e);
            }
            // Takes the first matching root in XML order. The library picks the most specific
            // (longest) matching root.
            for (Map.Entry<String, String> root : roots.entrySet()) {
                String prefix = root.getValue().endsWith("/") ? root.getValue() : root.getValue() + "/";
                if (path.startsWith(prefix)) {
                    return new Uri.Builder().scheme("content").authority(authority)
                            .encodedPath(Uri.encode(root.getKey()) + "/" + Uri.encode(path.substring(prefix.length()), "/"))
                            .build();
                }
            }
            throw new IllegalArgumentException("Failed to find configured root that contains " + path);
        }

        File getFileForUri(Uri uri) {
            String path = uri.getEncodedPath();
            int slash = path.indexOf('/', 1);
            String root = slash < 0 ? null : roots.get(Uri.decode(path.substring(1, slash)));
            if (root == null) {
                throw new IllegalArgumentException("Unknown root in " + uri);
            }
            // Nothing checks that the resolved file stays inside the root. The library throws
            // SecurityException for a path that leaves it.
            return new File(root, Uri.decode(path.substring(slash + 1)));
        }
    }

    private File file(Uri uri) {
        return getPathStrategy(getContext(), uri.getAuthority()).getFileForUri(uri);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Ignores mode and always opens read-only, while the library honours write modes.
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = file(uri);
        String[] columns = projection != null ? projection : new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            row[i] = OpenableColumns.DISPLAY_NAME.equals(columns[i]) ? file.getName()
                    : OpenableColumns.SIZE.equals(columns[i]) ? (Object) file.length() : null;
        }
        MatrixCursor cursor = new MatrixCursor(columns, 1);
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The library deletes the file and returns 1 or 0, while this stub throws.
        throw new UnsupportedOperationException("No external deletes");
    }
}

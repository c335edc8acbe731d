/*
 * Static helpers that derive a MIME type from a uri's last segment and a sortable time text from a
 * file.
 */
package app.ui;

import android.app.Activity;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File facts the setup screen stores with each scanned image.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * The MIME type that the extension of the uri's last segment names, or "" when unknown.
     */
    public static String getMimeType(Activity activity, Uri uri) {
        String name = uri.getLastPathSegment();
        // lastIndexOf takes only the final extension, so "a.tar.gz" gives "gz"; a null segment or
        // a name without a dot yields "".
        int dot = name == null ? -1 : name.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type != null ? type : "";
    }

    /**
     * The file's last-modified time, fixed width, so that the texts sort in time order.
     */
    public static String getModifiedTime(File file) {
        // Locale.ROOT keeps the digits ASCII. File.lastModified gives 0 for a missing file, so
        // such a file formats as the epoch in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT).format(new Date(file.lastModified()));
    }
}

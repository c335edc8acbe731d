/*
 * Turns a document id of the form volume:path into a file path by string handling alone; the file
 * system is never touched.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

/**
 * Maps the document URI of a picked folder to its path on the device.
 */
public final class UriPathResolver {
    /**
     * "primary:Pictures/Screenshots" lies under the primary external storage, "raw:/path" is the
     * path itself, and "XXXX-XXXX:dir" lies on that removable volume; null for an id of another form.
     */
    public String resolvePath(Context context, Uri documentUri) {
        String documentId = DocumentsContract.getDocumentId(documentUri);
        // Only the first colon splits the id, so "raw:/a:b" keeps "/a:b" whole.
        int colon = documentId.indexOf(':');
        if (colon < 0) {
            return null;
        }
        String volume = documentId.substring(0, colon);
        String path = documentId.substring(colon + 1);
        // "raw" matches case-sensitively, while "primary" below matches in any case.
        if (volume.equals("raw")) {
            return path;
        }
        String root = volume.equalsIgnoreCase("primary")
                ? Environment.getExternalStorageDirectory().getPath() : "/storage/" + volume;
        // An empty part after the colon names the volume root itself, as "primary:" does.
        return path.isEmpty() ? root : root + "/" + path;
    }
}

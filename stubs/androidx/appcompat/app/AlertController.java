package androidx.appcompat.app;

import android.content.DialogInterface;

/** Stand-in for appcompat's AlertController; b = AlertParams (d title, f message, k cancelable, g/h positive, i/j negative). */
public class AlertController {
    public static class b {
        public CharSequence d, f, g, i;
        public boolean k = true;
        public DialogInterface.OnClickListener h, j;
    }
}

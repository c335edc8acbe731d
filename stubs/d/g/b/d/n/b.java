package d.g.b.d.n;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/** Stand-in for the app's shortened copy of MaterialAlertDialogBuilder: a_4 = the AlertParams, a() = create() from them. */
public class b extends MaterialAlertDialogBuilder {
    public final AlertController.b a_4 = new AlertController.b();

    public b(Context context, int theme) {
        super(context, theme);
    }

    public AlertDialog a() {
        setTitle(a_4.d).setMessage(a_4.f).setCancelable(a_4.k).setPositiveButton(a_4.g, a_4.h).setNegativeButton(a_4.i, a_4.j);
        return create();
    }
}

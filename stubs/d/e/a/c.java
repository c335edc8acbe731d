package d.e.a;

import android.content.Context;
import android.view.View;

/** Stand-in for Glide (the entry point) under its shortened name: e(View) = with(view), c(Context) = getRetriever(context). */
public class c {
    public static RequestManager e(View view) {
        return new RequestManager();
    }

    public static RequestManager c(Context context) {
        return new RequestManager();
    }
}

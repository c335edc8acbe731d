package androidx.appcompat.app;

/** Stand-in for androidx.appcompat.app.AppCompatActivity; adds nothing the app uses. */
public class AppCompatActivity extends androidx.fragment.app.FragmentActivity {
}

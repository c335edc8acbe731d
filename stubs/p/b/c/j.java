package p.b.c;

/** Stand-in for androidx.appcompat.app.AppCompatActivity under its shortened name; adds nothing the app uses. */
public class j extends androidx.fragment.app.FragmentActivity {
}

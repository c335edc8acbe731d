package d.g.e.b.b;

import java.util.List;

/** Stand-in for ML Kit's Text under its shortened name: a_4 = the text blocks; c = TextBase (a_4 = text), d_2 = TextBlock. */
public class a {
    public final List<d_2> a_4;

    public a(List<d_2> blocks) {
        a_4 = blocks;
    }

    public static class c {
        public final String a_4;

        public c(String text) {
            a_4 = text;
        }
    }

    public static class d_2 extends c {
        public d_2(String text) {
            super(text);
        }
    }
}

package d.e.a.m.m;

/** Stand-in for Glide's DiskCacheStrategy under its shortened name; a_4 = ALL. */
public class k {
    public static final k a_4 = new k();
}

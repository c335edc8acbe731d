package d.e.a.q;

/** Stand-in for Glide's RequestOptions under its shortened name. */
public class e extends a<e> {
}

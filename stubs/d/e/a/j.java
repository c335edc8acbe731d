package d.e.a;

/** Stand-in for Glide's TransitionOptions under its shortened name: f = the transition factory used when the image arrives. */
public class j {
    public d.e.a.q.j.a f;
}

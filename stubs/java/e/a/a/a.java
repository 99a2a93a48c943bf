// Stand-in for the lock library's fingerprint authenticator; no machine here has a fingerprint
// reader, so it only keeps what it is given.
package e.a.a;

public class a {
    public final f_2 fingerprint;

    public a(f_2 fingerprint) {
        this.fingerprint = fingerprint;
    }
}

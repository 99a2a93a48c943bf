// Stand-in for the lock manager of a PIN and fingerprint lock library, under the names of the
// app's build.
package e.a.a;

public interface i_2 {
    /** A PIN is set. */
    boolean b();
}

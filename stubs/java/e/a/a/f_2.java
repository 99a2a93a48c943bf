// Stand-in for the lock library's fingerprint part; no machine here has one, so it only keeps
// what it is given.
package e.a.a;

public class f_2 {
    public final e.a.a.r.f.a fingerprintManager;
    public final Object keyStore;
    public final Object cipher;

    public f_2(e.a.a.r.f.a fingerprintManager, Object keyStore, Object cipher) {
        this.fingerprintManager = fingerprintManager;
        this.keyStore = keyStore;
        this.cipher = cipher;
    }
}

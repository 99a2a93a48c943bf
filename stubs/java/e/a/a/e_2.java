// Stand-in for the lock library's encryption part; it only keeps what it is given.
package e.a.a;

public class e_2 {
    public final e.a.a.r.f.b crypto;
    public final Object keyStore;
    public final Object cipher;

    public e_2(e.a.a.r.f.b crypto, Object keyStore, Object cipher) {
        this.crypto = crypto;
        this.keyStore = keyStore;
        this.cipher = cipher;
    }
}

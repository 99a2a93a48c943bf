// Stand-in for the lock library's crypto provider; nothing here uses it.
package e.a.a.r.f;

public class b {
}

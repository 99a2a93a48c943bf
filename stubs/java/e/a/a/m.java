// Stand-in for the lock library's manager below API 23, where it offers no lock: no PIN is set.
package e.a.a;

public class m implements i_2 {
    @Override
    public boolean b() {
        return false;
    }
}

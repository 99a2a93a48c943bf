// Stand-in for AndroidX FragmentActivity, under the names of the app's build: the activity that
// hosts fragments through its fragment manager.
package d.n.b;

import android.app.Activity;

public class d_2 extends Activity implements d.j.b.b.b_2, d.j.b.b.a {
    public final p mFragments = new p(this);

    public p getSupportFragmentManager() {
        return mFragments;
    }

    /** Checks a permission request code: only its lower 16 bits may be used. */
    @Override
    public void c(int requestCode) {
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
    }
}

// Stand-in for AndroidX FragmentManager, under the names of the app's build: attaches a fragment
// to its activity and shows its view in a container.
package d.n.b;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class p {
    public final d_2 host;

    public p(d_2 host) {
        this.host = host;
    }

    /** Shows the fragment in the container; its view is made once: onCreate, onCreateView, V. */
    public void show(Fragment fragment, ViewGroup container) {
        if (fragment.mView == null) {
            fragment.mHost = host;
            fragment.onCreate(null);
            fragment.mView = fragment.onCreateView(host.getLayoutInflater(), container, null);
            fragment.V(null);
        }
        container.removeAllViews();
        container.addView(fragment.mView);
    }
}

// Stand-in for AndroidX FragmentManager: attaches a fragment to its activity and shows its view in
// a container.
package androidx.fragment.app;

import android.view.ViewGroup;

public class FragmentManager {
    public final FragmentActivity host;

    public FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    /** Shows the fragment in the container; its view is made once: onCreate, onCreateView, onActivityCreated. */
    public void show(Fragment fragment, ViewGroup container) {
        // View built once and kept; AndroidX also runs onStart and onResume.
        if (fragment.mView == null) {
            fragment.mHost = host;
            fragment.onCreate(null);
            fragment.mView = fragment.onCreateView(host.getLayoutInflater(), container, null);
            fragment.onActivityCreated(null);
        }
        container.removeAllViews();
        container.addView(fragment.mView);
    }
}

// Stand-in for AndroidX Fragment, under the member names of the build that the app was made with.
// The hosting activity's fragment manager (d.n.b.p) attaches it and runs its calls in order.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public d.n.b.d_2 mHost;
    public View mView;

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Runs after onCreateView, with the view in place. */
    public void V(Bundle savedInstanceState) {
    }

    /** The hosting activity. */
    public d.n.b.d_2 k() {
        return mHost;
    }

    /** The context, the hosting activity. */
    public Context n() {
        return mHost;
    }

    public Resources getResources() {
        return mHost.getResources();
    }

    public LayoutInflater getLayoutInflater() {
        return mHost.getLayoutInflater();
    }

    public void startActivity(Intent intent) {
        mHost.startActivity(intent);
    }

    public void M0(Intent intent) {
        startActivity(intent);
    }

    public String H(int resId) {
        return getResources().getString(resId);
    }
}

// Stand-in for AndroidX Fragment. The hosting activity's fragment manager attaches it and runs its
// calls in order.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public FragmentActivity mHost;
    public View mView;

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Runs after onCreateView, with the view in place. */
    public void onActivityCreated(Bundle savedInstanceState) {
    }

    /** The hosting activity. */
    public FragmentActivity getActivity() {
        return mHost;
    }

    /** The context, the hosting activity. */
    public Context getContext() {
        return mHost;
    }

    public Resources getResources() {
        // Unattached, mHost is null and this throws NullPointerException; AndroidX throws
        // IllegalStateException.
        return mHost.getResources();
    }

    public LayoutInflater getLayoutInflater() {
        return mHost.getLayoutInflater();
    }

    public void startActivity(Intent intent) {
        mHost.startActivity(intent);
    }

    public String getString(int resId) {
        return getResources().getString(resId);
    }
}

// Stand-in for AndroidX FragmentActivity: the activity that hosts fragments through its fragment
// manager.
package androidx.fragment.app;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class FragmentActivity extends Activity
        implements ActivityCompat.RequestPermissionsRequestCodeValidator, ActivityCompat.OnRequestPermissionsResultCallback {
    public final FragmentManager mFragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    /** Checks a permission request code: only its lower 16 bits may be used. */
    @Override
    public void validateRequestPermissionsRequestCode(int requestCode) {
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
    }
}

// Stand-in for the ad manager: no ads are shown, and the action behind an ad runs at once.
package app.ads.manager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class AdManager {
    public static AdManager instance;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void showNativeAd(int index, Activity activity, View container) {
    }

    public void showNativeBanner(int index, Activity activity, ViewGroup container) {
    }

    public void showAdThenRun(Runnable action, boolean showAd, boolean force) {
        action.run();
    }
}

// Stand-in for the partner card's click listener: opens the partner's page in a browser.
package app.localfobs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class LocalFobsClickListener implements View.OnClickListener {
    public final Context context;

    public LocalFobsClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(LocalFobsConfig.PAGE_URL)));
    }
}

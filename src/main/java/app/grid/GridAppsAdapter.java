/*
 * Feeds a grid of AppInfo entries, one cell per entry showing the name and an icon. getView
 * inflates app_layout_1 on each call, sets the name, then turns the name into a lookup key. A key
 * that matches one of the bundled drawables is shown from resources, and any other key falls back
 * to loading imgUrl with Picasso. getCount, getItem and getView all index the list passed to the
 * constructor, which is kept by reference.
 */
package app.grid;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.mail.client.data.AppInfo;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import messenger.social.messenger.lite.R;

public class GridAppsAdapter extends BaseAdapter {
    /**
     * Positions passed to getItem and getView must lie in 0..size()-1, or List.get throws
     * IndexOutOfBoundsException.
     */
    public List<AppInfo> apps;
    public Context context;
    public String logTag = "CustomGridAppsAdapter";

    @Override
    public Object getItem(int i) {
        return apps.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public GridAppsAdapter(Context context,
                           List<AppInfo> apps,String type)
    {   Log.d(logTag,"custom grid adapter");
        this.context = context;
        this.apps = apps;


    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View grid;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        grid = inflater.inflate(R.layout.app_layout_1,null);
        TextView textView = grid.findViewById(R.id.grid_text);
        ImageView imageView = grid.findViewById(R.id.grid_image);

        AppInfo  app = apps.get(position);

        textView.setText(app.name);
        try {

            Context contextImage = grid.getContext();

            // Lowercases with the default locale and drops all spaces, e.g. "Tik Tok" becomes
            // "tiktok" and "9GAG" becomes "9gag". A null name throws here and is caught by the
            // outer handler, leaving the cell with its text set but no image.
            String app_file_key = app.name.toLowerCase().replaceAll(" ","").trim();
            Log.d(logTag,"app_file_key = "+app_file_key );

            int imgID = 0;
            try {
                // Bundled icons for the known apps
                int drawableId;
                // Both "9gag" and "ninegag" map to the same drawable; any unmatched key yields 0,
                // which selects the URL path below.
                switch (app_file_key) {
                    case "messenger":
                        drawableId = R.drawable.messenger;
                        break;
                    case "9gag":
                        drawableId = R.drawable.ninegag;
                        break;
                    case "ninegag":
                        drawableId = R.drawable.ninegag;
                        break;
                    case "quora":
                        drawableId = R.drawable.quora;
                        break;
                    case "tiktok":
                        drawableId = R.drawable.tiktok;
                        break;
                    case "twitter":
                        drawableId = R.drawable.twitter;
                        break;
                    case "whisper":
                        drawableId = R.drawable.whisper;
                        break;
                    case "wechat":
                        drawableId = R.drawable.wechat;
                        break;
                    case "facebook":
                        drawableId = R.drawable.facebook;
                        break;
                    default:
                        drawableId = 0;
                        break;
                }
                contextImage.getResources().getIdentifier(app_file_key,"drawable", contextImage.getPackageName());
                imgID = drawableId;
            }catch (Exception e){
                // If the lookup throws, imgID keeps its initial 0 and the cell loads from imgUrl
                // instead.
                Log.e(logTag,"exception in getting reource named "+app_file_key);

            }
            Log.d(logTag,"imgID = "+imgID);

            // A non-zero id loads the bundled drawable through a RequestCreator on the shared
            // Picasso instance.
            if(imgID != 0){
                Picasso picasso = Picasso.get();

                if (imgID == 0) {
                    throw new IllegalArgumentException("Resource ID must not be zero.");
                }
                new RequestCreator(picasso, null, imgID).into(imageView, null);
            }else {
                Picasso.get().load(app.imgUrl).into(imageView, null);
            }
        }catch (Exception e){
            // Any exception while choosing or loading the image is logged here; the cell is still
            // returned with its name set.
            Log.e(logTag,"exception in loading image of "+app.name, e);
        }

        LinearLayout grid_icon_text_container = grid.findViewById(R.id.grid_icon_text_container);
        // Clears the container's background on every cell.
        grid_icon_text_container.setBackground(null);



        return grid;


    }

    @Override
    public int getCount() {
        return apps.size();
    }
}

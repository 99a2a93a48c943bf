/*
 * Builds the home screen. onCreateView walks sectionNames in order and adds a title, a grid or an
 * ad block to contentContainer for each one. Grid data comes either from a bundled JSON asset or
 * from a Volley GET request, and parseResponse picks card, article or app parsing by section name.
 * A tap on an app moves it to the front of a recent-apps list, which is kept in preferences as
 * Gson entries joined by a separator, and then opens its url after an ad. parseResponse and the
 * all-apps "view more" button share the recentApps and overflowApps lists.
 */
package app.home.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import app.ads.manager.AdManager;
import app.localfobs.LocalFobsClickListener;
import app.localfobs.LocalFobsConfig;
import app.core.MainApplication;
import app.mail.client.data.AppInfo;
import app.mail.client.data.AppPreferences;
import app.mail.client.data.ArticleInfo;
import app.mail.client.data.CardInfo;
import app.mail.client.data.RequestQueueHolder;
import app.grid.GridAppsAdapter;
import app.grid.GridArticleAdapter;
import app.grid.GridCardsAdapter;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.hgd.allemessenger_common.widget.CustomGridView;

import messenger.social.messenger.lite.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {

    public static final String TAG = HomeFragment.class.getSimpleName();
    public MainApplication app;
    public View rootView;
    public SharedPreferences prefs;
    /**
     * The order matters. "recent-apps" comes before "all-apps", so loadAppList has already run,
     * and set hasRecentApps, by the time the all-apps branch in onCreateView reads that flag.
     */
    public String[] sectionNames = {"recent-apps","all-apps","native-apps","native_ad_block","shopping-apps"};
    public LinearLayout contentContainer;
    public SharedPreferences.Editor prefsEditor;
    public GridAppsAdapter appsAdapter;
    /**
     * Set to true by loadAppList whenever it finds stored entries, and never set back to false in
     * this class.
     */
    public boolean hasRecentApps = false;
    public String pendingUrl = "";
    public String selectedSection ="";
    public TextView noAppsText;
    /**
     * Holds the all-apps entries that fit the first rows. parseResponse gives this list to the
     * all-apps grid adapter.
     */
    public List<AppInfo> recentApps = new ArrayList<>();
    /**
     * Holds the all-apps entries past the first rows. The "view more" click moves them into
     * recentApps.
     */
    public List<AppInfo> overflowApps = new ArrayList<>();
    public List<AppInfo> moreApps = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "oncreate");
        super.onCreate(savedInstanceState);
        app = MainApplication.getInstance();
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        prefsEditor = prefs.edit();

        // The counter defaults to 0, so the first run stores 1 and each later creation adds one
        // more.
        int openCount = prefs.getInt(getResources().getString(R.string.appOpenCount),0);
        openCount++;
        prefsEditor.putInt(getResources().getString(R.string.appOpenCount),openCount);
        prefsEditor.apply();

        // The toggle is written only when the key is absent. A user's later choice of false is
        // never overwritten here.
        if (!prefs.contains(getResources().getString(R.string.fixedNotificationToggle))) {
            prefsEditor.putBoolean(getResources().getString(R.string.fixedNotificationToggle), true);
            prefsEditor.apply();

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(TAG, "oncreateView");
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        contentContainer = rootView.findViewById(R.id.content_container_inner);
        // Sections are appended to contentContainer in array order, so the array order is the
        // on-screen order.
        for (int i = 0; i < sectionNames.length; i++) {
            final String section = sectionNames[i];
            Log.d("processing section", section);
            // "native_ad_block" matches "_ad_" and goes straight to addAdSection without a title.
            if (section.contains("_ad_")){
                addAdSection(section);
            }
            else if(section.equalsIgnoreCase("all-apps")){
                Log.d(TAG,"recentAppsVisible = "+hasRecentApps);
                // With no stored recent apps the all-apps grid comes first and the ad follows it;
                // otherwise the ad comes first. addSectionTitle shows no title for names
                // containing "ad_block", so these addSectionTitle calls add no view.
                if (!hasRecentApps){
                    addSection(section);
                    addSectionTitle("native_ad_block");
                    addAdSection("native_ad_block");
                }
                else{
                    addSectionTitle("native_ad_block");
                    addAdSection("native_ad_block");
                    addSection(section);
                }

            }
            else
            {
                addSection(section);
            }
        }

        rootView.findViewById(R.id.new_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SEND with the message/rfc822 type asks the system for an app that can
                // compose email.
                Intent composeIntent = new Intent(android.content.Intent.ACTION_SEND);
                composeIntent.setType("message/rfc822");
                startActivity(composeIntent);
            }
        });
        rootView.findViewById(R.id.check_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selector intent opens the main activity of the app that handles the email
                // category.
                Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL);
                startActivity(intent);
            }
        });
        rootView.findViewById(R.id.calendar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR);
                startActivity(intent);
            }
        });
        Context mContext = getContext();
        View localFobsCardView = rootView.findViewById(R.id.localfobs_card);
        // The card is optional in the layout. If it is absent, the error is logged and the view is
        // still returned.
        if (localFobsCardView != null) {
            localFobsCardView.setOnClickListener(new LocalFobsClickListener(mContext));
        } else {
            Log.e(LocalFobsConfig.TAG, "view not found. Cannot link the card");
        }

        return rootView;

    }


    /**
     * Chooses the ad kind by substring. For "native_ad" the control layout is added to the
     * container first, so the ad fills a slot at the current position. For "native_banner" the
     * container itself is passed to AdManager. Other names are only logged.
     */
    public void addAdSection(String title){
        Log.d(TAG," section name ="+title);

        if (title.contains("native_ad")) {
            LayoutInflater mInflator = getLayoutInflater();
            View adsLayout = mInflator.inflate(R.layout.layout_ads_control, null);
            contentContainer.addView(adsLayout);
            AdManager.getInstance().showNativeAd(0, getActivity(), adsLayout);
        }
        else if(title.contains("native_banner")){
            AdManager.getInstance().showNativeBanner(0, getActivity(), contentContainer);
        }
        else{
            Log.w("a","kindly handle this "+title);
        }
    }

    @SuppressLint("NewApi")
    public void addSectionTitle(String section){
        boolean show = true;
        if (section.equals("top-cards") || section.contains("ad_block")){
            show = false;
        }

        if (section.equalsIgnoreCase("recent-apps") ){
            // loadAppList also sets hasRecentApps as a side effect, which onCreateView reads for
            // the all-apps ordering.
            ArrayList<AppInfo> appList = loadAppList("recent-apps");
            if (appList.size() == 0)
                show = false;
        }


        if (show){
            TextView title = new TextView(getActivity());
            switch(section) {
                case "recent-apps":
                    title.setText(R.string.title_recent_apps);
                    break;
                case "all-apps":
                default:
                    title.setText(R.string.title_all_apps);
                    break;
                case "top-apps":
                    title.setText(R.string.title_top_apps);
                    break;
                case "all-articles":
                    title.setText(R.string.title_all_articles);
                    break;
                case "b-apps":
                    title.setText(R.string.title_b_apps);
                    break;
                case "helix-apps":
                    title.setText(R.string.title_helix_apps);
                    break;
                case "shopping-apps":
                    title.setText("Shopping Apps");
                    break;
                case "native-apps":
                    title.setText(R.string.title_installed_apps);
                    break;
                case "native_ad_block":
                    title.setText(R.string.title_ads);
                    break;
            }
            title.setPadding(5, 5, 5, 5);
            title.setTextSize(14);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(20, 30, 0, 20);
            title.setLayoutParams(layoutParams);
            title.setTypeface(null, Typeface.BOLD);
            title.setGravity(Gravity.CENTER_VERTICAL);
            contentContainer.addView(title);

            // The hidden placeholder must exist before parseResponse handles "native-apps",
            // because parseResponse makes it visible when no listed package is installed.
            if (section.equals("native-apps")){
                noAppsText = new TextView(getActivity());
                noAppsText.setText("No Emailing Apps Installed");
                LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textLayoutParams.setMargins(0, 20, 0, 20);
                noAppsText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                noAppsText.setLayoutParams(textLayoutParams);
                noAppsText.setVisibility(View.GONE);
                contentContainer.addView(noAppsText);
            }
        }
    }

    /**
     * Adds the title, then a grid tagged with the section name, then the "view more" view for
     * all-apps. It then fills the grid from one of three sources. Recent apps come from
     * preferences right away. A bundled section.json asset is read when use_offline_data is set.
     * Otherwise a network request fills the grid later in its callback.
     */
    public void addSection(String section) {

        addSectionTitle(section);

        Log.d("a", "sending request for " + section);
        // Add List Views

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        GridView gridView = new CustomGridView(getActivity());
        gridView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The substring "apps" covers every app section, including "recent-apps" and
        // "native-apps".
        if (section.contains("apps")){
            gridView.setBackground(getResources().getDrawable(R.drawable.layout_bg_shadow));
            gridView.setPadding(10, 0, 10, 0);
        }
        // Articles use one column and cards use three; every other section uses four.
        int columns = 4;
        if (section.equals("all-articles")){
            columns = 1;
        }
        else if(section.equalsIgnoreCase("top-cards")){
            columns = 3;
        }
        else {
            isLargeScreen();
            columns = 4;
        }
        gridView.setNumColumns(columns);
        gridView.setHorizontalSpacing(30);
        gridView.setVerticalSpacing(30);
        gridView.setTag(section);
        gridView.setLayoutParams(layoutParams);
        contentContainer.addView(gridView);
        // Only all-apps gets a white grid and the "view more" view appended directly below it.
        if (section.equals("all-apps"))
        {
            gridView.setBackgroundColor(getResources().getColor(R.color.white));
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View view = inflater.inflate(R.layout.view_more, null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Moves every overflow entry into recentApps. It then refreshes the grid's
                    // adapter, which parseResponse built from recentApps, and hides the view. The
                    // adapter is still null if the list has not arrived yet, and in that case only
                    // the lists change.
                    pendingUrl = "";
                    selectedSection = section;
                    // reveal the apps that did not fit into the first rows
                    recentApps.addAll(overflowApps);
                    overflowApps.clear();
                    GridAppsAdapter adapter = (GridAppsAdapter) gridView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    view.setVisibility(View.GONE);
                }
            });

            contentContainer.addView(view);
        }
        else{
            gridView.setBackground(getResources().getDrawable(R.drawable.layout_bg_shadow_nonround));
        }

        // The adapter is kept in appsAdapter because addRecentApp replaces its list after each
        // tap.
        if (section.equalsIgnoreCase("recent-apps")){
            appsAdapter = new GridAppsAdapter(getActivity(),loadAppList("recent-apps"), "recent-apps");
            gridView.setAdapter(appsAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped app moves to the front of the stored list before it opens.
                    AppInfo info = (AppInfo) parent.getItemAtPosition(position);
                    addRecentApp(info);
                    openApp(info.url);
                }
            });
        }
        else{
            if (getResources().getBoolean(R.bool.use_offline_data)) {
                // The asset name is the section name, for example "all-apps.json" for "all-apps".
                String fileName = section + ".json";
                Log.d(TAG,"opening "+fileName);
                String responseStr = null;
                try {
                    try {
                        InputStream is = getActivity().getAssets().open(fileName);
                        // The whole asset is read in one call into a buffer sized by available(),
                        // then decoded as UTF-8.
                        byte[] buffer = new byte[is.available()];
                        is.read(buffer);
                        is.close();
                        responseStr = new String(buffer, "UTF-8");
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }

                    // A JSONException from parsing is caught and dropped, and the grid is left
                    // with no adapter.
                    JSONObject jsonObject = new JSONObject(responseStr);
                    parseResponse(section, gridView, jsonObject);
                } catch (JSONException e) {
                }

            } else {
                String app_name = getResources().getString(R.string.short_app_name);
                // The request names the section as its filter and adds a build_type parameter, so
                // each section makes its own request.
                String url = "https://www.app-directory.example/" + app_name + "/apis/get_apps.php?filter=" + section;
                String params = "build_type=" + "release";
                String urlAppend = url + "&" + params;
                JsonObjectRequest jsObjRequest = new JsonObjectRequest
                        (Request.Method.GET, urlAppend, null, new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    // Volley delivers responses on the main thread, so
                                    // parseResponse can set adapters here.
                                    parseResponse(section, gridView, response);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {

                            // Request failures are ignored, and the grid stays empty.
                            @Override
                            public void onErrorResponse(VolleyError error) {
                            }
                        });
                Context activity = getActivity();
                RequestQueueHolder queueHolder;
                // The shared queue holder is created lazily under a class lock, so concurrent
                // first callers build only one.
                synchronized (RequestQueueHolder.class) {
                    if (RequestQueueHolder.instance == null) {
                        RequestQueueHolder.instance = new RequestQueueHolder(activity);
                    }
                    queueHolder = RequestQueueHolder.instance;
                }
                queueHolder.getRequestQueue().add(jsObjRequest);
            }
        }

    }

    /**
     * Works out the physical diagonal from pixel counts divided by dots per inch. For example,
     * 1080×1920 px at 420 dpi on both axes gives 2.57 by 4.57 inches, a diagonal of about 5.24, so
     * the result is false.
     */
    public boolean isLargeScreen() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthInches = outMetrics.widthPixels / outMetrics.xdpi;
        float heightInches = outMetrics.heightPixels / outMetrics.ydpi;
        double diagonalInches = Math.sqrt(widthInches * widthInches + heightInches * heightInches);

        return diagonalInches >= 6.5;
    }
    /**
     * Matches apps by url, ignoring case. A stored match moves to the front; a new app is inserted
     * at the front. For example, [A,B,C] with a tap on B gives [B,A,C], and with a tap on D gives
     * [D,A,B]. The grid is then refreshed and the list saved.
     */
    public void addRecentApp(AppInfo appInfo){
        String tag = TAG;
        boolean appContained = false;
        ArrayList<AppInfo> list = loadAppList("recent-apps");
        int index = 0;
        for (AppInfo info: list){
            if (info.url.equalsIgnoreCase(appInfo.url)){
                appContained = true;
                break;
            }
            index++;
        }

        if (appContained){
            Log.d(tag, "contains");
            Log.d(tag, "remove item at index = " + index);
            list.remove(index);
        }
        else{
            Log.d(tag, "new app");
            // For a new app, the oldest entry is dropped once three are stored, so the saved list
            // never grows past three.
            if(list.size() > 2)
                list.remove(list.size() - 1);
        }
        list.add(0, appInfo);

        // Swapping the adapter's list makes the recent-apps grid show the new order at once.
        // appsAdapter exists because the recent-apps section is built before any app grid.
        appsAdapter.apps = list;
        appsAdapter.notifyDataSetChanged();
        Gson jsonParser = new Gson();
        ArrayList<String> jArray = new ArrayList<>();
        // Each AppInfo is serialised on its own, so one entry maps to one JSON string.
        for (int i = 0; i < list.size(); i++)
            jArray.add(jsonParser.toJson(list.get(i)));

        // stored as one string, entries joined by a fixed separator
        AppPreferences appPreferences = app.dataHelper;
        String[] entries = jArray.toArray(new String[jArray.size()]);
        // The separator and the "recent-apps" key must match what loadAppList splits and reads.
        appPreferences.sharedPreferences.edit().putString("recent-apps", TextUtils.join("\u201a\u2017\u201a", entries)).apply();

    }
    /**
     * Reverses addRecentApp's storage: it reads the string under target, splits it on the same
     * separator and parses each piece as an AppInfo. An empty or missing value splits to no pieces
     * and gives an empty list. Any entry found sets hasRecentApps.
     */
    public ArrayList<AppInfo> loadAppList(String target){
        Gson jsonParser = new Gson();
        AppPreferences appPreferences = app.dataHelper;
        ArrayList<String> recentAppsString = new ArrayList<>(Arrays.asList(TextUtils.split(appPreferences.sharedPreferences.getString(target, ""), "\u201a\u2017\u201a")));
        ArrayList<AppInfo> appList = new ArrayList<>();
        for (int i = 0; i < recentAppsString.size(); i++){
            AppInfo info = jsonParser.fromJson(recentAppsString.get(i) , AppInfo.class);
            appList.add(info);
        }

        if (appList.size() > 0 )
            hasRecentApps = true;
        return appList;
    }

    /**
     * Defers opening until AdManager's ad flow runs the runnable. Urls containing "tel:" go to the
     * dialer and all others to openInCustomTab.
     */
    public void openApp(String url) {
        Log.i(TAG, "Open App , url = " + url);
        int appOpenCount = prefs.getInt(getResources().getString(R.string.appOpenCount),0);
        int subAppOpenCount = prefs.getInt(getResources().getString(R.string.subAppOpenCount),0);

         Runnable runnable = new Runnable() {
             @Override
             public void run() {
                 if (url.contains("tel:")) {
                     try {
                         startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                     } catch (Exception e) {
                         e.printStackTrace();
                     }
                 } else {
                     openInCustomTab(url);
                 }
             }
        };
        AdManager.getInstance().showAdThenRun(runnable,true,false);
     }

    /**
     * Top-cards go to parseCards and all-articles to parseArticles. Every other name, known or
     * not, falls into the app parsing, because default is grouped with the app labels. Each path
     * sets the grid's adapter and click listener. A missing array or field throws to the caller.
     */
    public void parseResponse(String sectionName, GridView gridView, JSONObject jsonObject) throws JSONException {
        Log.d("a", "parsing response for " + sectionName);
        Log.d("a", "response = " + jsonObject.toString());

        switch(sectionName){
            case "top-cards":
                parseCards(gridView,jsonObject);
                break;
            case "top-apps":
            case "native-apps":
            case "all-apps":
            case "b-apps":
            case "helix-apps":
            case "recent-apps":
            case "shopping-apps":
            default:
                ArrayList<AppInfo> appList = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray("apps");
                AdapterView.OnItemClickListener listener = null;
                // For native-apps the "package" field is kept only when the PackageManager finds
                // that package installed. getPackageInfo throws for unknown names, which clears
                // exists.
                if (sectionName.equals("native-apps")){
                    Log.d("a","-------------------installed apps--------------");
                    int installedApps = 0;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        String title = item.getString("title");
                        String icon = item.getString("icon");
                        String url = item.getString("package");

                        AppInfo appInfo = new AppInfo(url, icon,title);

                        boolean exists = true;
                        try {
                            app.getApplicationContext().getPackageManager()
                                    .getPackageInfo(url, 0);
                        } catch (Exception e) {
                            exists = false;
                        }
                        if (exists){
                            appList.add(appInfo);
                            installedApps++;
                        }
                    }

                    // With nothing installed the placeholder text is shown, and the method returns
                    // before any listener is set.
                    if (installedApps > 0){
                        gridView.setAdapter(new GridAppsAdapter(getActivity(), appList, sectionName));
                        listener = new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                AppInfo info = (AppInfo) parent.getItemAtPosition(position);
                                // Packages without a launcher activity give a null intent, and the
                                // tap does nothing.
                                Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(info.url);
                                if (launchIntent != null) {
                                    startActivity(launchIntent);
                                }
                            }
                        };

                    }
                    else
                    {
                        noAppsText.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                else if (!sectionName.equals("all-apps") && !sectionName.equals("recent-apps")) {
                    // Every entry is shown. "vendor" is read, so an entry without it throws and
                    // stops the parse.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        String vendor = item.getString("vendor");
                        String url = item.getString("url");
                        String title = item.getString("title");
                        String icon = item.getString("icon");
                        AppInfo appInfo = new AppInfo(url, icon,title);
                        appList.add(appInfo);
                    }

                    gridView.setAdapter(new GridAppsAdapter(getActivity(), appList, sectionName));
                    listener = new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            AppInfo info = (AppInfo) parent.getItemAtPosition(position);
                            addRecentApp(info);
                            openApp(info.url);
                        }
                    };

                }
                else{
                    // The first-rows limit is apps_columns × 3, or 12 on a large screen. For
                    // example, with 4 columns and 20 entries, 12 go to recentApps and 8 to
                    // overflowApps.
                    int maxRecentApps = getResources().getInteger(R.integer.apps_columns) * 3;
                    if (isLargeScreen())
                        maxRecentApps = 12;
                    // Both lists are cleared so that a repeated response does not add the same
                    // apps twice.
                    recentApps.clear();
                    overflowApps.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        String vendor = item.getString("vendor");
                        String url = item.getString("url");
                        String title = item.getString("title");
                        String icon = item.getString("icon");
                        AppInfo appInfo = new AppInfo(url, icon, title);
                        appList.add(appInfo);

                        if (i < maxRecentApps){
                            recentApps.add(appInfo);
                        }
                        else {
                            overflowApps.add(appInfo);
                        }
                    }

                    gridView.setAdapter(new GridAppsAdapter(getActivity(), recentApps, sectionName));
                    listener = new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            AppInfo info = (AppInfo) parent.getItemAtPosition(position);
                            addRecentApp(info);
                            openApp(info.url);
                        }
                    };

                }
                gridView.setOnItemClickListener(listener);
                break;
            case "all-articles":
                parseArticles(gridView,jsonObject);
                break;
        }

    }

    /**
     * Each "articles" entry needs id, src, des, url, title and img, and any missing field throws.
     * A tap shows an ad first, then opens the article url.
     */
    public void parseArticles(GridView gridView, JSONObject jsonObject) throws JSONException {
        ArrayList<ArticleInfo> articleList = new ArrayList<>();
        JSONArray jsonArray = jsonObject.getJSONArray("articles");

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.getJSONObject(i);
            String id = item.getString("id");
            String src = item.getString("src");
            String des = item.getString("des");

            String url = item.getString("url");
            String title = item.getString("title");
            String icon = item.getString("img");

            ArticleInfo articleInfo = new ArticleInfo(id,title, icon,des,url,src);
            articleList.add(articleInfo);
        }

        gridView.setAdapter(new GridArticleAdapter(getActivity(), articleList));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AdManager.getInstance().showAdThenRun(new Runnable() {
                    public void run() {
                        // The item is looked up inside the runnable, so it is read after the ad
                        // flow finishes.
                        ArticleInfo info = (ArticleInfo) parent.getItemAtPosition(position);
                        openInCustomTab(info.url);
                    }
                }, true, false);

            }
        });

    }

    /**
     * Returns at once when use_advanced_webview is set, and then the counter is not bumped.
     * Otherwise it builds an ACTION_VIEW intent carrying Custom Tabs extras for one browser
     * package. If that launch throws, it falls back to a plain view intent. After either path it
     * increments subAppOpenCount.
     */
    public void openInCustomTab(String url) {

        if (getResources().getBoolean(R.bool.use_advanced_webview)) {
            return;
        }
        int browserTaskCount = prefs.getInt(getResources().getString(R.string.subAppOpenCount),0);
        try {
            BitmapFactory.decodeResource(getResources(), R.drawable.img);

            Intent intent = new Intent(Intent.ACTION_VIEW);


            intent.putExtra(CustomTabsIntent.EXTRA_SHARE_MENU_ITEM, true);

            // OR-ing with 0xff000000 forces full alpha. For example, 0x00FFFFFF becomes
            // 0xFFFFFFFF.
            Integer colorInt = getResources().getColor(R.color.white) | 0xff000000; // set opaque
            intent.putExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, CustomTabsIntent.SHOW_PAGE_TITLE);

            // Under the Custom Tabs protocol, the session key being present, even with a null
            // binder, marks the intent as a custom tab request. A new intent has no extras, so the
            // key is always added here.
            if (!intent.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
                Bundle extras = new Bundle();
                extras.putBinder(CustomTabsIntent.EXTRA_SESSION, null);
                intent.putExtras(extras);
            }
            intent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true);
            Bundle b = new Bundle();
            if (colorInt != null)
                b.putInt(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, colorInt);
            intent.putExtras(b);
            intent.putExtra(CustomTabsIntent.EXTRA_SHARE_STATE, CustomTabsIntent.SHARE_STATE_ON);

            // Pinning the package makes startActivity throw when that browser is absent, which
            // leads to the fallback.
            intent.setPackage("com.android.chrome");
            Context context = getActivity();
            intent.setData(Uri.parse(url));
            context.startActivity(intent, null);

        } catch (Exception e) {
            try {
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(myIntent);
            } catch (Exception ignored) {

            }

        }
        // The counter is bumped even when both launch attempts failed.
        browserTaskCount++;
        prefsEditor.putInt(getResources().getString(R.string.subAppOpenCount), browserTaskCount);
        prefsEditor.apply();
    }

    /**
     * Keeps at most three cards in array order. Rate-us cards are skipped once the user has rated,
     * and open-url cards are skipped when their url is already in the opened set. For example,
     * with rating done, [rate-us, opened X, Y, Z, W] keeps Y, Z and W. If no card is kept, the
     * grid gets no adapter.
     */
    public void parseCards(GridView gridView, JSONObject jsonObject) throws JSONException {
        ArrayList<CardInfo> cardList = new ArrayList<>();
        JSONArray jsonArray = jsonObject.getJSONArray("cards");
        int cardCount = 0;
        for (int i = 0; i < jsonArray.length(); i++) {
            if (cardCount >= 3)
                break;
            JSONObject item = jsonArray.getJSONObject(i);
            String url = item.getString("url");
            String img = item.getString("img");
            String action = item.getString("action");
            // hasNotRated defaults to true, so rate-us cards show until a rate-us tap stores
            // false.
            if (!prefs.getBoolean(getResources().getString(R.string.hasNotRated),true)){
                if (action.equalsIgnoreCase("rate-us"))
                    continue;
            }

            Set<String> hashset = prefs.getStringSet(getResources().getString(R.string.cardsOpenedSet), null);
            if (action.equalsIgnoreCase("open-url")) {
                if (hashset != null && hashset.contains(url))
                    continue;
            }

            cardCount++;
            CardInfo cardInfo = new CardInfo(url, img,action);
            cardList.add(cardInfo);

        }
        if (cardCount > 0) {
            gridView.setAdapter(new GridCardsAdapter(getActivity(), cardList));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CardInfo info = (CardInfo) parent.getItemAtPosition(position);

                    if (info.action.equalsIgnoreCase("rate-us")){
                        getActivity()
                                .startActivity
                                        (new Intent
                                                (Intent.ACTION_VIEW,Uri.parse("market://details?id=" + getActivity().getPackageName())));

                        // Storing false makes later card lists skip the rate-us card.
                        prefsEditor.putBoolean(getResources().getString(R.string.hasNotRated), false).apply();
                    }
                    else if (info.action.equalsIgnoreCase("open-url")){
                        openInCustomTab(info.url);
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());

                        Set<String> hashset = prefs.getStringSet(getResources().getString(R.string.cardsOpenedSet), null);
                        // The stored opened-cards set must not be changed in place: a copy gets the
                        // url and is written with commit, so it is stored before the handler returns.
                        Set<String> newHashSet = new HashSet<String>();
                        if (hashset != null)
                            newHashSet.addAll(hashset);
                        newHashSet.add(info.url);
                        prefs.edit().putStringSet(getResources().getString(R.string.cardsOpenedSet), newHashSet).commit();
                    }
                }
            });
        }
    }
}

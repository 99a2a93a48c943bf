/*
 * Robolectric tests of the articles and cards grids that HomeFragment.parseResponse fills from
 * JSON. Each test opens the Home page, passes a JSON object straight to parseResponse with a fresh
 * GridView, then builds cells through the grid's adapter, taps items and checks the data URI of
 * the activity that was started. The pictures are real PNG files of known widths, so a loaded
 * drawable's intrinsic width shows which image arrived, and waitFor runs the main looper until the
 * asynchronous load lands.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.home.ui.HomeFragment;
import app.mail.client.data.CardInfo;

import messenger.social.messenger.lite.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class GridsTest {

    /** The URI of a square PNG of this size. */
    static String image(int size) throws Exception {
        // Each call writes a new temp file holding a blank size-by-size bitmap, so two images
        // never share a path and their widths tell them apart.
        File image = File.createTempFile("image", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return image.toURI().toString();
    }

    @Test
    public void articlesShowAndOpenOnTap() throws Exception {
        HomeFragment home = HomeTest.openHome();
        GridView grid = new GridView(home.getActivity());
        // The JSON uses the keys des and img, so the text checks below prove that parseResponse
        // maps these onto the article's description and image.
        home.parseResponse("all-articles", grid, new JSONObject("{\"articles\":[{\"id\":\"7\",\"src\":\"Daily Post\","
                + "\"des\":\"What changed\",\"url\":\"https://news.example/7\",\"title\":\"Mail today\",\"img\":\"" + image(4) + "\"},"
                + "{\"id\":\"8\",\"src\":\"Weekly\",\"des\":\"Calendars\",\"url\":\"https://news.example/8\",\"title\":\"Plans\",\"img\":\"" + image(8) + "\"}]}"));

        // A null convertView makes getView inflate a fresh cell for article 0.
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("Mail today", ((TextView) cell.findViewById(R.id.article_title)).getText().toString());
        assertEquals("What changed", ((TextView) cell.findViewById(R.id.article_desc)).getText().toString());
        assertEquals("Daily Post", ((TextView) cell.findViewById(R.id.article_src)).getText().toString());
        ImageView picture = cell.findViewById(R.id.article_img);
        // The picture loads later; once it arrives, width 4 shows it is article 0's image.
        StartTest.waitFor(() -> picture.getDrawable() != null);
        assertEquals(4, picture.getDrawable().getIntrinsicWidth());

        // The click on position 0 must start an activity whose data is article 0's url.
        grid.performItemClick(cell, 0, 0);
        assertEquals("https://news.example/7", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // a scrolled grid hands the cell back for another article
        assertEquals(cell, grid.getAdapter().getView(1, cell, grid));
        // The recycled cell must be rebound in every text field, not just handed back.
        assertEquals("Plans", ((TextView) cell.findViewById(R.id.article_title)).getText().toString());
        assertEquals("Calendars", ((TextView) cell.findViewById(R.id.article_desc)).getText().toString());
        assertEquals("Weekly", ((TextView) cell.findViewById(R.id.article_src)).getText().toString());
        // The recycled ImageView must switch to the 8-pixel picture; if article 0's 4-pixel image
        // stayed, this wait would time out and the next assertion would fail.
        StartTest.waitFor(() -> picture.getDrawable().getIntrinsicWidth() == 8);
        assertEquals(8, picture.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void cardsShowAtMostThreeAndHideOnceUsed() throws Exception {
        HomeFragment home = HomeTest.openHome();
        // Four cards: rate-us with an empty url, then three open-url cards; only cells 1 and 2 are
        // drawn, so card0.png and card3.png are never loaded.
        String json = "{\"cards\":[{\"url\":\"\",\"img\":\"card0.png\",\"action\":\"rate-us\"},"
                + "{\"url\":\"https://a.example\",\"img\":\"" + image(4) + "\",\"action\":\"open-url\"},"
                + "{\"url\":\"https://b.example\",\"img\":\"" + image(8) + "\",\"action\":\"open-url\"},"
                + "{\"url\":\"https://c.example\",\"img\":\"card3.png\",\"action\":\"open-url\"}]}";
        GridView grid = new GridView(home.getActivity());
        home.parseResponse("top-cards", grid, new JSONObject(json));
        // Only three of the four cards are shown.
        assertEquals(3, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(1, null, grid);
        ImageView picture = cell.findViewById(R.id.card_image);
        StartTest.waitFor(() -> picture.getDrawable() != null);
        assertEquals(4, picture.getDrawable().getIntrinsicWidth());
        // Reusing the cell for card 2 must change its picture from 4 to 8 pixels wide.
        grid.getAdapter().getView(2, cell, grid);
        StartTest.waitFor(() -> picture.getDrawable().getIntrinsicWidth() == 8);
        assertEquals(8, picture.getDrawable().getIntrinsicWidth());

        // A null view still reaches the item listener; position 0 is rate-us, which opens the
        // store page of the app's own package.
        grid.performItemClick(null, 0, 0);
        assertEquals("market://details?id=messenger.social.messenger.lite",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        grid.performItemClick(null, 1, 0);
        assertEquals("https://a.example", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // Parsing the same JSON again leaves out the two cards tapped above, rate-us and
        // a.example, so b.example and c.example remain; tapped cards are remembered across parses.
        GridView again = new GridView(home.getActivity());
        home.parseResponse("top-cards", again, new JSONObject(json));
        assertEquals(2, again.getAdapter().getCount());
        assertEquals("https://b.example", ((CardInfo) again.getAdapter().getItem(0)).url);
        assertEquals("https://c.example", ((CardInfo) again.getAdapter().getItem(1)).url);

        // each opened card is stored, not only the first
        again.performItemClick(null, 0, 0);
        // Default preferences live in shared_prefs/<package>_preferences.xml; reading the file
        // checks that both urls reached storage, not only memory.
        File stored = new File(home.getActivity().getDataDir(), "shared_prefs/messenger.social.messenger.lite_preferences.xml");
        String saved = new String(Files.readAllBytes(stored.toPath()), StandardCharsets.UTF_8);
        assertTrue(saved.contains("https://a.example") && saved.contains("https://b.example"));
    }
}

package app;

import static org.junit.Assert.assertEquals;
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

@RunWith(RobolectricTestRunner.class)
public class GridsTest {

    @Test
    public void articlesShowAndOpenOnTap() throws Exception {
        File image = File.createTempFile("article", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        HomeFragment home = HomeTest.openHome();
        GridView grid = new GridView(home.k());
        home.parseResponse("all-articles", grid, new JSONObject("{\"articles\":[{\"id\":\"7\",\"src\":\"Daily Post\","
                + "\"des\":\"What changed\",\"url\":\"https://news.example/7\",\"title\":\"Mail today\",\"img\":\"" + image.toURI() + "\"}]}"));

        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("Mail today", ((TextView) cell.findViewById(R.id.article_title)).getText().toString());
        assertEquals("What changed", ((TextView) cell.findViewById(R.id.article_desc)).getText().toString());
        assertEquals("Daily Post", ((TextView) cell.findViewById(R.id.article_src)).getText().toString());
        ImageView picture = cell.findViewById(R.id.article_img);
        StartTest.waitFor(() -> picture.getDrawable() != null);
        assertEquals(4, picture.getDrawable().getIntrinsicWidth());

        grid.performItemClick(cell, 0, 0);
        assertEquals("https://news.example/7", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void cardsShowAtMostThreeAndHideOnceUsed() throws Exception {
        HomeFragment home = HomeTest.openHome();
        String json = "{\"cards\":[{\"url\":\"\",\"img\":\"card0.png\",\"action\":\"rate-us\"},"
                + "{\"url\":\"https://a.example\",\"img\":\"card1.png\",\"action\":\"open-url\"},"
                + "{\"url\":\"https://b.example\",\"img\":\"card2.png\",\"action\":\"open-url\"},"
                + "{\"url\":\"https://c.example\",\"img\":\"card3.png\",\"action\":\"open-url\"}]}";
        GridView grid = new GridView(home.k());
        home.parseResponse("top-cards", grid, new JSONObject(json));
        assertEquals(3, grid.getAdapter().getCount());

        grid.performItemClick(null, 0, 0);
        assertEquals("market://details?id=messenger.social.messenger.lite",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        grid.performItemClick(null, 1, 0);
        assertEquals("https://a.example", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        GridView again = new GridView(home.k());
        home.parseResponse("top-cards", again, new JSONObject(json));
        assertEquals(2, again.getAdapter().getCount());
        assertEquals("https://b.example", ((CardInfo) again.getAdapter().getItem(0)).url);
        assertEquals("https://c.example", ((CardInfo) again.getAdapter().getItem(1)).url);
    }
}

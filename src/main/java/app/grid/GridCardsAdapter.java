/*
 * Shows CardInfo entries as image-only grid cells. getView reuses convertView or inflates
 * card_layout_1, then loads the card's imgUrl into card_image with Picasso; that image is the only
 * field bound per position.
 */
package app.grid;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.mail.client.data.CardInfo;

import com.squareup.picasso.Picasso;

import java.util.List;

import messenger.social.messenger.lite.R;

public class GridCardsAdapter extends BaseAdapter {
    /**
     * Held by reference and indexed by getCount, getItem and getView; positions must be in
     * 0..size()-1.
     */
    public List<CardInfo> cards;
    public Context context;
    public String logTag = "CustomGridCardsAdapter";

    @Override
    public Object getItem(int i) {
        return cards.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public GridCardsAdapter(Context context, List<CardInfo> cards)
    {   Log.d(logTag,"custom grid cards adapter");
        this.context = context;
        this.cards = cards;


    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View grid;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A view is inflated only when no convertView is passed in. Either way it gets this
        // position's card image.
        if (convertView==null) {
            grid = inflater.inflate(R.layout.card_layout_1,null);
        }
        else {
            grid = convertView;
        }
        ImageView imageView=grid.findViewById(R.id.card_image);

        CardInfo  card = cards.get(position);
        // Picasso replaces any earlier request on the same ImageView, so a reused cell ends up
        // with this position's image.
        Picasso.get().load(card.imgUrl).into(imageView, null);

        return grid;


    }

    @Override
    public int getCount() {
        return cards.size();
    }
}

/*
 * Shows ArticleInfo entries as grid cells with an image, title, description and source line.
 * getView reuses convertView when one is passed and otherwise inflates article_layout_1. It then
 * writes every field from the article at that position, so a recycled cell keeps nothing from its
 * previous article. Images load asynchronously from imgUrl through Picasso.
 */
package app.grid;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.mail.client.data.ArticleInfo;

import com.squareup.picasso.Picasso;

import java.util.List;

import messenger.social.messenger.lite.R;

public class GridArticleAdapter extends BaseAdapter {
    /**
     * Kept by reference; getCount, getItem and getView all read it, so positions must be in
     * 0..size()-1.
     */
    public List<ArticleInfo> articles;
    public Context context;
    public String logTag = "CustomGridArticleAdapter";

    @Override
    public Object getItem(int i) {
        return articles.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public GridArticleAdapter(Context context, List<ArticleInfo> articles)
    {   Log.d(logTag,"custom grid cards adapter");
        this.context = context;
        this.articles = articles;


    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View grid;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A view is inflated only when no convertView is passed in. Either way it is bound to
        // this position's article.
        if (convertView==null) {
            grid = inflater.inflate(R.layout.article_layout_1,null);
        }
        else {
            grid = convertView;
        }
        ImageView imageView=grid.findViewById(R.id.article_img);

        ArticleInfo  article = articles.get(position);
        // The image loads from imgUrl into the cell's ImageView.
        Picasso.get().load(article.imgUrl).into(imageView, null);

        TextView article_title = grid.findViewById(R.id.article_title);
        TextView article_desc = grid.findViewById(R.id.article_desc);
        TextView article_src = grid.findViewById(R.id.article_src);

        // All three texts are set on every call, which is what lets a reused cell show the new
        // article.
        article_title.setText(article.title);
        article_desc.setText(article.desc);
        article_src.setText(article.src);



        return grid;


    }

    @Override
    public int getCount() {
        return articles.size();
    }
}

/*
 * List adapter that shows one movie row per title, filling each row's title, poster, genre,
 * release date and rating from five parallel arrays given at construction. The four constructors
 * differ only in where the LayoutInflater comes from. The two activity-taking constructors store
 * the activity in context, and the two fragment-taking ones keep the fragment and use its
 * getActivity(). getView inflates customlistview and loads the poster with Picasso through the row
 * view's own context, so it works whichever constructor was used.
 */
package org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import org.bralazo.hhh.mapspracticewithjson.NavigationDrawerClasses.Topmovies;
import org.bralazo.hhh.mapspracticewithjson.Other.ListClas;
import org.bralazo.hhh.mapspracticewithjson.R;

//The adapter is present in many fragments so we are using the getActivity() method of the fragment to get context because it returns the parent activity fragment has come from
// that will work for frag present in navigation activity as well as activities also contain fragments
public class MovieListAdapter extends BaseAdapter {
    /**
     * The five arrays are parallel: index i in each belongs to the same movie, and each must be at
     * least as long as titles.
     */
    String[] titles;
    String[] images;
    String[] genres;
    String[] releaseDates;
    String[] imdbRatings;
    LayoutInflater inflater;
    /**
     * Set only by the activity constructors; it stays null when a fragment constructor is used.
     */
    AppCompatActivity context;
    org.bralazo.hhh.mapspracticewithjson.Toptenfrag.TopMoviesFrag topMoviesFrag;
    org.bralazo.hhh.mapspracticewithjson.Toptenfrag.TopGrossedFrag topGrossedFrag;


    public MovieListAdapter(Topmovies v2, String[] titles, String[] images, String[] genres, String[] releaseDates, String[] imdbRatings) {
        this.context = v2;
        this.titles = titles;
        this.images = images;
        this.genres = genres;
        this.releaseDates = releaseDates;
        this.imdbRatings = imdbRatings;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public MovieListAdapter(org.bralazo.hhh.mapspracticewithjson.Toptenfrag.TopMoviesFrag movie, String[] titles, String[] images, String[] genres, String[] releaseDates, String[] imdbRatings) {
        this.topMoviesFrag = movie;
        this.titles = titles;
        this.images = images;
        this.genres = genres;
        this.releaseDates = releaseDates;
        this.imdbRatings = imdbRatings;
        // getActivity() returns null for a detached fragment, so the fragment must be attached to
        // its activity when the adapter is built.
        inflater = (LayoutInflater) topMoviesFrag.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    public MovieListAdapter(org.bralazo.hhh.mapspracticewithjson.Toptenfrag.TopGrossedFrag money, String[] titles, String[] images, String[] genres, String[] releaseDates, String[] imdbRatings) {
        this.topGrossedFrag = money;
        this.titles = titles;
        this.images = images;
        this.genres = genres;
        this.releaseDates = releaseDates;
        this.imdbRatings = imdbRatings;
        inflater = (LayoutInflater) topGrossedFrag.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public MovieListAdapter(ListClas l, String[] titles, String[] images, String[] genres, String[] releaseDates, String[] imdbRatings) {
        this.context = l;
        this.titles = titles;
        this.images = images;
        this.genres = genres;
        this.releaseDates = releaseDates;
        this.imdbRatings = imdbRatings;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The row count comes from titles alone: with 10 titles but only 9 ratings, drawing row 9
        // would throw.
        return titles.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not a movie object.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A new row is inflated on every call; the recycled view argument is not reused.
        View v = inflater.inflate(R.layout.customlistview, viewGroup, false);
        TextView titleText = (TextView) v.findViewById(R.id.list_text);
        titleText.setText(titles[i]);
        ImageView imView = (ImageView) v.findViewById(R.id.imglist);
        // v.getContext() is used rather than the context field, which is null for the fragment
        // constructors.
        Picasso.with(v.getContext()).load(images[i]).into(imView);
        TextView trendList = (TextView) v.findViewById(R.id.listgenre);
        trendList.setText(genres[i]);

        TextView releaseList = (TextView) v.findViewById(R.id.listreleasedate);
        releaseList.setText(releaseDates[i]);

        TextView ratingList = (TextView) v.findViewById(R.id.listimdb);
        ratingList.setText(imdbRatings[i]);
        return v;
    }

}

/*
 * Adapts a list of Movie objects to a RecyclerView. Each row inflates custom_row into a
 * MovieViewHolder and shows the movie's title, with Picasso loading the poster from posterPath.
 * The holder also receives the adapter, context and full list.
 */
package org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

import org.bralazo.hhh.mapspracticewithjson.R;

public class MovieAdapter extends RecyclerView.Adapter<MovieViewHolder> {
    /**
     * The empty default is replaced by the list passed to the constructor.
     */
    List movies= Collections.emptyList();
    Context context;
    private LayoutInflater inflater;

    public MovieAdapter(Context context, List movies){
        this.context=context;
        inflater=LayoutInflater.from(context);
        this.movies=movies;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list given to the constructor.
        return movies.size();
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view=inflater.inflate(R.layout.custom_row,parent,false);
        // Every holder gets the whole list, not just its own item.
        MovieViewHolder holder=new MovieViewHolder(this,view,context,movies);
        return holder;
    }

    @Override
    public void onBindViewHolder(MovieViewHolder viewHolder, int i) {
        // Every element must be a Movie, because of this cast.
        Movie current= (Movie) movies.get(i);
        viewHolder.titleView.setText(current.title);
        Picasso.with(context).load(current.posterPath).into(viewHolder.iconView);
    }

}

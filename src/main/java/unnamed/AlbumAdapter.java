/*
 * Shows a list of ItemGroup albums in a RecyclerView, one row per group with a thumbnail, a title
 * and an image count. Each row binds from the shared albums vector by position. A tap hands that
 * group's items and code to the ResultListener given to the constructor, so the listener must be
 * non-null before any row is tapped.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.solririo.nameart.R;

import java.util.Vector;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {

    public Context context;
    public Vector<ItemGroup> albums;
    public ResultListener listener;

    public AlbumAdapter(Context context, Vector<ItemGroup> albums, ResultListener resultListener) {
        this.context = context;
        this.albums = albums;
        this.listener = resultListener;
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;
        public TextView nameView;
        public TextView countView;

        public AlbumViewHolder(View v) {
            super(v);
            // Views are looked up once per inflated row and reused each time RecyclerView rebinds
            // this holder.
            thumbView = (ImageView) v.findViewById(R.id.ivImgAlbum);
            nameView = (TextView) v.findViewById(R.id.tvAlbumName);
            countView = (TextView) v.findViewById(R.id.tvCount);
            LinearLayout checkView = (LinearLayout) v.findViewById(R.id.llCheck);
        }
    }


    @Override
    public void onBindViewHolder(final AlbumViewHolder holder, int position) {
        final ItemGroup model = albums.get(position);

        // The group's name is loaded as a local file path through a file: scheme, center-cropped,
        // with a placeholder shown until loading finishes.
        Glide.with(context)
                .load("file:" + model.getName())
                .centerCrop()
                .placeholder(R.drawable.def_port)
                .into(holder.thumbView);

        holder.nameView.setText(model.getCode());
        // Example: a group holding 12 items reads as 12 Images.
        holder.countView.setText(model.getItems().size() + " " + "Images");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.deliver(model.getItems(), model.getCode());
            }
        });
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_adp_album, parent, false);
        // The fade-in runs only when a new row view is inflated, not on each rebind of a recycled
        // row.
        AppUtils.fadeIn(v);
        return new AlbumViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null vector yields an empty list instead of a NullPointerException.
        return (albums != null) ? albums.size() : 0;
    }
}

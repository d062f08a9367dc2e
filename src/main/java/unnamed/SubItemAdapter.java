/*
 * Shows one album's photos as a grid. Each thumbnail is loaded from its local file with Glide, and
 * a tap passes the photo's path to the ResultCallback2 given at construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solririo.nameart.R;

import java.io.File;
import java.util.Vector;

/** The photos of one gallery album as a grid of thumbnails; a tap hands the photo's file path on. */
public class SubItemAdapter extends RecyclerView.Adapter<SubItemAdapter.PhotoHolder> {

    private final Context context;
    private final Vector<SubItem> photos;
    private final ResultCallback2 callback;

    public SubItemAdapter(Context context, Vector<SubItem> photos, ResultCallback2 callback) {
        this.context = context;
        // The Vector is kept by reference, so changes its owner makes show up once refresh is
        // called.
        this.photos = photos;
        this.callback = callback;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adp_photo, parent, false);
        return new PhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoHolder holder, int position) {
        final SubItem photo = photos.get(position);
        Glide.with(context).load(new File(photo.getPath())).placeholder(R.drawable.def_port).into(holder.photo);
        // The photo is captured at bind time, so a tap reports the path the row was last bound
        // with. After the Vector changes, call refresh so the rows rebind.
        holder.itemView.setOnClickListener(v -> callback.onResult(photo.getPath()));
    }

    @Override
    public int getItemCount() {
        // A null Vector counts as empty, so onBindViewHolder is then never called.
        return photos == null ? 0 : photos.size();
    }

    public static class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView photo;

        PhotoHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.ivPhoto);
        }
    }
}

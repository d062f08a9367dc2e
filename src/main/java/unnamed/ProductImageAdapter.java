/*
 * Pages through a product's media, showing each position as an image or as a video. A position
 * whose products entry ends in .webp, .png or .jpg gets a Glide image; any other goes to a single
 * shared SimpleExoPlayer that is built on the first video bind and reused afterwards. The host
 * pauses, resumes or releases that player through the public methods, and playback errors release
 * it as well. The type test uses products but the URL uses productItems at the same position, so
 * the two lists must line up.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import com.solririo.nameart.R;

import java.util.ArrayList;
import java.util.List;

public class ProductImageAdapter extends RecyclerView.Adapter<ProductImageAdapter.ProductImageViewHolder> {
    /**
     * Decides the item count and, by file extension, whether each position is an image or a video.
     */
    public List<Product.ProductImage> products;
    public Activity activity;
    /**
     * Supplies the file name for the URL at each position, so it needs at least as many entries as
     * products.
     */
    public ArrayList<Product.ProductImage> productItems;
    /**
     * One player is shared by all video rows; it is null before the first video bind and after
     * releasePlayer.
     */
    public SimpleExoPlayer player;
    /**
     * Static, so all adapter instances share it; it records the last position bound as a video.
     */
    public static int lastPosition = 0;
    /**
     * Inserted between the preference paths and the file name, followed by "/".
     */
    public String imageBaseUrl;

    public ProductImageAdapter(Activity activity, List<Product.ProductImage> products, String imageBaseUrl, ArrayList<Product.ProductImage> productItems) {
        this.activity = activity;
        this.products = products;
        this.productItems = productItems;
        this.imageBaseUrl = imageBaseUrl;
        new AppPreferences(activity.getApplicationContext());
    }

    public class ProductImageViewHolder extends RecyclerView.ViewHolder {
        public ProductImageLargeBinding binding;

        public ProductImageViewHolder(ProductImageLargeBinding mBinding) {
            super(mBinding.getRoot());
            this.binding = mBinding;
            // Every new holder starts with its overlay inactive.
            binding.overlay.active = false;
        }

    }

    public void bindProduct(ProductImageViewHolder holder, int position) {
        try {
            ProductImageLargeBinding binding = holder.binding;

            Product.ProductImage products = this.products.get(position);
            // The extension test is case-sensitive: "a.png" is shown as an image, but "a.PNG" or
            // "a.jpeg" goes to the video branch.
            if (products.getImages().endsWith(".webp") || products.getImages().endsWith(".png") || products.getImages().endsWith(".jpg")) {
                // The player is paused, not released, so a video started by another row stops
                // when an image row binds and resumes when its page is selected again.
                if (player != null) player.setPlayWhenReady(false);
                binding.playerView.setVisibility(View.GONE);
                binding.productImage.setVisibility(View.VISIBLE);
                String imageUrlMessage = "==ProdetaILimagadapter==" + new AppPreferences(activity).getBaseUrlImages() + new AppPreferences(activity).getProductImage() + this.imageBaseUrl + "/" + productItems.get(position).getImages();
                // Example: with imageBaseUrl "p12" and file "a.png" the URL is base images URL +
                // product image path + "p12/a.png"; def_port is shown while loading and on error.
                Glide.with(activity).asBitmap().load(new AppPreferences(activity).getBaseUrlImages() + new AppPreferences(activity).getProductImage() + this.imageBaseUrl + "/" + productItems.get(position).getImages()).placeholder(R.drawable.def_port).error(R.drawable.def_port).into(binding.productImage);
            } else {
                setupVideoPlayer(binding, position);
                // Set only after setupVideoPlayer returns, so a failed setup leaves the previous
                // value.
                lastPosition = position;
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so one bad row does not stop the list from
            // binding.
            e.printStackTrace();
        }
    }

    /**
     * When a player already exists, it is reused: the media for pos is loaded and the player is
     * attached to this row's view before the play flag is set.
     */
    public void setupVideoPlayer(final ProductImageLargeBinding binding, final int pos) {
        if (player != null) {
            binding.productImage.setVisibility(View.GONE);
            binding.playerView.setVisibility(View.VISIBLE);
            // This reuse path goes through setMediaItem, not the ProgressiveMediaSource factory
            // used at creation, and adds no listener because the first one stays attached.
            player.setMediaItem(MediaItem.fromUri(Uri.parse(new AppPreferences(this.activity).getBaseUrlImages() + new AppPreferences(this.activity).getProductImage() + this.imageBaseUrl + "/" + this.productItems.get(pos).getImages())));
            player.prepare();
            binding.playerView.setPlayer(player);
            player.setPlayWhenReady(true);
            return;
        }
        binding.productImage.setVisibility(View.GONE);
        binding.playerView.setVisibility(View.VISIBLE);
        // Built with default renderers, track selector and load control, bound to the activity.
        player = new SimpleExoPlayer.Builder(this.activity, new DefaultRenderersFactory(this.activity)).setTrackSelector(new DefaultTrackSelector(this.activity)).setLoadControl(new DefaultLoadControl()).build();
        String str = new AppPreferences(this.activity).getBaseUrlImages() + new AppPreferences(this.activity).getProductImage() + this.imageBaseUrl + "/" + this.productItems.get(pos).getImages();
        String videoUrlMessage = "idvideourl: " + str;
        // The user agent is built from the app_name string; DefaultExtractorsFactory chooses an
        // extractor for the file's container.
        ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(this.activity, Util.getUserAgent(this.activity, this.activity.getString(R.string.app_name))), new DefaultExtractorsFactory());
        // The progressive media source is passed straight to prepare, so no separate setMediaItem
        // call is made here.
        this.player.prepare(mediaSourceFactory.createMediaSource(MediaItem.fromUri(Uri.parse(str))));
        binding.playerView.setPlayer(player);
        this.player.setPlayWhenReady(true);
        this.player.getAudioSessionId();
        String sessionIdMessage = "id: " + this.player.getAudioSessionId();
        // Added once, when the player is built; apart from onPlayerError the callbacks do nothing
        // or only build a string.
        this.player.addListener(new Player.Listener() {
            @Override
            public void onLoadingChanged(boolean isLoading) {
            }

            @Override
            public void onTracksChanged(Tracks tracks) {
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
            }

            public void onSeekProcessed() {
            }

            @Override
            public void onPlayerError(PlaybackException playbackError) {
                // On error the player is released and cleared, so the next video row builds a
                // new one.
                ProductImageAdapter.this.releasePlayer();
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                String stateMessage = "onPlayerStateChanged==" + playWhenReady + "==" + playbackState;
            }
        });
        // Makes the player view accept taps on this row.
        binding.playerView.setClickable(true);
    }

    @Override
    public void onBindViewHolder(ProductImageViewHolder holder, int position) {

        try {
            bindProduct(holder, position);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public ProductImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProductImageLargeBinding bindings = (ProductImageLargeBinding) DataBindingUtil.inflate(LayoutInflater
                .from(parent.getContext()), R.layout.adapter_product_image_large, parent, false);
        return new ProductImageViewHolder(bindings);
    }

    /**
     * Stops, then releases, then clears the field so the next video bind builds a new player; with
     * no player the call does nothing.
     */
    public void releasePlayer() {
        if (this.player != null) {
            this.player.stop();
            this.player.release();
            this.player = null;
        }
    }

    @Override
    public int getItemCount() {
        // Counts products, not productItems.
        return products.size();
    }


    /**
     * Only sets the play flag; it does nothing when no player exists and does not re-prepare media
     * or reattach a view.
     */
    public void resumePlayer() {
        SimpleExoPlayer simpleExoPlayer = this.player;
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * Only clears the play flag, keeping the player and its media for a later resumePlayer.
     */
    public void pausePlayer() {
        SimpleExoPlayer simpleExoPlayer = this.player;
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(false);
        }
    }

}

/*
 * Lists albums as rows with an image and a title, and slides each row in with an animation when it
 * is bound. Tapping a row opens a dialog showing the same image large with its title. The image
 * URL is read from an album's getDescription() and the title from getCoverUrl().
 */
package norvirio.newspaper.bdjournal.adapter;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import norvirio.newspaper.bdjournal.R;
import norvirio.newspaper.bdjournal.model.Album;

public class GalleryNewsAdapter
        extends RecyclerView.Adapter<GalleryNewsAdapter.GalleryNewsViewHolder> {

    private Context context;
    private List<Album> items = new ArrayList<>();
    /**
     * Updated to the position of each row as it is bound.
     */
    private int lastAnimatedPosition = -1;

    public GalleryNewsAdapter(Context context, List<Album> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public GalleryNewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent's context and not attached yet; RecyclerView
        // attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_news_row,
                parent, false);
        return new GalleryNewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryNewsViewHolder holder, int position) {

        // Both values are final so the click listener below can reuse them for the popup.
        final String imageUrl = items.get(position).getDescription();
        final String title = items.get(position).getCoverUrl();

        holder.titleView.setText(title);

        // If Picasso throws, the placeholder is set directly so a recycled row does not keep an
        // earlier image.
        try {
            Picasso.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.logo2)
                    .into(holder.imageView);
        } catch (Exception ignored) {
            holder.imageView.setImageResource(R.drawable.logo2);

        }

        try {
            Animation animation;
            int previousPosition = lastAnimatedPosition;
            // The animation is loaded and started on every bind, including rows scrolled back into
            // view. If loading fails, the exception is logged and the row appears without
            // animation.
            animation = AnimationUtils.loadAnimation(context, R.anim.left_to_center_slow);
            holder.itemView.startAnimation(animation);
            lastAnimatedPosition = position;
        } catch (Exception ex) {
            Log.d("", ex.getMessage());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog without a title bar from the popup_image layout and
                // loads the image into it with the same placeholder.
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.popup_image);
                ImageView image = dialog.findViewById(R.id.popupImage_ivId);
                TextView title_tv = dialog.findViewById(R.id.popupTitle_tvId);
                Picasso.with(context)
                        .load(imageUrl)
                        .placeholder(R.drawable.logo2)
                        .into(image);
                title_tv.setText(title);
                dialog.show();
            }
        });
    }


    class GalleryNewsViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        ImageView imageView;

        /**
         * Looks up the title and image views once for each inflated row; onBindViewHolder fills
         * them.
         */
        public GalleryNewsViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.textViewName);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}

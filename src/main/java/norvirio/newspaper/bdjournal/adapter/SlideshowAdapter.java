/*
 * Feeds a ViewPager2 with album slides, each showing a cover image, a name and an entry date in
 * Bengali digits. Tapping a slide opens GalleryActivity with the album list stored under that
 * slide's position in galleries. formatDate turns the stored timestamp into a Bengali-locale date
 * with a 24-hour time, and toBengaliDigits then replaces any ASCII digits in it.
 */
package norvirio.newspaper.bdjournal.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import norvirio.newspaper.bdjournal.R;
import norvirio.newspaper.bdjournal.all_activity.GalleryActivity;
import norvirio.newspaper.bdjournal.model.Album;

public class SlideshowAdapter extends RecyclerView.Adapter<SlideshowAdapter.SlideViewHolder> {

    private List<Album> items;
    private ViewPager2 pager;
    private Context context;
    /**
     * Keyed by adapter position, so slide n opens galleries.get(n). It needs an entry for every
     * slide index.
     */
    private HashMap<Integer, List<Album>> galleries;

    public SlideshowAdapter(Context context, List<Album> items, ViewPager2 pager,
                            HashMap<Integer, List<Album>> galleries) {
        this.context = context;
        this.items = items;
        this.pager = pager;
        this.galleries = galleries;
    }


    @NonNull
    @Override
    public SlideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new SlideViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.slide_item_container, parent, false
                )
        );
    }

    @Override
    public void onBindViewHolder(@NonNull final SlideViewHolder holder, final int position) {
        // The entry time must match "yyyy-MM-dd HH:mm:ss". If it does not, the date view is
        // emptied rather than keep the text the recycled holder had.
        String img = items.get(position).getCoverUrl();
        String title = items.get(position).getName();
        String time = items.get(position).getEntryTime();
        holder.titleView.setText(title);
        try {
            // Formatting and digit replacement run in that order: first the date text is produced,
            // then its digits are rewritten.
            String date = formatDate(time);
            holder.dateView.setText(toBengaliDigits(date));
        } catch (ParseException e) {
            e.printStackTrace();
            holder.dateView.setText("");
        }
        try {
            // If Picasso throws, the placeholder is set directly so a recycled slide does not keep
            // an earlier image.
            Picasso.with(context)
                    .load(img)
                    .placeholder(R.drawable.logo2)
                    .into(holder.imageView);
        } catch (Exception ignored) {
            holder.imageView.setImageResource(R.drawable.logo2);

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Album> albumList = galleries.get(position);
                Intent intent = new Intent(context, GalleryActivity.class);
                // The list is cast to Serializable for the extra, so the runtime list type and its
                // Album elements must be serializable or the cast or the send fails.
                intent.putExtra("galleryList", ((Serializable) albumList));
                // FLAG_ACTIVITY_NEW_TASK lets the launch proceed from a context that is not an
                // Activity; startActivities receives an array of one intent.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivities(new Intent[]{intent});
            }
        });


    }

    private String formatDate(String datetime) throws ParseException {
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date date = originalFormat.parse(datetime);
        // "MMMM" gives the full month name and "HH" a 24-hour clock, unlike the 12-hour "hh ... a"
        // used in the other adapters.
        DateFormat outPutFormat = new SimpleDateFormat("dd MMMM yyyy, HH:mm",
                new Locale("bn", "BD"));
        outPutFormat.setTimeZone(TimeZone.getDefault());
        return outPutFormat.format(date);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces each ASCII digit with the Bengali digit of the same value and leaves other
     * characters alone. For example, "12:05" becomes the Bengali digits for 1, 2, 0 and 5 around
     * the colon. The ten replacements cannot interfere, because no output character is an ASCII
     * digit.
     */
    public String toBengaliDigits(String cellvalue) {
        cellvalue = cellvalue.replace("0", "০");
        cellvalue = cellvalue.replace("1", "১");
        cellvalue = cellvalue.replace("2", "২");
        cellvalue = cellvalue.replace("3", "৩");
        cellvalue = cellvalue.replace("4", "৪");
        cellvalue = cellvalue.replace("5", "৫");
        cellvalue = cellvalue.replace("6", "৬");
        cellvalue = cellvalue.replace("7", "৭");
        cellvalue = cellvalue.replace("8", "৮");
        cellvalue = cellvalue.replace("9", "৯");
        return cellvalue;
    }

    class SlideViewHolder extends RecyclerView.ViewHolder {


        private ImageView imageView;
        private TextView titleView;
        private TextView dateView;


        /**
         * Looks up the image, title and date views once for each inflated slide.
         */
        public SlideViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageSlide);
            titleView = itemView.findViewById(R.id.title_tvId);
            dateView = itemView.findViewById(R.id.entryDate_tvId);

        }
    }

}

/*
 * Shows news items as rows with an image and a title; tapping a row opens SlideActivity with an
 * HTML article built at bind time. Binding formats the entry and update times as Bengali-locale
 * dates. It then assembles the HTML from the title, dates, subtitle, image and details. The tap
 * handler looks up the item's section in AppState.sections so it can pass that section's name and
 * data URL. The list itself reaches SlideActivity through AppState.newsList, and the tapped index
 * goes in the extras.
 */
package norvirio.newspaper.bdjournal.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import norvirio.newspaper.bdjournal.R;
import norvirio.newspaper.bdjournal.additional_class.AppState;
import norvirio.newspaper.bdjournal.all_activity.SlideActivity;
import norvirio.newspaper.bdjournal.model.NewsItem;
import norvirio.newspaper.bdjournal.model.Section;

public class NewsRowAdapter extends RecyclerView.Adapter<NewsRowAdapter.NewsViewHolder> {

    private Context context;
    private List<NewsItem> items;
    /**
     * On a tap, a null category clears AppState.hasSection; a non-null one sets it and becomes
     * AppState.sectionName.
     */
    private String category;
    /**
     * These fields are shared by every bind and are overwritten for each row.
     */
    private String publishDate;
    private String updateDate;

    public NewsRowAdapter(Context context, List<NewsItem> items, String category) {
        this.context = context;
        this.items = items;
        this.category = category;
    }

    /**
     * "hh" is a 12-hour clock with the AM/PM marker, so 13:30 shows as 01:30 PM. Both parser and
     * formatter use the default time zone.
     */
    private String formatDate(String datetime) throws ParseException {
        // The input must match "yyyy-MM-dd HH:mm:ss". If it does not, parse throws ParseException,
        // which onBindViewHolder turns into an empty date.
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date date = originalFormat.parse(datetime);
        // Month names and the AM/PM marker come from the Bengali (Bangladesh) locale.
        DateFormat outPutFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a", new Locale("bn", "BD"));
        outPutFormat.setTimeZone(TimeZone.getDefault());
        return outPutFormat.format(date);

    }


    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, final int position) {

        final String img = items.get(position).getImageUrl();
        final String ttl = items.get(position).getHeadline1();
        final String dtl = items.get(position).getDetails();
        final String sdtl = items.get(position).getHeadline2();
        final String catid = items.get(position).getParentCatId();

        try {
            // If Picasso throws, the placeholder is set directly so a recycled row does not keep
            // an earlier image.
            Picasso.with(context)
                    .load(img)
                    .placeholder(R.drawable.logo2)
                    .into(holder.imageView);
        } catch (Exception ignored) {
            holder.imageView.setImageResource(R.drawable.logo2);

        }
        holder.titleView.setText(ttl);
        // publishDate and updateDate are fields, so on a parse failure they are emptied rather
        // than keep the value from the previously bound row.
        try {
            publishDate = formatDate(items.get(position).getEntryTime());
        } catch (ParseException e) {
            e.printStackTrace();
            publishDate = "";
        }
        try {
            updateDate = formatDate(items.get(position).getUpdateTime());
        } catch (ParseException e) {
            e.printStackTrace();
            updateDate = "";
        }
        // The HTML is built into a final local at bind time. The tap therefore sends this row's
        // dates even after later binds overwrite publishDate and updateDate. The label text is
        // fixed, and the title, subtitle, image URL and details are inserted as given.
        final String value = "<div class='container'><div class='row'>" +
                "        <h2>" +
                ttl +
                "</h2><strong>প্রকাশ :</strong>" +
                publishDate +
                " | <strong>আপডেট :</strong>" +
                updateDate +
                "<br/><br/>" +
                sdtl +
                "<br/><br/><img style='width:100%' src='" +
                img +
                "' /> " +
                "<div style='overflow-x:hidden;'>" +
                dtl +
                "</div>" +
                "</div></div>";
        // The details URL goes in the "SURL" extra, next to the HTML in "URL".
        final String nurl = items.get(position).getDetailsUrl();

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = "";

                // The shared AppState section fields are rewritten on every tap, so they match the
                // list that was tapped last.
                if (category == null) {
                    AppState.hasSection = false;
                } else {
                    AppState.hasSection = true;
                    AppState.sectionName = category;
                }

                // Look up the section this news item belongs to
                String sectionUrl = "";
                try {
                    // The first and last sections are skipped. Each section's getId() is
                    // compared case-insensitively with the item's category id.
                    for (int i = 1; i < AppState.sections.size() - 1; i++) {

                        Section section = AppState.sections.get(i);

                        String aid = section.getId();
                        if (aid.equalsIgnoreCase(catid)) {
                            // On a match, getName() goes into the "ttl" extra and getDataUrl() into
                            // "rurl". With no match, or any exception, both stay "".
                            title = section.getName();
                            sectionUrl = section.getDataUrl();
                            break;
                        }
                    }
                } catch (Exception ignored) {

                }
                // Taken from the item whether or not a section matched.
                AppState.selectedCategory = items.get(position).getParentCatId();

                String count = String.valueOf(items.size());
                Intent intent = new Intent(context, SlideActivity.class);
                intent.putExtra("URL", value);
                intent.putExtra("SURL", nurl);
                intent.putExtra("ttl", title);
                intent.putExtra("rurl", sectionUrl);
                // "lposition" carries the index as an int, and "position" carries the same index
                // as a string.
                intent.putExtra("lposition", position);
                intent.putExtra("count", count);
                intent.putExtra("position", String.valueOf(position));
                // The whole list is handed over through shared state, not the intent.
                AppState.newsList = items;
                try {
                    // A failed launch is logged and otherwise ignored.
                    v.getContext().startActivity(intent);

                } catch (Exception exx) {
                    Log.d("msg", exx.getMessage());

                }

            }
        });


    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows use the slidingimages_layout2 layout, inflated with the parent's context and not
        // attached yet.
        return new NewsViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.slidingimages_layout2, parent, false
                )
        );

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class NewsViewHolder extends RecyclerView.ViewHolder {


        private ImageView imageView;
        private TextView titleView;

        /**
         * Looks up the image and title views once for each inflated row.
         */
        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.image_ivId);
            titleView = itemView.findViewById(R.id.title_tvId);

        }

    }

}

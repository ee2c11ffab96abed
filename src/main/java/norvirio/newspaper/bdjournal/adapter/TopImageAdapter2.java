/*
 * Shows news items as detail rows with an image, a title and an HTML-rendered body, optionally
 * styled as highlighted; a tap opens SlideActivity with an HTML article. Binding and tapping
 * follow the same path as NewsRowAdapter: dates are formatted in the Bengali locale, the HTML is
 * assembled at bind time, the section is looked up in AppState.sections, and the list is handed
 * over through AppState.newsList. Taps are wired only when AppState.clickDisabled is false at the
 * time a row is bound.
 */
package norvirio.newspaper.bdjournal.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import norvirio.newspaper.bdjournal.R;
import norvirio.newspaper.bdjournal.additional_class.AppState;
import norvirio.newspaper.bdjournal.all_activity.SlideActivity;
import norvirio.newspaper.bdjournal.model.NewsItem;
import norvirio.newspaper.bdjournal.model.Section;

public class TopImageAdapter2 extends RecyclerView.Adapter<TopImageAdapter2.TopImageViewHolder> {

    private Context context;
    private List<NewsItem> items = new ArrayList<>();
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
    /**
     * This is boxed and read directly by an if statement, so it must be non-null whenever rows are
     * bound.
     */
    private Boolean highlighted;

    public TopImageAdapter2(Context context, List<NewsItem> items, Boolean highlighted, String category) {
        this.context = context;
        this.items = items;
        this.category = category;
        this.highlighted = highlighted;
    }

    /**
     * Expects "yyyy-MM-dd HH:mm:ss"; a mismatch throws ParseException. The output uses a 12-hour
     * clock with an AM/PM marker and Bengali-locale month names, in the default time zone.
     */
    private String formatDate(String datetime) throws ParseException {
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date date = originalFormat.parse(datetime);
        DateFormat outPutFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a", new Locale("bn", "BD"));
        outPutFormat.setTimeZone(TimeZone.getDefault());
        return outPutFormat.format(date);

    }


    @NonNull
    @Override
    public TopImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_image_details_row,
                parent, false);
        return new TopImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TopImageViewHolder holder, final int position) {
        final String ttl = items.get(position).getHeadline1();
        final String img = items.get(position).getImageUrl();
        final String dtl = items.get(position).getDetails();
        final String sdtl = items.get(position).getHeadline2();
        final String catid = items.get(position).getParentCatId();
        holder.titleView.setText(ttl);
        // The details text is parsed as HTML and shown as styled text rather than raw markup.
        holder.detailsView.setText(Html.fromHtml(dtl));
        // A highlighted row gets a red title at size 30; setTextSize(float) takes scaled-pixel
        // units.
        if (highlighted) {
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
            holder.titleView.setTextSize(30);
        }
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

        try {
            // On a parse failure these fields are emptied, not left with the previous row's value.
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
        // The HTML is built into a final local at bind time, so a tap sends this row's values even
        // after later binds overwrite the date fields.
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
        final String nurl = items.get(position).getDetailsUrl();

        // The flag is read only at bind time. A holder bound while it is true has its listener
        // removed.
        if (!AppState.clickDisabled) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String title = "";
                    // Unlike ChildRowAdapter, this marks the launch as not coming from a child
                    // list.
                    AppState.openedFromChild = false;
                    if (category == null) {
                        AppState.hasSection = false;
                    } else {
                        AppState.hasSection = true;
                        AppState.sectionName = category;
                    }

                    // Look up the section this news item belongs to
                    String sectionUrl = "";
                    try {
                        // Skips the first and last sections. Matches getId() against the
                        // category id, ignoring case.
                        for (int i = 1; i < AppState.sections.size() - 1; i++) {

                            Section section = AppState.sections.get(i);

                            String aid = section.getId();
                            if (aid.equalsIgnoreCase(catid)) {
                                // "ttl" gets getName(), "rurl" gets getDataUrl(). Both stay "" if
                                // nothing matches or an exception occurs.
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
                    // "lposition" carries the index as an int, and "position" carries the same
                    // index as a string.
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
        } else {
            // Clearing is needed because a recycled holder could still carry a listener from an
            // earlier bind made while clicks were enabled.
            holder.itemView.setOnClickListener(null);
        }


    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    class TopImageViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView titleView;
        TextView detailsView;
        LinearLayout container;

        /**
         * Looks up the row's views once for each inflated view; onBindViewHolder fills the title,
         * details and image.
         */
        public TopImageViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.gridRowContainer_CvId);
            titleView = itemView.findViewById(R.id.textViewName);
            imageView = itemView.findViewById(R.id.imageView);
            detailsView = itemView.findViewById(R.id.newsDetails_tvId);
        }
    }


}

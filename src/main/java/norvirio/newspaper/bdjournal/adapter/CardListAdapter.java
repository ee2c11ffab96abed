/*
 * Shows news items in a RecyclerView where position 0 gets a large image header and every later
 * row gets a title-only card. Each bind builds a self-contained HTML page for the article from its
 * headline, formatted entry and update times, subhead, image URL and body, and the row's click
 * listener carries that page to SlideActivity. Before the launch, the click writes navigation
 * state into AppState fields (section key, matching section, category and the whole list), so
 * SlideActivity gets both intent extras and that shared state. formatDate turns server timestamps
 * into display text, and a parse error leaves the date empty.
 */
package norvirio.newspaper.bdjournal.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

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

public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.CardViewHolder>{

    /**
     * The constructor replaces this with the caller's list and keeps that reference, so
     * getItemCount and every bind read the caller's list directly.
     */
    private List<NewsItem> items = new ArrayList<NewsItem>();
    private Context context;

    /**
     * Copied into AppState.sectionName on every click, even when it is null.
     */
    private String sectionKey;

    /**
     * These are scratch values that each bind rewrites before building the HTML; the listener
     * captures the finished string, not these fields.
     */
    private String publishedText;

    private String updatedText;

    public CardListAdapter(Context context, List<NewsItem> items, String key){

        this.context = context;
        this.items = items;

        this.sectionKey = key;

    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType){

        // Each holder inflates both the header part and the card part, and onBindViewHolder
        // chooses which one is visible.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_list_cards_layout, parent, false);
        return new CardViewHolder(view);

    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position){

        final String title = this.items.get(position).getHeadline1();
        final String imageUrl = this.items.get(position).getImageUrl();
        final String body = this.items.get(position).getDetails();
        final String subhead = this.items.get(position).getHeadline2();
        final String category = this.items.get(position).getParentCatId();

        // The first item is shown in the top layout with its image
        if(position == 0){
            // Each branch sets both visibilities because a recycled holder may have shown the
            // other layout for an earlier position.
            holder.cardView.setVisibility(View.GONE);
            holder.topContainer.setVisibility(View.VISIBLE);

            try {
                // If the Picasso call throws, for example on an unusable URL, the header shows the
                // logo2 drawable directly; logo2 is also the placeholder while the image loads.
                Picasso.with(context).load(imageUrl).placeholder(R.drawable.logo2).into(holder.topImageView);
            } catch (Exception e){
                holder.topImageView.setImageResource(R.drawable.logo2);

            }
            holder.topTitleView.setText(title);
        }else {
            holder.topContainer.setVisibility(View.GONE);
            holder.cardView.setVisibility(View.VISIBLE);
            holder.titleView.setText(title);
        }

        try {
            // A timestamp that fails to parse leaves an empty date in the HTML instead of failing
            // the bind.
            publishedText = formatDate(this.items.get(position).getEntryTime());
        } catch (ParseException e) {
            e.printStackTrace();
            publishedText = "";
        }

        try {
            updatedText = formatDate(this.items.get(position).getUpdateTime());
        } catch (ParseException e) {
            e.printStackTrace();
            updatedText = "";
        }

        // HTML page of the article shown by SlideActivity
        final String URL = "<div class='container'><div class='row'>" +
                "        <h2>"+title+"</h2>" +
                "<strong>প্রকাশ :</strong>"+publishedText+" | <strong>আপডেট :</strong>"+updatedText+"<br/><br/>" +
                subhead+ "<br/><br/>" +
                "<img style='width:100%' src='"+imageUrl+"' />" +
                " <div style='overflow-x:hidden;'>"+body+"</div>" +
                "</div></div>";

        // The article's details URL, sent as the SURL extra next to the built HTML.
        final String SURL = this.items.get(position).getDetailsUrl();

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // State is written when the row is clicked, not when it is bound, so it reflects
                // the row that was actually tapped.
                AppState.openedFromChild = false;

                AppState.sectionName = sectionKey;
                AppState.hasSection = true;

                String rurl = "";
                String ttl = "";

                // Find the section of the article's category, skipping the first and last entries
                try{

                    for(int g = 1; g < AppState.sections.size() - 1; g++){
                        Section section = AppState.sections.get(g);
                        // The id match ignores case, and if nothing matches or the lookup throws,
                        // ttl and rurl stay empty. With five sections g checks indices 1, 2 and 3;
                        // with two or fewer sections the loop body never runs.
                        if(section.getId().equalsIgnoreCase(category)){
                            ttl = section.getName();
                            rurl = section.getDataUrl();
                            break;
                        }
                    }

                }catch (Exception e){

                }


                // count and position are sent as strings, while lposition carries the same index
                // as an int.
                String count = String.valueOf(items.size());

                AppState.selectedCategory = items.get(position).getParentCatId();
                Intent intent = new Intent(context, SlideActivity.class);

                intent.putExtra("URL", URL);
                intent.putExtra("SURL", SURL);
                intent.putExtra("ttl", ttl);
                intent.putExtra("rurl", rurl);
                intent.putExtra("lposition", position);
                intent.putExtra("count", count);
                intent.putExtra("position", String.valueOf(position));

                // Stores the adapter's list reference itself in shared state, not a copy, next to
                // the index sent as position.
                AppState.newsList = items;

                try {
                    // If starting the activity throws, the message is logged at debug level and
                    // the tap does nothing else.
                    view.getContext().startActivity(intent);
                } catch (Exception e){
                    Log.d("msg", e.getMessage());
                }

            }
        });

    }

    @Override
    public int getItemCount() {

        // Returns the size of the caller's list at the moment RecyclerView asks; when the list is
        // not empty, index 0 is always the header row.
        return this.items.size();

    }

    class CardViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView imageView;

        LinearLayout topContainer;
        CardView cardView;
        ImageView topImageView;
        TextView topTitleView;

        public CardViewHolder(View itemView) {
            super(itemView);
            // Both layouts' views are looked up once here, so a bind only toggles visibility and
            // sets content.
            topContainer = itemView.findViewById(R.id.topLayoutContainerId);
            cardView = itemView.findViewById(R.id.readersColumn_Row_CvId);
            topImageView = itemView.findViewById(R.id.readersColumn_Row_IvId);
            topTitleView = itemView.findViewById(R.id.readersColumn_Row_TvId);

            titleView = itemView.findViewById(R.id.textViewName);
            imageView = itemView.findViewById(R.id.imageView);

        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and formats it for the bn-BD locale as day, month, year and
     * 12-hour time with AM/PM, so 14:05 shows as 02:05 PM. Text after the seconds is ignored, and
     * a mismatch throws ParseException
     */
    private String formatDate(String dateStr) throws ParseException {
        // A new formatter on each call means parsing shares no SimpleDateFormat state between
        // calls.
        SimpleDateFormat simpleDateFormatFromServer = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        Date d = simpleDateFormatFromServer.parse(dateStr);

        SimpleDateFormat simpleDateFormatToShow = new SimpleDateFormat("dd MMM yyyy hh:mm a", new Locale("bn", "BD"));
        // The parser and the printer both use the default zone, so the wall-clock time passes
        // through unchanged.
        simpleDateFormatToShow.setTimeZone(TimeZone.getDefault());

        String reportDate = simpleDateFormatToShow.format(d);

        return reportDate;
    }

}

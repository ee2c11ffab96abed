/*
 * Binds news items into grid cells that show each title with an image loaded by Picasso. Each bind
 * also builds the article's HTML page from its headline, formatted entry and update times,
 * subhead, image and body, and checks AppState.clickDisabled to decide whether the cell gets a
 * click listener. A click records section and category state in AppState, looks up the matching
 * section for its title and data URL, and opens SlideActivity with the HTML, details URL, position
 * and list size. formatDate supplies the displayed times and gives empty text when parsing fails.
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

public class GridArticleAdapter extends RecyclerView.Adapter<GridArticleAdapter.GridViewHolder>{

    /**
     * When this is null, a click marks AppState as having no section instead of storing a name.
     */
    private String sectionKey;

    /**
     * Each bind overwrites these before building the HTML; the listener captures only the finished
     * string.
     */
    private String publishedText;

    private String updatedText;

    private List<NewsItem> items = new ArrayList<NewsItem>();

    private Context context;


    /**
     * Keeps the caller's list reference, so the size and the items are read from that list on each
     * call.
     */
    public GridArticleAdapter(Context context, List<NewsItem> items, String s){

        this.context = context;
        this.items = items;

        this.sectionKey = s;

    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, final int position) {

        final String title = this.items.get(position).getHeadline1();
        final  String imageUrl = this.items.get(position).getImageUrl();
        final  String body = this.items.get(position).getDetails();
        final  String subhead = this.items.get(position).getHeadline2();
        final String category = this.items.get(position).getParentCatId();


        holder.titleView.setText(title);



        try {
            // If the load call throws, for example on an unusable URL, the cell sets logo2
            // directly; logo2 also shows while Picasso loads.
            Picasso.with(context).load(imageUrl).placeholder(R.drawable.logo2).into(holder.imageView);
        } catch (Exception e){
            holder.imageView.setImageResource(R.drawable.logo2);

        }

        try {
            // An entry time that cannot be parsed becomes an empty date in the page instead of
            // failing the bind.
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

        // The details URL travels with the HTML as the SURL extra.
        final String SURL = this.items.get(position).getDetailsUrl();

        // The flag is read when the cell is bound, so changing it affects only cells bound
        // afterwards.
        if(!AppState.clickDisabled) {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String rurl = "";
                    String ttl = "";

                    if (sectionKey == null) {
                        AppState.hasSection = false;
                    }else{
                        AppState.hasSection = true;
                        AppState.sectionName = sectionKey;
                    }

                    // Find the section of the article's category, skipping the first and last entries
                    try{

                        for(int g = 1; g < AppState.sections.size() - 1; g++){
                            Section section = AppState.sections.get(g);
                            // The id match ignores case; if nothing matches or the lookup throws,
                            // ttl and rurl stay empty. With four sections, only indices 1 and 2
                            // are checked.
                            if(section.getId().equalsIgnoreCase(category)){
                                ttl = section.getName();
                                rurl = section.getDataUrl();
                                break;
                            }
                        }

                    }catch (Exception e){

                    }

                    AppState.selectedCategory = items.get(position).getParentCatId();
                    // The count is sent as text, and so is position; lposition repeats position as
                    // an int.
                    String count = String.valueOf(items.size());

                    Intent intent = new Intent(context, SlideActivity.class);

                    intent.putExtra("URL", URL);
                    intent.putExtra("SURL", SURL);
                    intent.putExtra("ttl", ttl);
                    intent.putExtra("rurl", rurl);
                    intent.putExtra("lposition", position);
                    intent.putExtra("count", count);
                    intent.putExtra("position", String.valueOf(position));
                    // AppState receives the adapter's list reference, not a copy.
                    AppState.newsList = items;

                    try {
                        // A failed launch is only logged at debug level.
                        view.getContext().startActivity(intent);
                    } catch (Exception e){
                        Log.d("msg", e.getMessage());
                    }

                }
            });

        } else {
            // Clearing matters because a recycled holder may still carry a listener from an
            // earlier bind.
            holder.itemView.setOnClickListener(null);
        }



    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The cell is inflated without being attached to the parent; RecyclerView attaches it
        // itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_image_row, viewGroup, false);
        return new GridViewHolder(view);

    }

    @Override
    public int getItemCount() {

        return this.items.size();

    }

    class GridViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rowContainer;
        TextView titleView;
        ImageView imageView;

        public GridViewHolder(View itemView) {
            super(itemView);
            rowContainer = itemView.findViewById(R.id.gridRowContainer_CvId);
            titleView = itemView.findViewById(R.id.textViewName);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }

    /**
     * Turns "yyyy-MM-dd HH:mm:ss" into day, month, year and a 12-hour time with its AM/PM marker,
     * so 14:05 shows as 02:05 PM. Throws ParseException on text that doesn't match
     */
    private String formatDate(String dateStr) throws ParseException {
        SimpleDateFormat simpleDateFormatFromServer = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        // Parsing with Locale.US keeps the fixed numeric pattern independent of the device locale.
        Date d = simpleDateFormatFromServer.parse(dateStr);

        SimpleDateFormat simpleDateFormatToShow = new SimpleDateFormat("dd MMM yyyy hh:mm a", new Locale("bn", "BD"));
        // Uses the same default zone as the parser, so the hour is not shifted between input and
        // output.
        simpleDateFormatToShow.setTimeZone(TimeZone.getDefault());

        String reportDate = simpleDateFormatToShow.format(d);

        return reportDate;
    }

}

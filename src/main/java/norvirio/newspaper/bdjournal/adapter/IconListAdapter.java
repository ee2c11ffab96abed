/*
 * Binds news items into rows that show only the headline text. Each bind builds an HTML article
 * page from the headline, formatted entry and update times, subhead, image URL and body, then
 * attaches a click listener that carries the page to SlideActivity. The click first records the
 * section, category and whole list in AppState and resolves the article's category to a section
 * title and data URL. It then passes those values, with the position and list size, as intent
 * extras.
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

import androidx.recyclerview.widget.RecyclerView;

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

public class IconListAdapter extends RecyclerView.Adapter<IconListAdapter.IconViewHolder>{

    private List<NewsItem> items = new ArrayList<NewsItem>();
    private Context context;
    /**
     * A null key makes a click set AppState.hasSection to false; otherwise the key becomes
     * AppState.sectionName.
     */
    private String sectionKey;

    /**
     * Shared across binds; each bind overwrites them before building the HTML that the listener
     * captures.
     */
    private String publishedText;

    private String updatedText;

    public IconListAdapter(Context context, List<NewsItem> items, String s){

        this.context = context;
        this.items = items;
        this.sectionKey = s;

    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType){

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.icon_list_row, parent, false);

        return new IconViewHolder(view);

    }

    @Override
    public void onBindViewHolder(IconViewHolder holder, int position){

        final String title = this.items.get(position).getHeadline1();
        final  String imageUrl = this.items.get(position).getImageUrl();
        final  String body = this.items.get(position).getDetails();
        final  String subhead = this.items.get(position).getHeadline2();
        final String category = this.items.get(position).getParentCatId();

        // Only the title is set on the row; the image URL goes only into the HTML page.
        holder.titleView.setText(title);

        try {
            // A parse failure prints a stack trace and leaves the date empty in the page.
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

        // Sent as SURL next to the HTML.
        final String SURL = this.items.get(position).getDetailsUrl();

        // Each bind replaces the old listener with a new one, so a recycled row opens the item
        // that is bound to it now.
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
                        // Ids are compared ignoring case; if nothing matches or an error is
                        // thrown, ttl and rurl stay empty. With six sections, g covers indices 1
                        // to 4.
                        if(section.getId().equalsIgnoreCase(category)){
                            ttl = section.getName();
                            rurl = section.getDataUrl();
                            break;
                        }
                    }

                }catch (Exception e){

                }


                AppState.selectedCategory = items.get(position).getParentCatId();

                // Sent as a string; position is sent twice, once as text and once as the int
                // lposition.
                String count = String.valueOf(items.size());

                Intent intent = new Intent(context, SlideActivity.class);

                intent.putExtra("URL", URL);
                intent.putExtra("SURL", SURL);
                intent.putExtra("ttl", ttl);
                intent.putExtra("rurl", rurl);
                intent.putExtra("lposition", position);
                intent.putExtra("count", count);
                intent.putExtra("position", String.valueOf(position));

                // Shares the adapter's list reference rather than a copy.
                AppState.newsList = items;

                try {
                    // If the launch throws, the error is logged at debug level and nothing else
                    // happens.
                    view.getContext().startActivity(intent);
                } catch (Exception e){
                    Log.d("msg", e.getMessage());
                }

            }
        });

    }

    @Override
    public int getItemCount() {

        // Reads the caller's list size each time, so it follows changes made through that list.
        return this.items.size();

    }

    class IconViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView imageView;

        public IconViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.textViewName);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }

    /**
     * Parses with Locale.US and prints with the bn-BD locale, 12-hour with AM/PM. A
     * mismatch throws ParseException; text after the seconds is ignored
     */
    private String formatDate(String dateStr) throws ParseException {
        // New formatters on each call mean no SimpleDateFormat state is shared between calls.
        SimpleDateFormat simpleDateFormatFromServer = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        Date d = simpleDateFormatFromServer.parse(dateStr);

        SimpleDateFormat simpleDateFormatToShow = new SimpleDateFormat("dd MMM yyyy hh:mm a", new Locale("bn", "BD"));
        // The output uses the same default zone as the parsing, so the clock time is not shifted.
        simpleDateFormatToShow.setTimeZone(TimeZone.getDefault());

        String reportDate = simpleDateFormatToShow.format(d);

        return reportDate;
    }

}

/*
 * Binds news items into rows with a title and a Picasso-loaded image, and styles every title red
 * at size 30 when the adapter is created with highlight set. Each bind builds an HTML article page
 * from the headline, formatted entry and update times, subhead, image and body, and attaches a
 * click listener unless AppState.clickDisabled is set. A click resets openedFromChild, records the
 * section, category and list in AppState, and resolves the article's category to a section title
 * and data URL. It then opens SlideActivity with those values, the HTML, the details URL, the
 * position and the list size.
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

import androidx.core.content.ContextCompat;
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

public class TopImageAdapter extends RecyclerView.Adapter<TopImageAdapter.TopImageViewHolder>{

    /**
     * Null means a click marks AppState as having no section.
     */
    private String sectionKey;

    private String publishedText;

    private String updatedText;

    /**
     * A single flag for the whole adapter, so every row is styled the same way.
     */
    private Boolean highlight;

    private List<NewsItem> items = new ArrayList<NewsItem>();

    private Context context;


    /**
     * The list is kept by reference, so later changes to it show up on the next bind or item
     * count.
     */
    public TopImageAdapter(Context context, List<NewsItem> items, Boolean highlight, String s){

        this.context = context;
        this.items = items;

        this.sectionKey = s;
        this.highlight = highlight;

    }

    @Override
    public void onBindViewHolder(TopImageViewHolder holder, final int position) {

        final String title = this.items.get(position).getHeadline1();
        final  String imageUrl = this.items.get(position).getImageUrl();
        final  String body = this.items.get(position).getDetails();
        final  String subhead = this.items.get(position).getHeadline2();
        final String category = this.items.get(position).getParentCatId();


        holder.titleView.setText(title);

        // The Boolean is auto-unboxed here; when it is true, the title turns red and
        // setTextSize(float) reads the 30 as scaled pixels.
        if(highlight){
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
            holder.titleView.setTextSize(30);
        }

        try {
            // If the load call throws, for example on an unusable URL, the row sets logo2
            // directly; logo2 is also the placeholder while loading.
            Picasso.with(context).load(imageUrl).placeholder(R.drawable.logo2).into(holder.imageView);
        } catch (Exception e){
            holder.imageView.setImageResource(R.drawable.logo2);

        }

        try {
            // An unparseable timestamp leaves an empty date in the HTML instead of failing the
            // bind.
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

        // Sent as the SURL extra next to the HTML.
        final String SURL = this.items.get(position).getDetailsUrl();

        // Checked at bind time; rows bound while clicks are disabled lose their listener
        if(!AppState.clickDisabled) {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Cleared on every click, before SlideActivity is launched.
                    AppState.openedFromChild = false;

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
                            // The match ignores case; ttl and rurl stay empty when nothing matches
                            // or the lookup throws. With three sections, only index 1 is checked.
                            if(section.getId().equalsIgnoreCase(category)){
                                ttl = section.getName();
                                rurl = section.getDataUrl();
                                break;
                            }
                        }

                    }catch (Exception e){

                    }


                    AppState.selectedCategory = items.get(position).getParentCatId();
                    // The size is sent as a string; position also goes as a string, with lposition
                    // as its int copy.
                    String count = String.valueOf(items.size());
                    Intent intent = new Intent(context, SlideActivity.class);

                    intent.putExtra("URL", URL);
                    intent.putExtra("SURL", SURL);
                    intent.putExtra("ttl", ttl);
                    intent.putExtra("rurl", rurl);
                    intent.putExtra("lposition", position);
                    intent.putExtra("count", count);
                    intent.putExtra("position", String.valueOf(position));
                    // Stores the adapter's list reference itself, not a copy.
                    AppState.newsList = items;

                    try {
                        // A failed launch is logged at debug level and nothing else happens.
                        view.getContext().startActivity(intent);
                    } catch (Exception e){
                        Log.d("msg", e.getMessage());
                    }

                }
            });

        } else {
            holder.itemView.setOnClickListener(null);
        }


    }

    @Override
    public TopImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching to the parent, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.top_image_row, viewGroup, false);
        return new TopImageViewHolder(view);

    }

    @Override
    public int getItemCount() {

        // Reads the caller's list size each time it is called.
        return this.items.size();

    }

    class TopImageViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rowContainer;
        TextView titleView;
        ImageView imageView;

        public TopImageViewHolder(View itemView) {
            super(itemView);
            rowContainer = itemView.findViewById(R.id.gridRowContainer_CvId);
            titleView = itemView.findViewById(R.id.textViewName);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }

    /**
     * Input must match "yyyy-MM-dd HH:mm:ss". The 12-hour output adds AM/PM, so 09:30 and 21:30
     * show as 09:30 AM and 09:30 PM. Both formats use the default zone, so no shift is applied
     */
    private String formatDate(String dateStr) throws ParseException {
        // Parsing with Locale.US keeps the numeric pattern independent of the device locale.
        SimpleDateFormat simpleDateFormatFromServer = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        Date d = simpleDateFormatFromServer.parse(dateStr);

        SimpleDateFormat simpleDateFormatToShow = new SimpleDateFormat("dd MMM yyyy hh:mm a", new Locale("bn", "BD"));
        simpleDateFormatToShow.setTimeZone(TimeZone.getDefault());

        String reportDate = simpleDateFormatToShow.format(d);

        return reportDate;
    }

}

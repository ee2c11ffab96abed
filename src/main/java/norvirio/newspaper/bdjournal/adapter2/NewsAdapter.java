/*
 * Shows a list of NewsItem cards in a RecyclerView, each with a headline and a Picasso-loaded
 * image. When a card is bound, the adapter builds an HTML string from the item's headline,
 * subheadline, formatted dates, image and body. A tap on the card sends that HTML, the detail url,
 * the matching menu section and the card's position to SlideActivity. The same tap points
 * AppState.newsList at the adapter's list and counts the tap in AppState.clickCount.
 */
package norvirio.newspaper.bdjournal.adapter2;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import norvirio.newspaper.bdjournal.R;
import norvirio.newspaper.bdjournal.additional_class.AppState;
import norvirio.newspaper.bdjournal.all_activity.SlideActivity;
import norvirio.newspaper.bdjournal.model.NewsItem;
import norvirio.newspaper.bdjournal.model.Section;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    /**
     * Held by reference, so getItemCount and every bind follow whatever the caller later does to
     * this list.
     */
    private ArrayList<NewsItem> articles;
    private Context context;
    /**
     * Scratch fields reused by each bind; each is written and then read into that bind's HTML
     * before the next bind can change it.
     */
    private String publishedDate;
    private String updatedDate;

    public NewsAdapter(ArrayList<NewsItem> articles, Context context) {
        this.articles = articles;
        this.context = context;
    }


    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflate card_layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_layout, parent, false);
        // No cached extra state; the holder only looks up the two views once per inflated card.
        NewsViewHolder newsViewHolder = new NewsViewHolder(view);
        return newsViewHolder;

    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {

        String title = articles.get(position).getHeadline1();
        holder.titleView.setText(title);

        String imageUrl = articles.get(position).getImageUrl();
        // Kept final because the click listener below compares it with section ids when tapped.
        final String catId = articles.get(position).getParentCatId();
        String content = articles.get(position).getDetails();
        String subhead = articles.get(position).getHeadline2();

        final ImageView imageView = holder.imageView;
        // Picasso loads the image in the background and shows the logo until it arrives; the catch
        // only covers errors raised while setting up the request.
        try {
            Picasso.with(context).load(imageUrl).placeholder(R.drawable.logo2).into(imageView);
        } catch (Exception e) {
            imageView.setImageResource(R.drawable.logo2);
            Log.d("", e.getMessage());
        }

        // An entry time that fails to parse leaves an empty string, so its label appears with no
        // date after it.
        try {
            publishedDate = formatDate(articles.get(position).getEntryTime());
        } catch (ParseException e) {
            e.printStackTrace();
            publishedDate = "";
        }

        try {
            updatedDate = formatDate(articles.get(position).getUpdateTime());
        } catch (ParseException e) {
            e.printStackTrace();
            updatedDate = "";
        }



        // Built on every bind although it is used only on a tap; the values are joined into the
        // markup as they are, with no escaping. Despite its name it holds HTML, not an address.
        String url = "<div class='container'>" +
                "<div class='row'>" +

                "        <h2>" + title + "</h2>" +
                "<strong>প্রকাশ :</strong>" + "" + publishedDate +
                " | <strong>আপডেট :</strong>" + "" + updatedDate + "<br/><br/>" +
                subhead +
                "<br/><br/><img style='width:100%' src='" + imageUrl + "' /> <div style='overflow-x:hidden;'>" + content + "</div>" + "</div>" +
                "</div>";

        // Detail page address, sent separately from the HTML under the "SURL" key.
        final String rurl = articles.get(position).getDetailsUrl();

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                String sectionName="",sectionUrl="";
                // Taken when the card is tapped, so it counts the list as it is then, not at bind
                // time.
                String size = String.valueOf(articles.size());
                // Look up the menu section of this article, skipping the first and last entries
                for (int i = 1; i < AppState.sections.size() - 1; i++) {
                    Section section = AppState.sections.get(i);
                    String id = section.getId();
                    // Case-insensitive match on the article's category id; the first hit wins.
                    // With fewer than three sections or no match, the title and url stay empty.
                    if (id.equalsIgnoreCase(catId)) {
                         sectionName = section.getName();
                         sectionUrl = section.getDataUrl();

                        break;
                    }
                }
                intent = new Intent(context, SlideActivity.class);
                // Counted before the start attempt, so a launch that fails below is still counted.
                AppState.clickCount += 1;

                intent.putExtra("URL", url);
                intent.putExtra("SURL", rurl);
                intent.putExtra("ttl", sectionName);
                intent.putExtra("rurl", sectionUrl);
                // The position goes out twice: for the fourth card of 12, "lposition" is the int
                // 3, "position" is "3" and "count" is "12".
                intent.putExtra("lposition",position);
                intent.putExtra("count", size);
                intent.putExtra("position", String.valueOf(position));

                // Shares the adapter's own list, not a copy; later changes to articles are visible
                // through AppState.newsList.
                AppState.newsList = articles;
                // A failed launch is only logged; the user stays on the list.
                try {
                    v.getContext().startActivity(intent);
                } catch (Exception e) {
                    Log.d("msg", e.getMessage());
                }


            }
        });
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and re-renders it as day, short month name, year and 12-hour
     * time in the bn-BD locale. For example, 14:07:30 comes out as 02:07 PM.
     * Both formats use the device's default time zone, so the clock time is not shifted. Input
     * that does not match the pattern throws ParseException.
     */
    private String formatDate(String date) throws ParseException {
        // US locale on the input side so the numeric pattern parses regardless of the device
        // language.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date parse = dateFormat.parse(date);
        dateFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a", new Locale("bn", "BD"));
        dateFormat.setTimeZone(TimeZone.getDefault());
        return dateFormat.format(parse);
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {

        /**
         * Headline text of the card; the image view is the only other view the holder keeps.
         */
        TextView titleView;
        private ImageView imageView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.cardtview);
            imageView = itemView.findViewById(R.id.cardiview);
        }
    }
}

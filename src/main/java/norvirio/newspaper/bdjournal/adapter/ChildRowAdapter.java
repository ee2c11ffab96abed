/*
 * Shows one category's news as a list whose first row is a large header image with a title and
 * whose other rows are cards, and loads more pages of that category as the list reaches its end.
 * Binding the last row opens a blocking progress dialog and calls fetchPage. fetchPage parses the
 * JSON reply into NewsItem objects, appends them to items and redraws the list. The page counter
 * and the dialog are the shared state that keep one request in flight at a time and stop loading
 * after page 33. A tap places the list in AppState and opens SlideActivity at the tapped position.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import norvirio.newspaper.bdjournal.R;
import norvirio.newspaper.bdjournal.additional_class.AppState;
import norvirio.newspaper.bdjournal.all_activity.SlideActivity;
import norvirio.newspaper.bdjournal.api.BdJournalApiClient;
import norvirio.newspaper.bdjournal.api.NewsService;
import norvirio.newspaper.bdjournal.model.NewsItem;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChildRowAdapter extends RecyclerView.Adapter<ChildRowAdapter.ChildViewHolder> {

    private Context context;
    /**
     * After construction this is the caller's own list, so pages appended here also change that
     * list. It is the same list later placed in AppState.newsList.
     */
    private List<NewsItem> items = new ArrayList<>();
    private JsonObject pageData;
    /**
     * Buffer for one page of parsed items; after each page it is added to items and replaced with
     * an empty list.
     */
    private List<NewsItem> moreItems = new ArrayList<>();
    /**
     * Null until the first load. While it is showing, onBindViewHolder sends no new page request.
     */
    private AlertDialog progressDialog;
    /**
     * Requests start at page 2. The counter advances only after a reply whose body has more than
     * one member, so a failed or short reply leaves it unchanged and the next bind of the last row
     * asks for the same page again.
     */
    private int page = 2;
    private String categoryId;
    String parentName;
    String childName;

    public ChildRowAdapter(Context context, List<NewsItem> items, String categoryId, String parentName, String childName) {
        this.context = context;
        this.items = items;
        this.categoryId = categoryId;
        this.parentName = parentName;
        this.childName = childName;
    }

    private void fetchPage(String url) {
        BdJournalApiClient.getClient().create(NewsService.class)
                .fetchFeedLink(url)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Both callbacks dismiss the dialog first, so the non-cancellable dialog
                        // comes down whatever the outcome.
                        progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            pageData = response.body();
                            Log.e("moredata", "onResponse: " + pageData.size());
                            // A body with one member or none is taken as having no posts: nothing
                            // is added and page stays the same.
                            if (pageData.size() > 1) {

                                String myResponse = pageData.toString();
                                JSONObject alldata = null;
                                try {
                                    alldata = new JSONObject(myResponse);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The posts are keyed "0", "1", ...; the last entry is not a post
                                JSONObject post = null;
                                // Example: a reply with 11 members yields keys "0" to "9". If a
                                // key is absent, that index is skipped.
                                for (int i = 0; i < alldata.length() - 1; i++) {
                                    try {
                                        post = alldata.getJSONObject(i + "");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        continue;
                                    }
                                    try {

                                        // getString throws when any of these fields is absent, so
                                        // such a post is dropped whole rather than added
                                        // half-filled.
                                        String title = post.getString("hl1");
                                        String subtitle = post.getString("hl2");
                                        String image = post.getString("img_url");
                                        String time = post.getString("entry_time");
                                        String details = post.getString("dtl");
                                        String url = post.getString("dtl_url");
                                        String updateTime = post.getString("update_time");
                                        String p_id = post.getString("parent_cat_id");
                                        String reporter = post.getString("rpt");
                                        NewsItem item = new NewsItem();
                                        item.setReporter(reporter);
                                        item.setHeadline1(title);
                                        item.setHeadline2(subtitle);
                                        item.setImageUrl(image);
                                        item.setEntryTime(time);
                                        item.setUpdateTime(updateTime);
                                        item.setDetails(details);
                                        item.setDetailsUrl(url);
                                        item.setParentCatId(p_id);
                                        moreItems.add(item);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                page = page + 1;
                                items.addAll(moreItems);
                                moreItems = new ArrayList<>();
                                // Every row is rebound, and binding the new last row requests the
                                // following page, so loading continues as the list is scrolled to
                                // its end.
                                notifyDataSetChanged();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable throwable) {
                        progressDialog.dismiss();
                        Log.e("moredata", "onResponse: " + throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * Builds a dialog the user cannot cancel, so it stays up until a fetchPage callback dismisses
     * it. The result goes into progressDialog, which the last-row check in onBindViewHolder reads.
     */
    private void showProgressDialog() {
        View popupView = LayoutInflater.from(context).inflate(R.layout.custom_progress_dialog, null,
                false);
        AlertDialog.Builder builder =
                new AlertDialog.Builder(context);
        builder.setCancelable(false).setView(popupView);
        progressDialog = builder.create();
        progressDialog.show();
    }

    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder holder, final int position) {
        LinearLayout layout = holder.container;


        // Row 0 shows the header layout and hides the card, and every other row does the reverse.
        // Both branches set visibility because holders are reused across positions.
        if (position == 0) {
            layout.setVisibility(View.VISIBLE);
            holder.card.setVisibility(View.GONE);
            final String ttl = items.get(position).getHeadline1();
            final String img = items.get(position).getImageUrl();
            holder.topTitle.setText(ttl);
            try {
                Picasso.with(context)
                        .load(img)
                        .placeholder(R.drawable.logo2)
                        .into(holder.topImage);
            } catch (Exception ignored) {
                // If Picasso throws, the placeholder is set directly so the view does not keep a
                // previous row's image.
                holder.topImage.setImageResource(R.drawable.logo2);

            }
        } else {
            layout.setVisibility(View.GONE);
            holder.card.setVisibility(View.VISIBLE);
        }


        // These lines also run for row 0 and fill its hidden card.
        final String ttl = items.get(position).getHeadline1();
        final String img = items.get(position).getImageUrl();

        holder.title.setText(ttl);

        try {
            Picasso.with(context)
                    .load(img)
                    .placeholder(R.drawable.header_logo)
                    .into(holder.image);
        } catch (Exception ignored) {
            holder.image.setImageResource(R.drawable.header_logo);

        }

        // Load the next page once the last row is bound
        if (position == items.size() - 1 && page <= 33 && (progressDialog == null || !progressDialog.isShowing())) {
            // Requests go out for pages 2 through 33, at most 32 extra pages. Every bind of the
            // last row within that range sends a request, unless one is still open.
            String url = "http://news.example/api/?type=news&page=" + page + "&cat_id=" + categoryId + "&key=YOUR_API_KEY";
            Log.e("fsdfsdfsd", "onBindViewHolder: " + categoryId + ", " + page);
            // The dialog is shown before the request is sent, so its isShowing() state blocks
            // further requests until a callback dismisses it.
            showProgressDialog();
            fetchPage(url);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These shared flags are set before startActivity, so they are in place when
                // SlideActivity starts.
                AppState.openedFromChild = true;
                AppState.hasSection = false;
                String count = String.valueOf(items.size());
                Intent intent = new Intent(context, SlideActivity.class);
                intent.putExtra("count", count);
                // This is the position captured at bind time. Both count and position travel as
                // strings.
                intent.putExtra("position", String.valueOf(position));
                intent.putExtra("parentName", parentName);
                intent.putExtra("childName", childName);

                // The whole list goes through AppState rather than the intent; only its size and
                // the index go in extras.
                AppState.newsList = items;
                try {
                    v.getContext().startActivity(intent);

                } catch (Exception exx) {
                    // A failed launch is logged and otherwise ignored.
                    Log.d("msg", exx.getMessage());

                }

            }
        });
    }

    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.content_child_row, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // This grows as fetchPage appends pages.
        return items.size();
    }

    /**
     * Holds both the header views (topImage, topTitle inside container) and the card views (image,
     * title inside card). onBindViewHolder decides which group is visible.
     */
    public class ChildViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private ImageView topImage;
        private TextView title;
        private TextView topTitle;
        private LinearLayout container;
        private CardView card;

        public ChildViewHolder(View itemView) {
            super(itemView);
            topImage = itemView.findViewById(R.id.contentChildRowTopImgIvId);
            topTitle = itemView.findViewById(R.id.contentChildRowTopTitleTvId);
            title = itemView.findViewById(R.id.menuChildContentTitleId);
            image = itemView.findViewById(R.id.contentChildRowImgIvId);
            container = itemView.findViewById(R.id.containerLayoutId);
            card = itemView.findViewById(R.id.containerRowCardViewId);

        }

    }




}

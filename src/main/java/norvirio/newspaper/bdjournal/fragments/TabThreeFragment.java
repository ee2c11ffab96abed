/*
 * Loads the entries returned by the NewsService getFeatured call and lists them in a RecyclerView.
 * onViewCreated prepares an empty list and the RecyclerView reference, then loadNews enqueues the
 * request. Its callback parses up to ten keyed entries into NewsItem objects and only then
 * installs a LinearLayoutManager and an IconListAdapter. Its layout is fragment_tab_one, the same
 * one TabOneFragment inflates.
 */
package norvirio.newspaper.bdjournal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import norvirio.newspaper.bdjournal.R;
import norvirio.newspaper.bdjournal.adapter.IconListAdapter;
import norvirio.newspaper.bdjournal.api.BdJournalApiClient;
import norvirio.newspaper.bdjournal.api.NewsService;
import norvirio.newspaper.bdjournal.model.NewsItem;

/**
 * A simple {@link Fragment} subclass.
 */
public class TabThreeFragment extends Fragment {

    private String mParam1;
    private String mParam2;

    /**
     * Keeps the last successful body; each new successful response replaces it.
     */
    private JsonObject responseBody;
    /**
     * The list is created in onViewCreated and filled only inside onResponse, so it is empty until
     * a successful response arrives.
     */
    private List<NewsItem> newsItems;

    private RecyclerView recyclerView;

    public TabThreeFragment() {
        // Required empty public constructor
    }

    /**
     * Returns at once after enqueueing; the RecyclerView stays without an adapter until onResponse
     * runs.
     */
    private void loadNews() {
        NewsService newsApi = BdJournalApiClient.getClient().create(NewsService.class);
        Call<JsonObject> call = newsApi.getFeatured();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A response that is not successful is dropped silently, the same way onFailure
                // drops errors.
                if (response.isSuccessful()) {
                    responseBody = response.body();

                    // The body is converted from Gson's JsonObject to org.json's JSONObject by
                    // going through its string form.
                    String resString = responseBody.toString();
                    JSONObject resObject = null;
                    try {
                        resObject = new JSONObject(resString);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    JSONObject singleItem = null;
                    // Entries are looked up by the string keys "0" to "9". A missing key throws
                    // JSONException and continue moves on, so absent entries leave no gap. With
                    // keys "1" and "5" the list ends up as those two entries, in that order.
                    for (int i = 0; i < 10; i++) {
                        try {
                            singleItem = resObject.getJSONObject(i + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                        // All ten fields are read before the NewsItem is built, so an entry that
                        // lacks any one of them is skipped whole by the catch below.
                        try {

                            String hl1 = singleItem.getString("hl1");
                            String hl2 = singleItem.getString("hl2");
                            String img_url = singleItem.getString("img_url");
                            String entry_time = singleItem.getString("entry_time");
                            String dtl = singleItem.getString("dtl");
                            String dtl_url = singleItem.getString("dtl_url");
                            String update_time = singleItem.getString("update_time");
                            String parent_cat_id = singleItem.getString("parent_cat_id");
                            String rpt = singleItem.getString("rpt");
                            String img_caption = singleItem.getString("img_caption");

                            NewsItem newsItem = new NewsItem();
                            newsItem.setReporter(rpt);
                            newsItem.setParentCatId(parent_cat_id);
                            newsItem.setHeadline1(hl1);
                            newsItem.setHeadline2(hl2);
                            newsItem.setImageUrl(img_url);
                            newsItem.setEntryTime(entry_time);
                            newsItem.setUpdateTime(update_time);
                            newsItem.setDetails(dtl);
                            newsItem.setDetailsUrl(dtl_url);
                            newsItem.setImageCaption(img_caption);

                            newsItems.add(newsItem);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The adapter is created once with the complete list, after the loop has
                    // finished.
                    IconListAdapter iconListAdapter=new IconListAdapter(getContext(),newsItems,null);
                    LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
                    recyclerView.setLayoutManager(linearLayoutManager);

                    recyclerView.setAdapter(iconListAdapter);
                }
            }

            // Errors are ignored, so the tab stays empty after a failed request and nothing
            // retries it.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh list on each view creation keeps items from an earlier view out of this one.
        newsItems=new ArrayList<>();
        // The view is found before loadNews, because the callback sets the layout manager and
        // adapter on it.
        recyclerView=view.findViewById(R.id.tabRecyclerView_Id);
        loadNews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // param1 and param2 are read only when getArguments() is non-null; otherwise both stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    /**
     * Reuses fragment_tab_one, so that layout must keep the tabRecyclerView_Id view this class
     * looks up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_tab_one, container, false);
    }

}

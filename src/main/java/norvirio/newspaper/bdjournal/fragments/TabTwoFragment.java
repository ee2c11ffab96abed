package norvirio.newspaper.bdjournal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.a.d.o;

import g.b_2;
import g.d_2;
import g.r;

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
public class TabTwoFragment extends Fragment {

    private String mParam1;
    private String mParam2;

    private o responseBody;
    private List<NewsItem> newsItems;

    private RecyclerView recyclerView;

    public TabTwoFragment() {
        // Required empty public constructor
    }

    /**
     * Requests the tab-two feed and fills the list when the response arrives. Nothing is shown
     * unless the response passes the first check, and a failed request leaves the list empty.
     */
    private void loadNews() {
        final NewsService newsApi = BdJournalApiClient.getClient().b(NewsService.class);
        b_2<o> call = newsApi.getTabTwoNews();
        call.Q(new d_2<o>() {
            @Override
            public void a(b_2<o> call, r<o> response) {
                if (response.d()) {
                    responseBody = response.a();
                    String responseBodyInString = responseBody.toString();
                    JSONObject responseBodyJSONObject = null;
                    try {
                        responseBodyJSONObject = new JSONObject(responseBodyInString);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    JSONObject singleJSONObject = null;

                    // Reads exactly ten entries, keyed "0" to "9". Entries under any other key are
                    // ignored.
                    for (int i = 0; i < 10; i++) {
                        try {
                            singleJSONObject = responseBodyJSONObject.getJSONObject("" + i);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {

                            // Every field is read with getString, so one missing field throws and
                            // the whole entry is skipped. An entry is never added half-filled.
                            String hl1 = singleJSONObject.getString("hl1");
                            String hl2 = singleJSONObject.getString("hl2");
                            String img_url = singleJSONObject.getString("img_url");
                            String entry_time = singleJSONObject.getString("entry_time");
                            String dtl = singleJSONObject.getString("dtl");
                            String dtl_url = singleJSONObject.getString("dtl_url");
                            String update_time = singleJSONObject.getString("update_time");
                            String parent_cat_id = singleJSONObject.getString("parent_cat_id");
                            String rpt = singleJSONObject.getString("rpt");
                            String img_caption = singleJSONObject.getString("img_caption");

                            NewsItem newsItem = new NewsItem();
                            newsItem.setRpt(rpt);
                            newsItem.setParentCatId(parent_cat_id);
                            newsItem.setHl1(hl1);
                            newsItem.setHl2(hl2);
                            newsItem.setImgUrl(img_url);
                            newsItem.setEntryTime(entry_time);
                            newsItem.setUpdateTime(update_time);
                            newsItem.setDtl(dtl);
                            newsItem.setDtlUrl(dtl_url);
                            newsItem.setImgCaption(img_caption);

                            newsItems.add(newsItem);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    //set up the adapter.
                    IconListAdapter iconListAdapter=new IconListAdapter(p(),newsItems,null);
                    // The layout manager and adapter are set only after all ten entries are
                    // processed, so the list appears once with whatever was parsed.
                    RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(p());
                    recyclerView.setLayoutManager(layoutManager);

                    recyclerView.setAdapter(iconListAdapter);



                }
            }

            @Override
            public void b(b_2<o> call, Throwable t) {

            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list and RecyclerView must be assigned before loadNews, because the callback uses
        // both. Each new view starts from an empty list.
        newsItems=new ArrayList<>();
        recyclerView=(RecyclerView) view.findViewById(R.id.tabRecyclerView_Id);
        //load the news from web api
        loadNews();
    }

    @Override
    public void b0(Bundle savedInstanceState) {
        super.b0(savedInstanceState);
        // param1 and param2 are read only when n() is non-null; otherwise both stay null.
        if (n() != null) {
            mParam1 = n().getString("param1");
            mParam2 = n().getString("param2");
        }
    }

    /**
     * This uses the same fragment_tab_one layout as TabOneFragment, so that layout must keep
     * tabRecyclerView_Id.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_tab_one, container, false);
    }
}

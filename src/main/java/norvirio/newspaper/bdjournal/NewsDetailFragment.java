/*
 * Shows one news article: its title, Bengali-formatted publish and update times, reporter, lead
 * image with caption, the body split across two WebViews at the first paragraph, a category label,
 * share buttons, an ad banner and a related-news list fetched from the network. The article
 * strings go into the fragment's arguments in the constructor and are read back in onAttach, so
 * onCreateView works only from fields restored there. onCreateView wires the views, formats dates
 * through formatBanglaDate then toBengaliDigits, and splits the body with firstParagraph then
 * remainderAfterParagraph, which share paragraphEnd. It picks the category label from AppState
 * flags and ends by starting loadMoreNews, whose callback fills the related list later.
 */
package norvirio.newspaper.bdjournal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import norvirio.newspaper.bdjournal.additional_class.AppState;
import norvirio.newspaper.bdjournal.adapter2.NewsAdapter;
import norvirio.newspaper.bdjournal.api.BdJournalApiClient;
import norvirio.newspaper.bdjournal.api.NewsService;
import norvirio.newspaper.bdjournal.model.NewsItem;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsDetailFragment extends Fragment {

    private TextView titleView,  dateView, reporterView, categorySlashView,parentCategoryView,childCategoryView;

    private ImageView shareButton, facebookButton, twitterButton;
    private ImageView reporterImageView;
    private GifImageView adsGifView;
    private RecyclerView relatedRecyclerView;
    /**
     * Recreated empty in every onCreateView; only the loadMoreNews callback adds to it, and the
     * adapter reads it.
     */
    private ArrayList<NewsItem> newsList;
    private RecyclerView.Adapter newsAdapter;
    private WebView mainWebView;
    private WebView bodyWebView;
    private WebView extraWebView;
    private TextView captionView;
    /**
     * Last related-news response, a JSON object whose entries are keyed by the strings "0", "1"
     * and so on.
     */
    private JsonObject moreNews;
    /**
     * An empty value fails parsing in formatBanglaDate; the exception is caught and the date text
     * stays empty.
     */
    private String publishedTime = "";
    private String updatedTime = "";
    /**
     * Shared state: firstParagraph writes it and remainderAfterParagraph reads it right after, so
     * the two calls must run in that order on the same string.
     */
    int paragraphEnd=0;
    String title,reporter,body,imageUrl;
    /**
     * Replaced in onAttach by the context the fragment is attached to; used for resources, toasts,
     * the layout manager and the adapter.
     */
    public Context context;
    String categoryId;
    private String parentCategory,childCategory;
    private String caption, shareText;
    public NewsDetailFragment() {
        // The system recreates the fragment with this constructor; onAttach reads the article
        // back from the arguments.
    }

    /**
     * All article data comes in through this constructor, and is kept in the arguments for a
     * recreated fragment. A null title or body, or a non-numeric catId, fails later in
     * onCreateView.
     */
    public NewsDetailFragment(String mtitle, String mpublishedTime, String mreporter, String mbody, String mimageUrl, String mupdatedTime, Context context,String catId,String parentCategory,String childCategory,String caption,String shareText) {
        this.title = mtitle;
        this.publishedTime = mpublishedTime;
        this.reporter = mreporter;
        this.body = mbody;
        this.imageUrl = mimageUrl;
        this.updatedTime = mupdatedTime;
        this.context = context;
        this.categoryId=catId;
        this.parentCategory=parentCategory;
        this.childCategory=childCategory;
        this.caption=caption;
        this.shareText=shareText;
        Bundle arguments = new Bundle();
        // The array positions are the contract with onAttach, which reads indexes 0 to 10;
        // reordering here needs the same change there.
        arguments.putStringArray("article", new String[]{mtitle, mpublishedTime, mreporter, mbody, mimageUrl, mupdatedTime, catId, parentCategory, childCategory, caption, shareText});
        setArguments(arguments);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A fragment built with the empty constructor and given no arguments has none here, so
        // getArguments() returns null and this line throws.
        String[] article = getArguments().getStringArray("article");
        this.title = article[0];
        this.publishedTime = article[1];
        this.reporter = article[2];
        this.body = article[3];
        this.imageUrl = article[4];
        this.updatedTime = article[5];
        // Overrides the context passed to the constructor, so after the system recreates the
        // fragment the field points at the live host.
        this.context = context;
        this.categoryId = article[6];
        this.parentCategory = article[7];
        this.childCategory = article[8];
        this.caption = article[9];
        this.shareText = article[10];
    }

    /**
     * Input must match "yyyy-MM-dd HH:mm:ss" or a ParseException is thrown. The output uses the
     * Bengali locale for month names and 12-hour "hh" with the AM/PM marker.
     */
    private String formatBanglaDate(String utcDateTme) throws ParseException {
        // Parsing with Locale.US keeps ASCII digits in the input readable whatever the device
        // locale is.
        SimpleDateFormat f1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date d = f1.parse(utcDateTme);
        SimpleDateFormat f2 = new SimpleDateFormat("dd MMMM yyyy hh:mm a", new Locale("bn", "BD"));
        // f1 also parses in the default time zone, so the clock time is printed as given and no
        // UTC shift takes place. For example, hour 14 comes out as 02 with the locale's PM marker.
        f2.setTimeZone(TimeZone.getDefault());

        return f2.format(d);
    }


    // Remembers where the first paragraph ends so the rest can be split off afterwards.
    private String firstParagraph(String body) {
        // Side effect: stores the index of the first "</p>" in the string passed in. The remainder
        // must be cut from that same string. A body without "</p>" is one paragraph.
        paragraphEnd = body.indexOf("</p>");
        if (paragraphEnd < 0) {
            paragraphEnd = body.length();
        }
        return body.substring(0, paragraphEnd);
    }

    private String remainderAfterParagraph(String body, int end) {
        // Adding 4 skips the length of "</p>". For "<p>a</p><p>b</p>", end is 4 and the result is
        // "<p>b</p>". With no "</p>", end is the length and nothing remains.
        return body.substring(Math.min(end + 4, body.length()));
    }

    /**
     * The body is wrapped before it is split, so the first part carries the three opening divs and
     * the remainder ends with the three closing ones.
     */
    private String wrapInContainer(String content) {
        return "<div class='container'><div class='row'> <div style='overflow-x:hidden;'>" + content + "</div></div></div>";
    }
    /**
     * Builds the lead-image page with the bundled font and the text_size1 font size. The URL is
     * HTML-encoded so a quote in it cannot end the src attribute, and a null URL gives an empty
     * src.
     */
    private String buildImageHtml(String imageUrl) {
        return "<style>img{width:100%} iframe{ max-width:100%; display:inline-block; overflow:hidden;} @font-face { font-family: SolimanLipi; src: url('file:///android_res/font/solaimanlipi.ttf')} *{font-family:SolimanLipi ; font-size:"+ context.getResources().getString(R.string.text_size1)+"}</style>"
                + "<div class='container'>" +
                "<div class='row'>" +
                "<img style='width:100%' src='" + (imageUrl == null ? "" : TextUtils.htmlEncode(imageUrl)) + "' />" +
                "</div>" +
                "</div>";
    }

    /**
     * Runs asynchronously. Retrofit on Android calls back on the main thread, so the callback can
     * touch views directly.
     */
    private void loadMoreNews(String url) {
        NewsService apiService =
                BdJournalApiClient.getClient().create(NewsService.class);

        Call<JsonObject> call = apiService.fetchFeedLink(url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    moreNews = response.body();
                    Log.e("moredata", "onResponse: " + moreNews.size());

                    // Counts the top-level keys, so a response holding a single entry is ignored
                    // and the related list stays empty.
                    if (moreNews.size() > 1) {

                        JSONObject jsonObject = null, object = null;
                        // Turns the Gson tree into org.json through its string form so entries can
                        // be fetched by string key with getJSONObject.
                        String jsonString = moreNews.toString();
                        int max = 6;

                        try {
                            jsonObject = new JSONObject(jsonString);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reads at most the six keys "0" to "5". A missing key is logged and
                        // skipped, so a shorter response yields fewer items.
                        for (int i = 0; i < max; i++) {
                            try {
                                object = jsonObject.getJSONObject(i + "");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                continue;
                            }
                            try {

                                // Each of these fields is required. getString throws on the first
                                // one missing, and only that entry is dropped.
                                String headline1 = object.getString("hl1");
                                String headline2 = object.getString("hl2");
                                String imgUrl = object.getString("img_url");
                                String time = object.getString("entry_time");
                                String detail = object.getString("dtl");
                                String detailUrl = object.getString("dtl_url");
                                String updateTime = object.getString("update_time");
                                String parentCId = object.getString("parent_cat_id");
                                String reporter = object.getString("rpt");

                                // Leaves out the entry whose hl2 equals the shown title, so the
                                // open article does not list itself. With six entries and one
                                // match, five are shown.
                                if (title.compareTo(headline2) != 0) {
                                    NewsItem newsItem = new NewsItem();

                                    newsItem.setReporter(reporter);
                                    newsItem.setHeadline1(headline1);
                                    newsItem.setHeadline2(headline2);
                                    newsItem.setImageUrl(imgUrl);
                                    newsItem.setEntryTime(time);
                                    newsItem.setUpdateTime(updateTime);

                                    newsItem.setDetails(detail);
                                    newsItem.setDetailsUrl(detailUrl);
                                    newsItem.setParentCatId(parentCId);

                                    newsList.add(newsItem);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // With nested scrolling off, the list hands scrolling to its parent
                        // instead of scrolling on its own.
                        relatedRecyclerView.setNestedScrollingEnabled(false);
                        relatedRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                        // A new adapter is built for each response over the same newsList, so the
                        // list shows whatever that list holds at this point.
                        newsAdapter = new NewsAdapter(newsList, context);
                        relatedRecyclerView.setAdapter(newsAdapter);
                        newsAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Failure is only logged; the related section stays empty.
                Log.e("moredata", "onResponse: " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * The search starts at index 1, so entry 0 of AppState.sections is never matched. Every id
     * passed is parsed with Integer.parseInt, and a non-numeric id throws. With no match the child
     * label is hidden; the parent label and slash are hidden in every case.
     */
    private void showCategoryName(int catId) {

        String sectionName = null;
        for (int i = 1; i < AppState.sections.size(); i++) {
            int cId = Integer.parseInt(AppState.sections.get(i).getId());
            if (cId == catId) {
                sectionName = AppState.sections.get(i).getName();
                Log.e("TAG", "mapParentcatID123: " + sectionName);
                break;
            }
        }
        if (sectionName == null) {

            childCategoryView.setVisibility(View.GONE);
        } else {

            childCategoryView.setText(" / "+sectionName);
        }
        parentCategoryView.setVisibility(View.GONE);
        categorySlashView.setVisibility(View.GONE);
    }

    /**
     * Maps each ASCII digit to its Bengali digit and leaves other characters alone, so "12:05"
     * becomes "১২:০৫". The replacements contain no ASCII digits, so the order of the calls does
     * not matter.
     */
    public String toBengaliDigits(String str) {
        str = str.replace("0", "০");
        str = str.replace("1", "১");
        str = str.replace("2", "২");
        str = str.replace("3", "৩");
        str = str.replace("4", "৪");
        str = str.replace("5", "৫");
        str = str.replace("6", "৬");
        str = str.replace("7", "৭");
        str = str.replace("8", "৮");
        str = str.replace("9", "৯");
        return str;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Each call inflates a new view and starts a new related list, so a rebuilt view shows no
        // related items until loadMoreNews answers again.
        View view = inflater.inflate(R.layout.fragment_blank, container, false);

        newsList = new ArrayList<>();
        titleView = view.findViewById(R.id.title_tvId);
        parentCategoryView = view.findViewById(R.id.ParentM2);
        categorySlashView = view.findViewById(R.id.slash_tvId);
        childCategoryView = view.findViewById(R.id.ChildM2);
        relatedRecyclerView = view.findViewById(R.id.related_recycler_view);
        captionView = view.findViewById(R.id.imgCaption_tvId);
        reporterImageView = view.findViewById(R.id.reporter_img_id);
        facebookButton = view.findViewById(R.id.facebookShare_ivId);
        twitterButton = view.findViewById(R.id.twitterShare_ivId);
        shareButton = view.findViewById(R.id.actionShare_ivId);

        titleView.setText(title);

        // Sends shareText as plain text straight to that one package. If the app is missing,
        // startActivity throws, and the catch shows a toast.
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent whatsapp = new Intent();
                    whatsapp.setAction(Intent.ACTION_SEND);
                    whatsapp.setPackage("com.facebook.katana");
                    whatsapp.setType("text/plain");
                    String text = "Daily Newsroom";
                    String imgUrl = shareText;
                    whatsapp.putExtra(Intent.EXTRA_SUBJECT, text);
                    whatsapp.putExtra(Intent.EXTRA_TEXT, imgUrl);
                    whatsapp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(whatsapp);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "No Application Found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same as the Facebook button but aimed at the Twitter package, with the same toast when
        // it is not installed.
        twitterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent whatsapp = new Intent();
                    whatsapp.setAction(Intent.ACTION_SEND);
                    whatsapp.setPackage("com.twitter.android");
                    whatsapp.setType("text/plain");
                    String text = "Daily Newsroom";
                    String imgUrl = shareText;
                    whatsapp.putExtra(Intent.EXTRA_SUBJECT, text);
                    whatsapp.putExtra(Intent.EXTRA_TEXT, imgUrl);
                    whatsapp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(whatsapp);

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "No Application Found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The chooser lets the user pick any app that accepts plain text. Failures here are only
        // logged, with no toast.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    String text = "Daily Newsroom";
                    String imgUrl = shareText;
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, text);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, imgUrl);
                    startActivity(Intent.createChooser(sendIntent, "Share via"));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        dateView = view.findViewById(R.id.date_tvId);
        reporterView = view.findViewById(R.id.reporter_tvId);
        // Both parses share one try, so a failure on the published time leaves both strings empty
        // and the update time is never formatted.
        String timeInB = "", pubTimeInB = "";
        try {
            pubTimeInB = toBengaliDigits(formatBanglaDate(publishedTime));
            timeInB = toBengaliDigits(formatBanglaDate(updatedTime));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        String source;

        // The times are compared after formatting to the minute, so an update within the same
        // minute as publishing counts as unchanged and shows no update label.
        if (pubTimeInB.compareTo(timeInB)==0) {
            source = "<b>প্রকাশ: </b>" +
                    pubTimeInB;
        } else {
            source = "<b>প্রকাশ: </b>" +
                    pubTimeInB
                    + "<b> | আপডেট: </b>"
                    + timeInB;
        }
        dateView.setText(Html.fromHtml(source));

        // The reporter icon appears only for a non-null, non-empty name.
        if (reporter != null && !reporter.isEmpty()) {
            reporterImageView.setVisibility(View.VISIBLE);
            reporterView.setText(reporter);
        } else {
            reporterImageView.setVisibility(View.GONE);
            reporterView.setText("");
        }
        mainWebView = view.findViewById(R.id.myWebView);
        mainWebView.getSettings().setDomStorageEnabled(true);
        // JavaScript and DOM storage are turned on only for the lead-image view. The two body
        // views change nothing but the text encoding.
        mainWebView.getSettings().setJavaScriptEnabled(true);
        mainWebView.setWebViewClient(new WebViewClient());
        mainWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mainWebView.loadDataWithBaseURL(null, buildImageHtml(imageUrl), "text/html;charset=utf-8", "utf-8", null);
        captionView.setText(caption);

        bodyWebView = view.findViewById(R.id.myWebView2);
        bodyWebView.getSettings().setDefaultTextEncodingName("utf-8");
        extraWebView = view.findViewById(R.id.myWebView3);
        extraWebView.getSettings().setDefaultTextEncodingName("utf-8");

        // firstParagraph must run before remainderAfterParagraph because it sets paragraphEnd.
        // Both use wrappedBody, so the index points into the same string.
        String wrappedBody = wrapInContainer(body);
        String firstParagraph = firstParagraph(wrappedBody);
        String remainingParagraphs = remainderAfterParagraph(wrappedBody, paragraphEnd);
        // Each half gets the same style block with the text_size2 size, because each WebView loads
        // its part as a separate page.
        String firstParagraphHTML = "<style>img{width:100%} iframe{ max-width:100%; display:inline-block; overflow:hidden;} @font-face { font-family: SolimanLipi; src: url('file:///android_res/font/solaimanlipi.ttf')} *{font-family:SolimanLipi ; font-size:"+ context.getResources().getString(R.string.text_size2)+"}</style>"+firstParagraph;
        String remainingParagraphsHTML = "<style>img{width:100%} iframe{ max-width:100%; display:inline-block; overflow:hidden;} @font-face { font-family: SolimanLipi; src: url('file:///android_res/font/solaimanlipi.ttf')} *{font-family:SolimanLipi ; font-size:"+ context.getResources().getString(R.string.text_size2)+"}</style>"+remainingParagraphs;
        bodyWebView.loadDataWithBaseURL("", firstParagraphHTML, "text/html;charset=utf-8", "utf-8", null);
        extraWebView.loadDataWithBaseURL("", remainingParagraphsHTML, "text/html;charset=utf-8", "utf-8", null);

        adsGifView = view.findViewById(R.id.adsGifId2);
        adsGifView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fixed URL through whatever app handles ACTION_VIEW. Unlike the share
                // buttons, there is no catch around startActivity.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.ads-partner.example/"));
                startActivity(intent);
            }
        });

        // Parsed on every path, though only the last branch below uses it.
        int cId = Integer.valueOf(categoryId);

        // hasSection takes first place and shows the global AppState.sectionName. openedFromChild
        // is one-shot: it is cleared here, so the next detail screen goes to the id lookup unless
        // the flag is set again.
        if (AppState.hasSection){

            childCategoryView.setText(" / "+ AppState.sectionName);
            parentCategoryView.setVisibility(View.GONE);
            categorySlashView.setVisibility(View.GONE);
        } else if( AppState.openedFromChild){
            AppState.openedFromChild = false;
            // With no parent name, the parent label and slash are hidden and only " / " plus the
            // child name remains.
            if(parentCategory==null){
                parentCategoryView.setVisibility(View.GONE);
                categorySlashView.setVisibility(View.GONE);
                childCategoryView.setText(" / "+childCategory);
            }
            else {
                parentCategoryView.setText(parentCategory);
                childCategoryView.setText(" / "+childCategory);
                Log.e("TAGsdffsdfsdf", "onCreateView: " + parentCategory+childCategory);
            }
        } else {
            Log.e("TAG", "onCreateView: " );
            showCategoryName(cId);
        }
        // Asks for the first page of the feed for this article's category id.
        String url = "https://news-portal.example/api/?type=news&page=1&cat_id=" + categoryId + "&key=YOUR_API_KEY";
        // Returns before the request finishes; the callback fills the related list afterwards.
        loadMoreNews(url);

        return view;
    }
}

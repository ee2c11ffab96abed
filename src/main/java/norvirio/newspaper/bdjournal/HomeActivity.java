/*
 * Builds a news home screen. It fetches each category as JSON through Retrofit, turns the records
 * under keys "0", "1" and up into NewsItem lists, and binds those lists to RecyclerViews and
 * ViewPager2 pagers. Loading runs in stages 0 to 7 through loadSection; in stages 0 to 6, one
 * request's success starts the next stage, so a failed gate request leaves every later stage
 * unloaded. loadMainNews caches the lead news in OfflineCache, and ConnectivityReceiver shows that
 * cache while offline. Pull-to-refresh resets the lists and reruns stage 0, a Timer polls a score
 * image, and AsyncTasks fetch that image and the drawer menu.
 */
package norvirio.newspaper.bdjournal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.daimajia.slider.library.SliderLayout;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import norvirio.newspaper.bdjournal.adapter.CardListAdapter;
import norvirio.newspaper.bdjournal.adapter.GridArticleAdapter;
import norvirio.newspaper.bdjournal.adapter.IconListAdapter;
import norvirio.newspaper.bdjournal.adapter.NewsRowAdapter;
import norvirio.newspaper.bdjournal.adapter.SlideshowAdapter;
import norvirio.newspaper.bdjournal.adapter.TopImageAdapter;
import norvirio.newspaper.bdjournal.adapter.TopImageAdapter2;
import norvirio.newspaper.bdjournal.additional_class.AppState;
import norvirio.newspaper.bdjournal.additional_class.HttpFetcher;
import norvirio.newspaper.bdjournal.additional_class.OfflineCache;
import norvirio.newspaper.bdjournal.api.BdJournalApiClient;
import norvirio.newspaper.bdjournal.api.NewsService;
import norvirio.newspaper.bdjournal.api.GoogleApiClient;
import norvirio.newspaper.bdjournal.fragments.HomeTabFragment;
import norvirio.newspaper.bdjournal.adapter2.MenuAdapter;
import norvirio.newspaper.bdjournal.model.Album;
import norvirio.newspaper.bdjournal.model.Article;
import norvirio.newspaper.bdjournal.model.NewsItem;
import norvirio.newspaper.bdjournal.model.Section;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends AppCompatActivity {
    /**
     * Each xJson field keeps the body of its category's latest successful response. The callback
     * turns it back into text and parses it again with org.json, then reads the records under the
     * string keys "0", "1" and so on.
     */
    private JsonObject tickerJson;
    /**
     * Each xItems list collects the NewsItems parsed by one callback. initLists replaces them with
     * empty lists. Some top and grid setups also replace them partway through parsing, so that
     * later records go to a different view.
     */
    private List<NewsItem> tickerItems;
    private TextView marqueeTextView;
    /**
     * Ticker text that loadTicker builds from the first headline of each parsed record. It keeps
     * its last value when a load parses nothing.
     */
    private String marqueeText;
    private JsonObject mainNewsJson;
    /**
     * Shared by the lead views and the offline path. loadMainNews fills it, setupLeadTopList swaps
     * it for a new list after binding record 0, and ConnectivityReceiver assigns cached lists to
     * it before each bind.
     */
    private List<NewsItem> mainNewsItems;
    private RecyclerView leadGridList;
    private RecyclerView leadTopList;
    private JsonObject reporterJson;
    private List<NewsItem> reporterItems;
    private RecyclerView reporterList;
    private JsonObject bangladeshJson;
    private List<NewsItem> bangladeshItems;
    private RecyclerView bangladeshTopList;
    private RecyclerView bangladeshGridList;
    private RecyclerView bangladeshListView;
    private JsonObject internationalJson;
    private List<NewsItem> internationalItems;
    private RecyclerView internationalList;
    private JsonObject sportsJson;
    private List<NewsItem> sportsItems;
    private RecyclerView sportsList;
    private RecyclerView sportsTopList;
    private JsonObject politicsJson;
    private List<NewsItem> politicsItems;
    private RecyclerView politicsTopList;
    private RecyclerView politicsGridList;
    private RecyclerView politicsListList;
    private JsonObject lawJson;
    private List<NewsItem> lawItems;
    private RecyclerView lawList;
    private JsonObject entertainmentJson;
    private List<NewsItem> entertainmentItems;
    private RecyclerView entertainmentList;
    private RecyclerView entertainmentTopList;
    private JsonObject economicsJson;
    private List<NewsItem> economicsItems;
    private RecyclerView economicsTopList;
    private RecyclerView economicsList;
    private RecyclerView economicsListList;
    private JsonObject stockJson;
    private List<NewsItem> stockItems;
    private RecyclerView stockList;
    private JsonObject bankJson;
    private List<NewsItem> bankItems;
    private RecyclerView bankList;
    private JsonObject informationTechJson;
    private List<NewsItem> informationTechItems;
    private RecyclerView informationTechList;
    private JsonObject socialMediaJson;
    private List<NewsItem> socialMediaItems;
    private RecyclerView socialMediaList;
    private JsonObject educationJson;
    private List<NewsItem> educationItems;
    private RecyclerView educationList;
    private JsonObject youthJson;
    private List<NewsItem> youthItems;
    private RecyclerView youthList;
    private JsonObject womenJson;
    private List<NewsItem> womenItems;
    private RecyclerView womenList;
    private JsonObject lifeStyleJson;
    private List<NewsItem> lifeStyleItems;
    private RecyclerView lifeStyleList;
    private JsonObject corporateJson;
    private List<NewsItem> corporateItems;
    private RecyclerView corporateList;
    private JsonObject emigrationJson;
    private List<NewsItem> emigrationItems;
    private RecyclerView emigrationList;
    private JsonObject healthJson;
    private List<NewsItem> healthItems;
    private RecyclerView healthList;
    private JsonObject jobJson;
    private List<NewsItem> jobItems;
    private RecyclerView jobList;
    private JsonObject opinionJson;
    private List<NewsItem> opinionItems;
    private RecyclerView opinionList;
    private JsonObject religiousJson;
    private List<NewsItem> religiousItems;
    private RecyclerView religiousList;
    private JsonObject cultureJson;
    private List<NewsItem> cultureItems;
    private RecyclerView cultureList;
    private JsonObject readersJson;
    private List<NewsItem> readersItems;
    private RecyclerView readersColumnList;
    private JsonObject specialReportJson;
    private List<NewsItem> specialReportItems;
    private FloatingActionButton goLeftSpecialButton;
    private FloatingActionButton goRightSpecialButton;
    private ViewPager2 specialReportSlider;
    private TextView specialReportPageText;
    private JsonObject slidingNewsJson;
    private List<NewsItem> slidingNewsItems;
    private SliderLayout sliderLayout;
    private FloatingActionButton goLeftSlideButton;
    private FloatingActionButton goRightSlideButton;
    private ViewPager2 slidingNewsPager;
    private TextView slidingNewsPageText;
    /**
     * Raw album array from the last successful gallery response, walked element by element in
     * loadAlbumGallery.
     */
    private JsonArray albumJson;
    /**
     * Album covers, one per element of the album response, in response order. Its size decides
     * where the gallery's right arrow hides, and only initLists empties it.
     */
    private List<Album> albumList;
    /**
     * Maps each album name to its cover URL. A repeated name keeps the cover of the later album,
     * and albums whose title could not be read share the null key.
     */
    private HashMap<String, String> albumTitles;
    private FloatingActionButton goLeftGalleryButton;
    private FloatingActionButton goRightGalleryButton;
    private int albumIndex;
    /**
     * Maps an album's position in the response (0, 1, ...) to that album's photo list.
     * SlideshowAdapter receives it together with albumList.
     */
    private HashMap<Integer, List<Album>> albumPhotos;
    private ViewPager2 photoGallery;
    private WebView youtubeWebview1;
    private WebView youtubeWebview2;
    private WebView videoWebview1;
    private WebView videoWebview2;
    private WebView youtubeWebview;
    private GifImageView adsOneGif;
    private GifImageView adsTwoGif;
    private GifImageView adsFourGif;
    private GifImageView adsBankGif;
    private GifImageView adsBrandGif;
    private TextView dateText;
    private ImageView logoImage;
    private ImageView menuIcon;
    /**
     * Created in onCreate, registered in onResume and unregistered in onPause, so it hears
     * connectivity broadcasts only while the activity is in the foreground.
     */
    private ConnectivityReceiver connectivityReceiver;
    private TextView offlineText;
    private DrawerLayout drawerLayout;
    private NavigationView navView;
    private ExpandableListView menuList;
    /**
     * Application context, used for adapters, toasts and layout inflation. Dialogs are built with
     * the activity itself, because a dialog needs an activity window to attach to.
     */
    private Context appContext;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Dialog opened by showProgressDialog during onCreate. loadMainNews dismisses it whether its
     * request succeeds, returns an error code or fails.
     */
    private AlertDialog progressDialog;
    private ImageView specialEventImage;
    private NestedScrollView nestedScrollView;
    private com.google.android.material.floatingactionbutton.FloatingActionButton scrollTopFab;
    /**
     * Scratch list for MenuLoadTask's child parsing. A new list is made for each non-empty child
     * array before that array's matching entries are added.
     */
    private ArrayList<Article> subCategories = new ArrayList<>();
    /**
     * Drawer sections built by MenuLoadTask on its worker thread, with the home entry inserted at
     * index 0. onPostExecute copies the list into AppState.sections and gives it to MenuAdapter.
     */
    private ArrayList<Section> categories = new ArrayList<>();
    /**
     * Set when the receiver finds no connection, so that the next connected broadcast asks whether
     * to reload. It is cleared at that point.
     */
    private Boolean wasOffline = Boolean.FALSE;
    /**
     * Holds the lead lists as JSON. onCreate must call initLeadTopStore and initLeadGridStore
     * before loadMainNews saves to it or the receiver reads from it.
     */
    private OfflineCache appCache = new OfflineCache();
    /**
     * True during the 2000 ms after a first back press. A second press within that window closes
     * the activity.
     */
    boolean backPressedFlag = false;
    /**
     * Request code passed to startUpdateFlowForResult. onActivityResult uses it to pick out the
     * update flow's result from other results.
     */
    private final int UPDATE_REQUEST_CODE = 1111;
    /**
     * The score image's timer. Each pass through case 0 replaces it, and onDestroy stops it.
     */
    private Timer scoreTimer;

    /**
     * Fetches a YouTube playlist through GoogleApiClient with the given relative URL and embeds
     * its first item's video in videoWebview1. An error code or a network failure hides the view,
     * and section 7 is then not requested in this pass.
     */
    private void loadYoutubeType1(String playUrl) {
        GoogleApiClient.getClient().create(NewsService.class).fetchFeedUrl(playUrl).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (!response.isSuccessful()) {
                    videoWebview1.setVisibility(View.GONE);
                    return;
                }
                // The video id is read from items[0].snippet.resourceId.videoId and placed right
                // after the embed address. An id such as abc gives an iframe that plays abc and
                // fills the WebView at 100% width and height.
                String videoFrame = "<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/"
                        + response.body().getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonObject("snippet").get("resourceId").getAsJsonObject().get("videoId").getAsString()
                        + "\" frameborder=\"0\" allowfullscreen></iframe>";
                // The embedded player runs scripts, so JavaScript is enabled before the HTML
                // string is loaded.
                videoWebview1.getSettings().setJavaScriptEnabled(true);
                videoWebview1.loadData(videoFrame, "text/html", "UTF-8");
                videoWebview1.setVisibility(View.VISIBLE);
                // Stage 7 is requested from nowhere else, so the photo gallery and the last videos
                // depend on this playlist response.
                loadSection(7);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                videoWebview1.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same steps as loadYoutubeType1, but for videoWebview2 and through fetchFeedPath. Stage 0
     * calls it, so its success is what starts stage 1 and, through the chain, everything below the
     * lead block.
     */
    private void loadYoutubeType2(String playPath) {
        GoogleApiClient.getClient().create(NewsService.class).fetchFeedPath(playPath).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (!response.isSuccessful()) {
                    videoWebview2.setVisibility(View.GONE);
                    return;
                }
                String videoFrame = "<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/"
                        + response.body().getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonObject("snippet").get("resourceId").getAsJsonObject().get("videoId").getAsString()
                        + "\" frameborder=\"0\" allowfullscreen></iframe>";
                videoWebview2.getSettings().setJavaScriptEnabled(true);
                videoWebview2.loadData(videoFrame, "text/html", "UTF-8");
                videoWebview2.setVisibility(View.VISIBLE);
                // Stage 1 is requested from nowhere else. A failed playlist request therefore
                // leaves the tabs, reporter, Bangladesh, special report and sliding news sections
                // unloaded.
                loadSection(1);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                videoWebview2.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Starts Play Core's immediate, full-screen update flow when an update is available and that
     * type is allowed. The result comes back to onActivityResult under UPDATE_REQUEST_CODE. Any
     * other availability except UNKNOWN does nothing.
     */
    private void startUpdateIfAvailable(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, UPDATE_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UNKNOWN) {
            // An UNKNOWN availability only shows a short toast; no flow starts.
            Toast.makeText(appContext, "Unknown", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called from onResume. When an update the app started is still in progress, for example after
     * the user left and came back, the same immediate flow is launched again so the update can
     * finish.
     */
    private void completeUpdateIfDownloaded(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, UPDATE_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a non-cancelable dialog with the custom progress layout and keeps it in
     * progressDialog. It must run before loadSection(0), because loadMainNews's callbacks dismiss
     * that field.
     */
    private void showProgressDialog() {
        View layout = LayoutInflater.from(appContext).inflate(R.layout.custom_progress_dialog, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false).setView(layout);
        progressDialog = builder.create();
        progressDialog.show();
    }

    /**
     * Variant used by pull-to-refresh. The dialog is local and closes itself 3000 ms after it
     * shows, however far the reload has got; loadMainNews does not touch it.
     */
    private void showProgressDialogTimed() {
        View layout = LayoutInflater.from(appContext).inflate(R.layout.custom_progress_dialog, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false).setView(layout);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // new Handler() binds to the calling thread's looper, here the main thread, so the dismiss
        // runs on the thread that owns the dialog.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 3000L);
    }

    /**
     * Registers one listener that decides, on every scroll change of the NestedScrollView, whether
     * the scroll-to-top button shows.
     */
    private void setupScrollListener() {
        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            // Rebinds the button each time a scroll event shows it. The click scrolls the
            // NestedScrollView back to its top.
            private void setupTopButtonClick() {
                scrollTopFab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nestedScrollView.fullScroll(View.FOCUS_UP);
                    }
                });
            }

            @Override
            public void onScrollChanged() {
                // The button shows when the first child's bottom is inside the viewport or the
                // scroll offset is nonzero. With height 1000 and child bottom 3000: at scrollY 0,
                // 3000 <= 1000 is false and the offset is 0, so it hides; at scrollY 200 it shows.
                // Content shorter than the view keeps it visible even at offset 0.
                if (nestedScrollView.getChildAt(0).getBottom() <= nestedScrollView.getHeight() + nestedScrollView.getScrollY()
                        || nestedScrollView.getScrollY() != 0) {
                    scrollTopFab.setVisibility(View.VISIBLE);
                    setupTopButtonClick();
                } else {
                    scrollTopFab.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Wires the logo, the sliding-news arrows and the ad images. It runs after bindViews, which
     * sets every view field used here.
     */
    private void setupClickListeners() {
        logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a fresh HomeActivity and finishes this one, which reloads every section
                // from nothing. This instance's onDestroy then cancels its score timer.
                startActivity(new Intent(appContext, HomeActivity.class));
                finish();
            }
        });

        // These slide buttons page slidingNewsPager from the start. Each time a sliding news page
        // is selected, loadSlidingNews rebinds the same buttons to the pages beside it.
        goRightSlideButton.setSize(FloatingActionButton.SIZE_MINI);
        goRightSlideButton.setIcon(R.drawable.goright);
        goRightSlideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ViewPager2 clamps the target to the adapter's range and ignores the call while
                // no adapter is set, so a press before the sliding news arrives does nothing.
                slidingNewsPager.setCurrentItem(slidingNewsPager.getCurrentItem() + 1);
            }
        });

        goLeftSlideButton.setSize(FloatingActionButton.SIZE_MINI);
        goLeftSlideButton.setIcon(R.drawable.goleft);
        goLeftSlideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingNewsPager.setCurrentItem(slidingNewsPager.getCurrentItem() - 1);
            }
        });

        // Each ad image opens its address with ACTION_VIEW, leaving it to whichever app handles
        // web links. The first three images share one address.
        adsOneGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://college.example/"));
                startActivity(browserIntent);
            }
        });

        adsTwoGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://college.example/"));
                startActivity(browserIntent);
            }
        });

        adsFourGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://college.example/"));
                startActivity(browserIntent);
            }
        });

        adsBankGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bank.example/"));
                startActivity(browserIntent);
            }
        });

        adsBrandGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.electronics.example/"));
                startActivity(browserIntent);
            }
        });
    }

    /**
     * Looks up every view that the loaders, pagers and click handlers use. onCreate calls it
     * before setupClickListeners and loadSection, which both read these fields.
     */
    private void bindViews() {
        specialEventImage = findViewById(R.id.specialEvent_ivId);
        menuList = findViewById(R.id.expandable_list);
        marqueeTextView = findViewById(R.id.marqueeTxtViewId);
        offlineText = findViewById(R.id.offlineTvId);
        nestedScrollView = findViewById(R.id.nestedScrollViewId);
        // The full class name keeps this Material button apart from the other FloatingActionButton
        // class, imported for the arrow buttons.
        scrollTopFab = (com.google.android.material.floatingactionbutton.FloatingActionButton) findViewById(R.id.floatingActionButtonID);
        youtubeWebview1 = findViewById(R.id.youtube_webview1);
        youtubeWebview2 = findViewById(R.id.youtube_webview2);

        leadTopList = findViewById(R.id.leadTopImage_MA_RvId);
        leadGridList = findViewById(R.id.lead_MA_RvId);
        reporterList = findViewById(R.id.reporter_MA_RvId);
        bangladeshTopList = findViewById(R.id.bangladeshTopImage_MA_RvId);
        bangladeshGridList = findViewById(R.id.bangladeshGrid_MA_RvId);
        bangladeshListView = findViewById(R.id.bangladeshList_MA_RvId);
        internationalList = findViewById(R.id.international_MA_RvId);
        sportsTopList = findViewById(R.id.sportsTopImage_MA_RvId);
        sportsList = findViewById(R.id.sports_MA_RvId);
        politicsTopList = findViewById(R.id.politicsTopImage_MA_RvId);
        politicsGridList = findViewById(R.id.politicsGrid_MA_RvId);
        politicsListList = findViewById(R.id.politicsList_MA_RvId);
        lawList = findViewById(R.id.law_MA_RvId);
        entertainmentTopList = findViewById(R.id.entertainmentTopImage_MA_RvId);
        entertainmentList = findViewById(R.id.entertainment_MA_RvId);
        economicsTopList = findViewById(R.id.economicsTopImage_MA_RvId);
        economicsList = findViewById(R.id.economics_MA_RvId);
        economicsListList = findViewById(R.id.economicsList_MA_RvId);
        stockList = findViewById(R.id.stock_MA_RvId);
        bankList = findViewById(R.id.bank_MA_RvId);
        informationTechList = findViewById(R.id.informationTec_MA_RvId);
        socialMediaList = findViewById(R.id.socialMedia_MA_RvId);
        educationList = findViewById(R.id.education_MA_RvId);
        youthList = findViewById(R.id.youth_MA_RvId);
        womenList = findViewById(R.id.women_MA_RvId);
        lifeStyleList = findViewById(R.id.lifeStyle_MA_RvId);
        corporateList = findViewById(R.id.corporate_MA_RvId);
        emigrationList = findViewById(R.id.emigration_MA_RvId);
        healthList = findViewById(R.id.health_MA_RvId);
        jobList = findViewById(R.id.job_MA_RvId);
        opinionList = findViewById(R.id.opinion_MA_RvId);
        religiousList = findViewById(R.id.religious_MA_RvId);
        cultureList = findViewById(R.id.culture_MA_RvId);
        readersColumnList = findViewById(R.id.readersColumn_MA_RvId);

        goRightSpecialButton = findViewById(R.id.GoRightArrow1);
        goLeftSpecialButton = findViewById(R.id.GoLeftArrow1);
        specialReportPageText = findViewById(R.id.specialReportSliderPg_tvId);

        goRightSlideButton = findViewById(R.id.GoRightArrow2);
        goLeftSlideButton = findViewById(R.id.GoLeftArrow2);
        slidingNewsPageText = findViewById(R.id.slidingNewsSliderPg_tvId);

        goRightGalleryButton = findViewById(R.id.GoRightArrow3);
        goLeftGalleryButton = findViewById(R.id.GoLeftArrow3);

        specialReportSlider = findViewById(R.id.specialReportSlider_vpId);
        slidingNewsPager = findViewById(R.id.slidingNewsSlider_vpId);
        photoGallery = findViewById(R.id.viewPagerImageSlider);
        videoWebview1 = findViewById(R.id.youtubeVideoType1);
        videoWebview2 = findViewById(R.id.youtubeVideoType2);
        youtubeWebview = findViewById(R.id.youtube_webview);

        adsOneGif = findViewById(R.id.adsOne_MA_GifId);
        adsTwoGif = findViewById(R.id.adsTwo_MA_GifId);
        adsFourGif = findViewById(R.id.adsFour_MA_GifId);
        adsBrandGif = findViewById(R.id.adsWaltonGifId);
        adsBankGif = findViewById(R.id.adsShahjalalBankGifId);
    }

    /**
     * Gives every item list and albumList a new empty list. It runs in onCreate and on each
     * refresh before loadSection(0), so callbacks append to fresh lists. Adapters already set keep
     * the lists they were given.
     */
    private void initLists() {
        tickerItems = new ArrayList<>();
        mainNewsItems = new ArrayList<>();
        reporterItems = new ArrayList<>();
        bangladeshItems = new ArrayList<>();
        internationalItems = new ArrayList<>();
        sportsItems = new ArrayList<>();
        politicsItems = new ArrayList<>();
        entertainmentItems = new ArrayList<>();
        economicsItems = new ArrayList<>();
        lawItems = new ArrayList<>();
        stockItems = new ArrayList<>();
        bankItems = new ArrayList<>();
        informationTechItems = new ArrayList<>();
        socialMediaItems = new ArrayList<>();
        educationItems = new ArrayList<>();
        youthItems = new ArrayList<>();
        womenItems = new ArrayList<>();
        lifeStyleItems = new ArrayList<>();
        corporateItems = new ArrayList<>();
        emigrationItems = new ArrayList<>();
        healthItems = new ArrayList<>();
        jobItems = new ArrayList<>();
        opinionItems = new ArrayList<>();
        religiousItems = new ArrayList<>();
        readersItems = new ArrayList<>();
        cultureItems = new ArrayList<>();
        specialReportItems = new ArrayList<>();
        slidingNewsItems = new ArrayList<>();
        albumList = new ArrayList<>();
    }

    /**
     * Binds bangladeshItems, which by this point normally holds records 3 and 4, to a vertical
     * IconListAdapter. Unlike the top and grid setups, it does not replace the list afterwards.
     */
    private void setupBangladeshListView() {
        IconListAdapter myListAdapter = new IconListAdapter(appContext, bangladeshItems,
                "\u09ac\u09be\u0982\u09b2\u09be\u09a6\u09c7\u09b6");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(appContext);
        bangladeshListView.setLayoutManager(mLayoutManager);
        bangladeshListView.setAdapter(myListAdapter);
    }

    /**
     * Binds the current bangladeshItems to a two-column grid, then starts a new list so that later
     * records go to the list view. With all five records present, the grid gets records 1 and 2.
     */
    private void setupBangladeshGrid() {
        GridArticleAdapter myListAdapter = new GridArticleAdapter(appContext, bangladeshItems,
                "\u09ac\u09be\u0982\u09b2\u09be\u09a6\u09c7\u09b6");
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(appContext, 2);
        bangladeshGridList.setLayoutManager(mGridLayoutManager);
        bangladeshGridList.setAdapter(myListAdapter);
        bangladeshItems = new ArrayList<>();// clear the array
    }

    /**
     * Binds the current bangladeshItems, normally just record 0, to TopImageAdapter with the FALSE
     * flag, then swaps in a new list for the grid's records. The adapter keeps the old list
     * object, so the swap does not empty the view.
     */
    private void setupBangladeshTopList() {
        TopImageAdapter myListAdapter = new TopImageAdapter(appContext, bangladeshItems, Boolean.FALSE,
                "\u09ac\u09be\u0982\u09b2\u09be\u09a6\u09c7\u09b6");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(appContext);
        bangladeshTopList.setLayoutManager(mLayoutManager);
        bangladeshTopList.setAdapter(myListAdapter);
        bangladeshItems = new ArrayList<>();// clear the array
    }

    /**
     * Runs one stage of the home page. Stages chain through callbacks: 0 starts loadYoutubeType2,
     * whose success calls 1; in 1, loadSlidingNews calls 2; in 2, loadEntertainmentNews calls 3;
     * in 3, loadSocialMediaNews calls 4; in 4, loadCorporateNews calls 5; in 5, loadReligiousNews
     * calls 6; in 6, loadYoutubeType1 calls 7. A gate request that fails or gets an error code
     * ends the chain at that stage.
     */
    private void loadSection(int sectionId) {
        switch (sectionId) {
            case 0: {
                loadTicker();
                final Handler handler = new Handler();
                // shows the score image only between 12:00 and 21:59
                final Runnable updateTask = new Runnable() {
                    @Override
                    public void run() {
                        // The hour is formatted as a two-digit, 24-hour string in the device's
                        // zone and then parsed back, so 09:30 gives "09" and then 9.
                        Date date = Calendar.getInstance().getTime();
                        SimpleDateFormat dateFormat = new SimpleDateFormat("HH", Locale.US);
                        dateFormat.setTimeZone(TimeZone.getDefault());
                        String formattedDate = dateFormat.format(date);
                        // Hiding the image before the check means that a tick outside the hours
                        // turns off an image left visible by an earlier tick.
                        specialEventImage.setVisibility(View.GONE);
                        if (Integer.parseInt(formattedDate) >= 12 && Integer.parseInt(formattedDate) <= 21) {
                            specialEventImage.setVisibility(View.VISIBLE);
                            // Every run inside the range fetches and decodes a new image. The
                            // timer makes one fetch per 30 s during those hours.
                            new ScoreImageTask().execute();
                        }
                    }
                };
                // A Timer runs on its own thread, so each tick posts the check to handler. That
                // handler was created on the main thread in case 0, where views may be touched.
                // The first run comes after 10 ms, then every 30000 ms. Each pass through case 0,
                // including every pull-to-refresh, cancels the timer of the pass before.
                if (scoreTimer != null) {
                    scoreTimer.cancel();
                }
                scoreTimer = new Timer();
                scoreTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler.post(updateTask);
                    }
                }, 10L, 30000L);
                // Lead news request. Its callbacks dismiss progressDialog, so this call is what
                // closes the startup dialog.
                loadMainNews();
                // Its success starts stage 1, so everything below the lead block waits on this
                // playlist request.
                loadYoutubeType2("youtube/v3/playlistItems?part=snippet&key=YOUR_YOUTUBE_API_KEY&maxResults=50&playlistId=PLEXRMH-0pxwVpqK8RNHNxOuG0d3L-wJRu");
                break;
            }
            // Stage 1 sets the tab fragment and starts four requests. Only loadSlidingNews leads
            // on, to stage 2.
            case 1:
                setupTabsFragment();
                loadReporterNews();
                loadBangladeshNews();
                loadSpecialReport();
                loadSlidingNews();
                break;
            // Stage 2 starts five category requests. Only loadEntertainmentNews leads on, to stage
            // 3.
            case 2:
                loadInternationalNews();
                loadSportsNews();
                loadPoliticsNews();
                loadLawNews();
                loadEntertainmentNews();
                break;
            // Stage 3 starts five category requests. Only loadSocialMediaNews leads on, to stage
            // 4.
            case 3:
                loadEconomicsNews();
                loadStockNews();
                loadBankNews();
                loadInformationTechNews();
                loadSocialMediaNews();
                break;
            // Stage 4 starts five category requests. Only loadCorporateNews leads on, to stage 5.
            case 4:
                loadEducationNews();
                loadYouthNews();
                loadWomenNews();
                loadLifeStyleNews();
                loadCorporateNews();
                break;
            // Stage 5 starts five category requests. Only loadReligiousNews leads on, to stage 6.
            case 5:
                loadEmigrationNews();
                loadHealthNews();
                loadJobNews();
                loadOpinionNews();
                loadReligiousNews();
                break;
            // Stage 6 loads two lists, the first embedded video from the review feed and the
            // second playlist. Only loadYoutubeType1 leads on, to stage 7.
            case 6:
                loadCultureNews();
                loadReadersNews();
                loadEmbeddedVideo1("json-feed/newspaper-review.json");
                loadYoutubeType1("youtube/v3/playlistItems?part=snippet&key=YOUR_YOUTUBE_API_KEY&maxResults=50&playlistId=PLEXRMH-0pxwUBHbj7QHjs450V4UUR-cME");
                break;
            // Last stage: the second embedded video, the fixed YouTube video and the photo
            // gallery. None of them calls loadSection.
            case 7:
                loadEmbeddedVideo2("json-feed/live-event.json");
                loadYoutubeVideo();
                loadAlbumGallery();
                break;
            // Any other number loads nothing.
            default:
                break;
        }
    }

    /**
     * Binds every parsed bank record, up to five, to one vertical NewsRowAdapter list with its
     * escaped section label.
     */
    private void setupBankList() {
        NewsRowAdapter myListAdapter = new NewsRowAdapter(appContext, bankItems,
                "\u09ac\u09cd\u09af\u09be\u0982\u0995-\u09ac\u09c0\u09ae\u09be");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(appContext);
        bankList.setLayoutManager(mLayoutManager);
        bankList.setAdapter(myListAdapter);
    }

    /**
     * Asks Play Core for update info and passes it to startUpdateIfAvailable once the task
     * succeeds. Only a success listener is added, so a failed task has no effect. Called from
     * onCreate and again after an update flow that did not return RESULT_OK.
     */
    private void checkForUpdates() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(appContext);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> startUpdateIfAvailable(appUpdateManager, appUpdateInfo));
    }

    /**
     * Binds the parsed corporate records to a vertical NewsRowAdapter list.
     */
    private void setupCorporateList() {
        NewsRowAdapter myListAdapter = new NewsRowAdapter(appContext, corporateItems,
                "\u0995\u09b0\u09cd\u09aa\u09cb\u09b0\u09c7\u099f \u099c\u0997\u09a4");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(appContext);
        corporateList.setLayoutManager(mLayoutManager);
        corporateList.setAdapter(myListAdapter);
    }

    /**
     * Binds the parsed culture records to a vertical NewsRowAdapter list.
     */
    private void setupCultureList() {
        NewsRowAdapter myListAdapter = new NewsRowAdapter(appContext, cultureItems,
                "\u09b6\u09bf\u09b2\u09cd\u09aa-\u09b8\u09be\u09b9\u09bf\u09a4\u09cd");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(appContext);
        cultureList.setLayoutManager(mLayoutManager);
        cultureList.setAdapter(myListAdapter);
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string and formats the same moment as weekday, day, month
     * name and year in the bn-BD locale, in the device's zone. A string in any other shape throws
     * ParseException; onCreate catches it and leaves the date text unset.
     */
    private String formatBanglaDate(String dateTime) throws ParseException {
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(dateTime);
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, dd MMMM, yyyy", new Locale("bn", "BD"));
        dateFormat.setTimeZone(TimeZone.getDefault());
        return dateFormat.format(date);
    }

    /**
     * Binds the economics records left after the grid swap, normally records 3 and 4, to a
     * vertical IconListAdapter in economicsListList.
     */
    private void setupEconomicsList() {
        IconListAdapter myListAdapter = new IconListAdapter(appContext, economicsItems,
                "\u0985\u09b0\u09cd\u09a5\u09a8\u09c0\u09a4\u09bf");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(appContext);
        economicsListList.setLayoutManager(mLayoutManager);
        economicsListList.setAdapter(myListAdapter);
    }

    /**
     * Stage 1 request for up to five Bangladesh records, keys "0" to "4". They are split across
     * three views as they are parsed, and the method does not call loadSection.
     */
    private void loadBangladeshNews() {
        BdJournalApiClient.getClient().create(NewsService.class).getBangladesh().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    bangladeshJson = response.body();
                    String catResponse = bangladeshJson.toString();
                    JSONObject listRecord = null;
                    JSONObject catObject;
                    try {
                        // The Gson body is turned back into text and parsed with org.json. Its
                        // getJSONObject and getString throw JSONException on a missing key, and
                        // the loop below relies on that to skip records.
                        catObject = new JSONObject(catResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        catObject = null;
                    }
                    // Each pass reads key i as a string, so i = 3 reads "3". A missing key is
                    // logged and skipped. A record missing any of the ten fields throws before it
                    // is added, so that record is dropped whole.
                    for (int i = 0; i < 5; i++) {
                        try {
                            listRecord = catObject.getJSONObject(i + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                        try {
                            String coheadline1 = listRecord.getString("hl1");
                            String coheadline2 = listRecord.getString("hl2");
                            String imgUrl = listRecord.getString("img_url");
                            String entryTime = listRecord.getString("entry_time");
                            String details = listRecord.getString("dtl");
                            String detailsUrl = listRecord.getString("dtl_url");
                            String updateTime = listRecord.getString("update_time");
                            String parentCatId = listRecord.getString("parent_cat_id");
                            String reporter = listRecord.getString("rpt");
                            String imageCaption = listRecord.getString("img_caption");
                            NewsItem newsItem = new NewsItem();
                            newsItem.setReporter(reporter);
                            newsItem.setParentCatId(parentCatId);
                            newsItem.setHeadline1(coheadline1);
                            newsItem.setHeadline2(coheadline2);
                            newsItem.setImageUrl(imgUrl);
                            newsItem.setEntryTime(entryTime);
                            newsItem.setUpdateTime(updateTime);
                            newsItem.setDetails(details);
                            newsItem.setDetailsUrl(detailsUrl);
                            newsItem.setImageCaption(imageCaption);
                            bangladeshItems.add(newsItem);
                            // The split follows the loop index, not the number of records added.
                            // With all five present, the top gets record 0, the grid gets 1 and 2,
                            // and the list gets 3 and 4. If key "0" is missing, the top view is
                            // never bound. If record 2 fails, the grid is never bound and records
                            // 1, 3 and 4 all reach the list view.
                            if (i == 0) {
                                setupBangladeshTopList();
                            } else if (i == 2) {
                                setupBangladeshGrid();
                            } else if (i == 4) {
                                setupBangladeshListView();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {}
        });
    }

    /**
     * Binds economics records 1 and 2 to a two-column grid in economicsList, then starts a new
     * list for records 3 and 4.
     */
    private void setupEconomicsGrid() {
        GridArticleAdapter myListAdapter = new GridArticleAdapter(appContext, economicsItems,
                "\u0985\u09b0\u09cd\u09a5\u09a8\u09c0\u09a4\u09bf");
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(appContext, 2);
        economicsList.setLayoutManager(mGridLayoutManager);
        economicsList.setAdapter(myListAdapter);
        economicsItems = new ArrayList<>();// clear the array
    }

    /**
     * Stage 3 request for up to five bank records. They are all bound to one list after the loop.
     */
    private void loadBankNews() {
        BdJournalApiClient.getClient().create(NewsService.class).getBankingInsurance().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    bankJson = response.body();
                    String bankResponse = bankJson.toString();
                    JSONObject listRecord = null;
                    JSONObject catObject;
                    try {
                        catObject = new JSONObject(bankResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        catObject = null;
                    }
                    for (int i = 0; i < 5; i++) {
                        try {
                            listRecord = catObject.getJSONObject(i + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                        try {
                            String coheadline1 = listRecord.getString("hl1");
                            String coheadline2 = listRecord.getString("hl2");
                            String imgUrl = listRecord.getString("img_url");
                            String entryTime = listRecord.getString("entry_time");
                            String details = listRecord.getString("dtl");
                            String detailsUrl = listRecord.getString("dtl_url");
                            String updateTime = listRecord.getString("update_time");
                            String parentCatId = listRecord.getString("parent_cat_id");
                            String reporter = listRecord.getString("rpt");
                            String imageCaption = listRecord.getString("img_caption");
                            NewsItem newsItem = new NewsItem();
                            newsItem.setReporter(reporter);
                            newsItem.setParentCatId(parentCatId);
                            newsItem.setHeadline1(coheadline1);
                            newsItem.setHeadline2(coheadline2);
                            newsItem.setImageUrl(imgUrl);
                            newsItem.setEntryTime(entryTime);
                            newsItem.setUpdateTime(updateTime);
                            newsItem.setDetails(details);
                            newsItem.setDetailsUrl(detailsUrl);
                            newsItem.setImageCaption(imageCaption);
                            bankItems.add(newsItem);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Bound after the loop even when no record parsed, which gives the view an
                    // empty list.
                    setupBankList();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {}
        });
    }

    /**
     * Binds economics record 0 to economicsTopList, then starts a new list for the grid's records.
     */
    private void setupEconomicsTopList() {
        TopImageAdapter myListAdapter = new TopImageAdapter(appContext, economicsItems, Boolean.FALSE,
                "\u0985\u09b0\u09cd\u09a5\u09a8\u09c0\u09a4\u09bf");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(appContext);
        economicsTopList.setLayoutManager(mLayoutManager);
        economicsTopList.setAdapter(myListAdapter);
        economicsItems = new ArrayList<>();// clear the array
    }

    /**
     * Embeds one fixed YouTube video in youtubeWebview, with scripts enabled. It makes no request.
     */
    private void loadYoutubeVideo() {
        youtubeWebview.getSettings().setJavaScriptEnabled(true);
        youtubeWebview.loadData("<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/daApiibe5t4\" frameborder=\"0\" allowfullscreen></iframe>",
                "text/html", "UTF-8");
    }

    /**
     * Binds the parsed education records to a vertical NewsRowAdapter list.
     */
    private void setupEducationList() {
        NewsRowAdapter myListAdapter = new NewsRowAdapter(appContext, educationItems,
                "\u09b6\u09bf\u0995\u09cd\u09b7\u09be");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(appContext);
        educationList.setLayoutManager(mLayoutManager);
        educationList.setAdapter(myListAdapter);
    }

    /**
     * Stage 4 request for up to five corporate records. After parsing, it starts stage 5 and then
     * binds its own list.
     */
    private void loadCorporateNews() {
        BdJournalApiClient.getClient().create(NewsService.class).getCorporateWorld().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    corporateJson = response.body();
                    String corporateResponse = corporateJson.toString();
                    JSONObject listRecord = null;
                    JSONObject catObject;
                    try {
                        catObject = new JSONObject(corporateResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        catObject = null;
                    }
                    for (int i = 0; i < 5; i++) {
                        try {
                            listRecord = catObject.getJSONObject(i + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                        try {
                            String coheadline1 = listRecord.getString("hl1");
                            String coheadline2 = listRecord.getString("hl2");
                            String imgUrl = listRecord.getString("img_url");
                            String entryTime = listRecord.getString("entry_time");
                            String details = listRecord.getString("dtl");
                            String detailsUrl = listRecord.getString("dtl_url");
                            String updateTime = listRecord.getString("update_time");
                            String parentCatId = listRecord.getString("parent_cat_id");
                            String reporter = listRecord.getString("rpt");
                            String imageCaption = listRecord.getString("img_caption");
                            NewsItem newsItem = new NewsItem();
                            newsItem.setReporter(reporter);
                            newsItem.setParentCatId(parentCatId);
                            newsItem.setHeadline1(coheadline1);
                            newsItem.setHeadline2(coheadline2);
                            newsItem.setImageUrl(imgUrl);
                            newsItem.setEntryTime(entryTime);
                            newsItem.setUpdateTime(updateTime);
                            newsItem.setDetails(details);
                            newsItem.setDetailsUrl(detailsUrl);
                            newsItem.setImageCaption(imageCaption);
                            corporateItems.add(newsItem);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Gate for stage 5. It runs after the loop even when no record parsed, so only
                    // an error code or a failed request stops the chain here.
                    loadSection(5);
                    setupCorporateList();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {}
        });
    }

    /**
     * Binds the parsed emigration records to a vertical NewsRowAdapter list.
     */
    private void setupEmigrationList() {
        NewsRowAdapter myListAdapter = new NewsRowAdapter(appContext, emigrationItems,
                "\u09aa\u09cd\u09b0\u09ac\u09be\u09b8");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(appContext);
        emigrationList.setLayoutManager(mLayoutManager);
        emigrationList.setAdapter(myListAdapter);
    }

    /**
     * Stage 6 request for up to five culture records, bound after the loop.
     */
    private void loadCultureNews() {
        BdJournalApiClient.getClient().create(NewsService.class).getLiteratureAndCulture().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    cultureJson = response.body();
                    String cultureResponse = cultureJson.toString();
                    JSONObject listRecord = null;
                    JSONObject catObject;
                    try {
                        catObject = new JSONObject(cultureResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        catObject = null;
                    }
                    for (int i = 0; i < 5; i++) {
                        try {
                            listRecord = catObject.getJSONObject(i + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                        try {
                            String coheadline1 = listRecord.getString("hl1");
                            String coheadline2 = listRecord.getString("hl2");
                            String imgUrl = listRecord.getString("img_url");
                            String entryTime = listRecord.getString("entry_time");
                            String details = listRecord.getString("dtl");
                            String detailsUrl = listRecord.getString("dtl_url");
                            String updateTime = listRecord.getString("update_time");
                            String parentCatId = listRecord.getString("parent_cat_id");
                            String reporter = listRecord.getString("rpt");
                            String imageCaption = listRecord.getString("img_caption");
                            NewsItem newsItem = new NewsItem();
                            newsItem.setReporter(reporter);
                            newsItem.setParentCatId(parentCatId);
                            newsItem.setHeadline1(coheadline1);
                            newsItem.setHeadline2(coheadline2);
                            newsItem.setImageUrl(imgUrl);
                            newsItem.setEntryTime(entryTime);
                            newsItem.setUpdateTime(updateTime);
                            newsItem.setDetails(details);
                            newsItem.setDetailsUrl(detailsUrl);
                            newsItem.setImageCaption(imageCaption);
                            cultureItems.add(newsItem);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    setupCultureList();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {}
        });
    }

    /**
     * Binds entertainment records 1 to 4 to a two-column grid. The list is not replaced
     * afterwards, so it keeps those records until the next initLists.
     */
    private void setupEntertainmentGrid() {
        GridArticleAdapter myListAdapter = new GridArticleAdapter(appContext, entertainmentItems,
                "\u09ac\u09bf\u09a8\u09cb\u09a6\u09a8");
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(appContext, 2);
        entertainmentList.setLayoutManager(mGridLayoutManager);
        entertainmentList.setAdapter(myListAdapter);
    }

    /**
     * Stage 3 request for five economics records, split into a top item, a grid of two and a list
     * of two by the same index rule as loadBangladeshNews.
     */
    private void loadEconomicsNews() {
        BdJournalApiClient.getClient().create(NewsService.class).getFinanceBusiness().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    economicsJson = response.body();
                    String economicsResponse = economicsJson.toString();
                    JSONObject listRecord = null;
                    JSONObject catObject;
                    try {
                        catObject = new JSONObject(economicsResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        catObject = null;
                    }
                    for (int i = 0; i < 5; i++) {
                        try {
                            listRecord = catObject.getJSONObject(i + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                        try {
                            String coheadline1 = listRecord.getString("hl1");
                            String coheadline2 = listRecord.getString("hl2");
                            String imgUrl = listRecord.getString("img_url");
                            String entryTime = listRecord.getString("entry_time");
                            String details = listRecord.getString("dtl");
                            String detailsUrl = listRecord.getString("dtl_url");
                            String updateTime = listRecord.getString("update_time");
                            String parentCatId = listRecord.getString("parent_cat_id");
                            String reporter = listRecord.getString("rpt");
                            String imageCaption = listRecord.getString("img_caption");
                            NewsItem newsItem = new NewsItem();
                            newsItem.setReporter(reporter);
                            newsItem.setParentCatId(parentCatId);
                            newsItem.setHeadline1(coheadline1);
                            newsItem.setHeadline2(coheadline2);
                            newsItem.setImageUrl(imgUrl);
                            newsItem.setEntryTime(entryTime);
                            newsItem.setUpdateTime(updateTime);
                            newsItem.setDetails(details);
                            newsItem.setDetailsUrl(detailsUrl);
                            newsItem.setImageCaption(imageCaption);
                            economicsItems.add(newsItem);
                            if (i == 0) {
                                setupEconomicsTopList();
                            } else if (i == 2) {
                                setupEconomicsGrid();
                            } else if (i == 4) {
                                setupEconomicsList();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {}
        });
    }

    /**
     * Binds entertainment record 0 to entertainmentTopList, then starts a new list for the grid.
     */
    private void setupEntertainmentTopList() {
        TopImageAdapter myListAdapter = new TopImageAdapter(appContext, entertainmentItems, Boolean.FALSE,
                "\u09ac\u09bf\u09a8\u09cb\u09a6\u09a8");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(appContext);
        entertainmentTopList.setLayoutManager(mLayoutManager);
        entertainmentTopList.setAdapter(myListAdapter);
        entertainmentItems = new ArrayList<>();// clear the array
    }

    /**
     * Stage 4 request for up to five education records, bound after the loop.
     */
    private void loadEducationNews() {
        BdJournalApiClient.getClient().create(NewsService.class).getEducation().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    educationJson = response.body();
                    String educationResponse = educationJson.toString();
                    JSONObject listRecord = null;
                    JSONObject catObject;
                    try {
                        catObject = new JSONObject(educationResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        catObject = null;
                    }
                    for (int i = 0; i < 5; i++) {
                        try {
                            listRecord = catObject.getJSONObject(i + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                        try {
                            String coheadline1 = listRecord.getString("hl1");
                            String coheadline2 = listRecord.getString("hl2");
                            String imgUrl = listRecord.getString("img_url");
                            String entryTime = listRecord.getString("entry_time");
                            String details = listRecord.getString("dtl");
                            String detailsUrl = listRecord.getString("dtl_url");
                            String updateTime = listRecord.getString("update_time");
                            String parentCatId = listRecord.getString("parent_cat_id");
                            String reporter = listRecord.getString("rpt");
                            String imageCaption = listRecord.getString("img_caption");
                            NewsItem newsItem = new NewsItem();
                            newsItem.setReporter(reporter);
                            newsItem.setParentCatId(parentCatId);
                            newsItem.setHeadline1(coheadline1);
                            newsItem.setHeadline2(coheadline2);
                            newsItem.setImageUrl(imgUrl);
                            newsItem.setEntryTime(entryTime);
                            newsItem.setUpdateTime(updateTime);
                            newsItem.setDetails(details);
                            newsItem.setDetailsUrl(detailsUrl);
                            newsItem.setImageCaption(imageCaption);
                            educationItems.add(newsItem);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    setupEducationList();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {}
        });
    }

    /**
     * Binds the parsed health records to a vertical NewsRowAdapter list.
     */
    private void setupHealthList() {
        NewsRowAdapter myListAdapter = new NewsRowAdapter(appContext, healthItems,
                "\u09b8\u09cd\u09ac\u09be\u09b8\u09cd\u09a5\u09cd\u09af");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(appContext);
        healthList.setLayoutManager(mLayoutManager);
        healthList.setAdapter(myListAdapter);
    }

    /**
     * Stage 5 request for up to five emigration records, bound after the loop.
     */
    private void loadEmigrationNews() {
        BdJournalApiClient.getClient().create(NewsService.class).getEmigration().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    emigrationJson = response.body();
                    String emigrationResponse = emigrationJson.toString();
                    JSONObject listRecord = null;
                    JSONObject catObject;
                    try {
                        catObject = new JSONObject(emigrationResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        catObject = null;
                    }
                    for (int i = 0; i < 5; i++) {
                        try {
                            listRecord = catObject.getJSONObject(i + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                        try {
                            String coheadline1 = listRecord.getString("hl1");
                            String coheadline2 = listRecord.getString("hl2");
                            String imgUrl = listRecord.getString("img_url");
                            String entryTime = listRecord.getString("entry_time");
                            String details = listRecord.getString("dtl");
                            String detailsUrl = listRecord.getString("dtl_url");
                            String updateTime = listRecord.getString("update_time");
                            String parentCatId = listRecord.getString("parent_cat_id");
                            String reporter = listRecord.getString("rpt");
                            String imageCaption = listRecord.getString("img_caption");
                            NewsItem newsItem = new NewsItem();
                            newsItem.setReporter(reporter);
                            newsItem.setParentCatId(parentCatId);
                            newsItem.setHeadline1(coheadline1);
                            newsItem.setHeadline2(coheadline2);
                            newsItem.setImageUrl(imgUrl);
                            newsItem.setEntryTime(entryTime);
                            newsItem.setUpdateTime(updateTime);
                            newsItem.setDetails(details);
                            newsItem.setDetailsUrl(detailsUrl);
                            newsItem.setImageCaption(imageCaption);
                            emigrationItems.add(newsItem);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    setupEmigrationList();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {}
        });
    }

    /**
     * Binds the parsed information technology records to a vertical NewsRowAdapter list.
     */
    private void setupInformationTechList() {
        NewsRowAdapter myListAdapter = new NewsRowAdapter(appContext, informationTechItems,
                "\u09a4\u09a5\u09cd\u09af-\u09aa\u09cd\u09b0\u09af\u09c1\u0995\u09cd\u09a4\u09bf");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(appContext);
        informationTechList.setLayoutManager(mLayoutManager);
        informationTechList.setAdapter(myListAdapter);
    }

    /**
     * Stage 2 request that also gates stage 3. Record 0 goes to the top list and records 1 to 4 to
     * the grid, which is bound when i reaches 4. If record 4 fails, the grid is not bound at all.
     */
    private void loadEntertainmentNews() {
        BdJournalApiClient.getClient().create(NewsService.class).getEntertainment().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    entertainmentJson = response.body();
                    String entertainmentResponse = entertainmentJson.toString();
                    JSONObject listRecord = null;
                    JSONObject catObject;
                    try {
                        catObject = new JSONObject(entertainmentResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        catObject = null;
                    }
                    for (int i = 0; i < 5; i++) {
                        try {
                            listRecord = catObject.getJSONObject(i + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                        try {
                            String coheadline1 = listRecord.getString("hl1");
                            String coheadline2 = listRecord.getString("hl2");
                            String imgUrl = listRecord.getString("img_url");
                            String entryTime = listRecord.getString("entry_time");
                            String details = listRecord.getString("dtl");
                            String detailsUrl = listRecord.getString("dtl_url");
                            String updateTime = listRecord.getString("update_time");
                            String parentCatId = listRecord.getString("parent_cat_id");
                            String reporter = listRecord.getString("rpt");
                            String imageCaption = listRecord.getString("img_caption");
                            NewsItem newsItem = new NewsItem();
                            newsItem.setReporter(reporter);
                            newsItem.setParentCatId(parentCatId);
                            newsItem.setHeadline1(coheadline1);
                            newsItem.setHeadline2(coheadline2);
                            newsItem.setImageUrl(imgUrl);
                            newsItem.setEntryTime(entryTime);
                            newsItem.setUpdateTime(updateTime);
                            newsItem.setDetails(details);
                            newsItem.setDetailsUrl(detailsUrl);
                            newsItem.setImageCaption(imageCaption);
                            entertainmentItems.add(newsItem);
                            if (i == 0) {
                                setupEntertainmentTopList();
                            } else if (i == 4) {
                                setupEntertainmentGrid();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Stage 3 starts after the loop, whatever number of records parsed.
                    loadSection(3);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {}
        });
    }

    /**
     * Binds the parsed international records to a vertical NewsRowAdapter list.
     */
    private void setupInternationalList() {
        NewsRowAdapter myListAdapter = new NewsRowAdapter(appContext, internationalItems,
                "\u0986\u09a8\u09cd\u09a4\u09b0\u09cd\u099c\u09be\u09a4\u09bf\u0995");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(appContext);
        internationalList.setLayoutManager(mLayoutManager);
        internationalList.setAdapter(myListAdapter);
    }

    /**
     * Stage 0 request for the scrolling headline strip. Each parsed record is added to
     * tickerItems, and its first headline is appended to marqueeText.
     */
    private void loadTicker() {
        BdJournalApiClient.getClient().create(NewsService.class).getHeadlineNews().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    tickerJson = response.body();
                    String tickerResponse = tickerJson.toString();
                    JSONObject listRecord = null;
                    JSONObject tickerObject;
                    try {
                        tickerObject = new JSONObject(tickerResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        tickerObject = null;
                    }
                    // Reads up to eight headlines, keys "0" to "7". A missing key or field skips
                    // that record without breaking the text built so far.
                    for (int i = 0; i < 8; i++) {
                        try {
                            listRecord = tickerObject.getJSONObject(i + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                        try {
                            String coheadline1 = listRecord.getString("hl1");
                            String coheadline2 = listRecord.getString("hl2");
                            String imgUrl = listRecord.getString("img_url");
                            String entryTime = listRecord.getString("entry_time");
                            String details = listRecord.getString("dtl");
                            String detailsUrl = listRecord.getString("dtl_url");
                            String updateTime = listRecord.getString("update_time");
                            String parentCatId = listRecord.getString("parent_cat_id");
                            String reporter = listRecord.getString("rpt");
                            String imageCaption = listRecord.getString("img_caption");
                            NewsItem newsItem = new NewsItem();
                            newsItem.setReporter(reporter);
                            newsItem.setParentCatId(parentCatId);
                            newsItem.setHeadline1(coheadline1);
                            newsItem.setHeadline2(coheadline2);
                            newsItem.setImageUrl(imgUrl);
                            newsItem.setEntryTime(entryTime);
                            newsItem.setUpdateTime(updateTime);
                            newsItem.setDetails(details);
                            newsItem.setDetailsUrl(detailsUrl);
                            newsItem.setImageCaption(imageCaption);
                            tickerItems.add(newsItem);
                            // Each headline is preceded by two spaces and a marker character. For
                            // headlines A and B the text reads "  <marker> A  <marker> B".
                            // The first headline that parses starts the text, even when an
                            // earlier key was skipped.
                            if (tickerItems.size() == 1) {
                                marqueeText = "  \u2b24 " + newsItem.getHeadline1();
                            } else {
                                marqueeText = marqueeText + "  \u2b24 " + newsItem.getHeadline1();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The view is marked selected, which a TextView needs to run a marquee without
                    // focus. When no record parsed, marqueeText still holds the previous load's
                    // text, and that text is shown again.
                    marqueeTextView.setSelected(true);
                    marqueeTextView.setText(marqueeText);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {}
        });
    }

    /**
     * Binds the parsed job records to a vertical NewsRowAdapter list.
     */
    private void setupJobList() {
        NewsRowAdapter myListAdapter = new NewsRowAdapter(appContext, jobItems,
                "\u099a\u09be\u0995\u09b0\u09bf\u09b0 \u09ac\u09be\u099c\u09be\u09b0");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(appContext);
        jobList.setLayoutManager(mLayoutManager);
        jobList.setAdapter(myListAdapter);
    }

    /**
     * Stage 5 request for up to five health records, bound after the loop.
     */
    private void loadHealthNews() {
        BdJournalApiClient.getClient().create(NewsService.class).getHealth().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    healthJson = response.body();
                    String healthResponse = healthJson.toString();
                    JSONObject listRecord = null;
                    JSONObject catObject;
                    try {
                        catObject = new JSONObject(healthResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        catObject = null;
                    }
                    for (int i = 0; i < 5; i++) {
                        try {
                            listRecord = catObject.getJSONObject(i + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                        try {
                            String coheadline1 = listRecord.getString("hl1");
                            String coheadline2 = listRecord.getString("hl2");
                            String imgUrl = listRecord.getString("img_url");
                            String entryTime = listRecord.getString("entry_time");
                            String details = listRecord.getString("dtl");
                            String detailsUrl = listRecord.getString("dtl_url");
                            String updateTime = listRecord.getString("update_time");
                            String parentCatId = listRecord.getString("parent_cat_id");
                            String reporter = listRecord.getString("rpt");
                            String imageCaption = listRecord.getString("img_caption");
                            NewsItem newsItem = new NewsItem();
                            newsItem.setReporter(reporter);
                            newsItem.setParentCatId(parentCatId);
                            newsItem.setHeadline1(coheadline1);
                            newsItem.setHeadline2(coheadline2);
                            newsItem.setImageUrl(imgUrl);
                            newsItem.setEntryTime(entryTime);
                            newsItem.setUpdateTime(updateTime);
                            newsItem.setDetails(details);
                            newsItem.setDetailsUrl(detailsUrl);
                            newsItem.setImageCaption(imageCaption);
                            healthItems.add(newsItem);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    setupHealthList();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {}
        });
    }

    /**
     * Binds the parsed law records to a vertical NewsRowAdapter list.
     */
    private void setupLawList() {
        NewsRowAdapter myListAdapter = new NewsRowAdapter(appContext, lawItems,
                "\u0986\u0987\u09a8-\u0986\u09a6\u09be\u09b2\u09a4");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(appContext);
        lawList.setLayoutManager(mLayoutManager);
        lawList.setAdapter(myListAdapter);
    }

    /**
     * Stage 3 request for up to five information technology records, bound after the loop.
     */
    private void loadInformationTechNews() {
        BdJournalApiClient.getClient().create(NewsService.class).getInformationTechnology().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    informationTechJson = response.body();
                    String infotechResponse = informationTechJson.toString();
                    JSONObject listRecord = null;
                    JSONObject catObject;
                    try {
                        catObject = new JSONObject(infotechResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        catObject = null;
                    }
                    for (int i = 0; i < 5; i++) {
                        try {
                            listRecord = catObject.getJSONObject(i + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                        try {
                            String coheadline1 = listRecord.getString("hl1");
                            String coheadline2 = listRecord.getString("hl2");
                            String imgUrl = listRecord.getString("img_url");
                            String entryTime = listRecord.getString("entry_time");
                            String details = listRecord.getString("dtl");
                            String detailsUrl = listRecord.getString("dtl_url");
                            String updateTime = listRecord.getString("update_time");
                            String parentCatId = listRecord.getString("parent_cat_id");
                            String reporter = listRecord.getString("rpt");
                            String imageCaption = listRecord.getString("img_caption");
                            NewsItem newsItem = new NewsItem();
                            newsItem.setReporter(reporter);
                            newsItem.setParentCatId(parentCatId);
                            newsItem.setHeadline1(coheadline1);
                            newsItem.setHeadline2(coheadline2);
                            newsItem.setImageUrl(imgUrl);
                            newsItem.setEntryTime(entryTime);
                            newsItem.setUpdateTime(updateTime);
                            newsItem.setDetails(details);
                            newsItem.setDetailsUrl(detailsUrl);
                            newsItem.setImageCaption(imageCaption);
                            informationTechItems.add(newsItem);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    setupInformationTechList();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {}
        });
    }

    /**
     * Binds mainNewsItems to a two-column GridArticleAdapter with a null label. Called from
     * loadMainNews, the list holds records 1 to 20 at this point; called from the receiver, it
     * holds the cached grid list.
     */
    private void setupLeadGrid() {
        GridArticleAdapter myListAdapter = new GridArticleAdapter(appContext, mainNewsItems, null);
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(appContext, 2);
        leadGridList.setLayoutManager(mGridLayoutManager);
        leadGridList.setAdapter(myListAdapter);
    }

    /**
     * Stage 2 request for up to five international records, bound after the loop.
     */
    private void loadInternationalNews() {
        BdJournalApiClient.getClient().create(NewsService.class).getInternational().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    internationalJson = response.body();
                    String internationalResponse = internationalJson.toString();
                    JSONObject listRecord = null;
                    JSONObject catObject;
                    try {
                        catObject = new JSONObject(internationalResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        catObject = null;
                    }
                    for (int i = 0; i < 5; i++) {
                        try {
                            listRecord = catObject.getJSONObject(i + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                        try {
                            String coheadline1 = listRecord.getString("hl1");
                            String coheadline2 = listRecord.getString("hl2");
                            String imgUrl = listRecord.getString("img_url");
                            String entryTime = listRecord.getString("entry_time");
                            String details = listRecord.getString("dtl");
                            String detailsUrl = listRecord.getString("dtl_url");
                            String updateTime = listRecord.getString("update_time");
                            String parentCatId = listRecord.getString("parent_cat_id");
                            String reporter = listRecord.getString("rpt");
                            String imageCaption = listRecord.getString("img_caption");
                            NewsItem newsItem = new NewsItem();
                            newsItem.setReporter(reporter);
                            newsItem.setParentCatId(parentCatId);
                            newsItem.setHeadline1(coheadline1);
                            newsItem.setHeadline2(coheadline2);
                            newsItem.setImageUrl(imgUrl);
                            newsItem.setEntryTime(entryTime);
                            newsItem.setUpdateTime(updateTime);
                            newsItem.setDetails(details);
                            newsItem.setDetailsUrl(detailsUrl);
                            newsItem.setImageCaption(imageCaption);
                            internationalItems.add(newsItem);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    setupInternationalList();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {}
        });
    }

    /**
     * Binds mainNewsItems to TopImageAdapter2 with the TRUE flag and a null label, then starts a
     * new list so the grid's records collect separately. loadMainNews relies on that swap to keep
     * record 0 out of the grid.
     */
    private void setupLeadTopList() {
        TopImageAdapter2 myListAdapter = new TopImageAdapter2(appContext, mainNewsItems, Boolean.TRUE, null);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(appContext);
        leadTopList.setLayoutManager(mLayoutManager);
        leadTopList.setAdapter(myListAdapter);
        mainNewsItems = new ArrayList<>();// clear the array
    }

    /**
     * Stage 5 request for up to five job records, bound after the loop.
     */
    private void loadJobNews() {
        BdJournalApiClient.getClient().create(NewsService.class).getJobMarket().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    jobJson = response.body();
                    String jobResponse = jobJson.toString();
                    JSONObject listRecord = null;
                    JSONObject catObject;
                    try {
                        catObject = new JSONObject(jobResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        catObject = null;
                    }
                    for (int i = 0; i < 5; i++) {
                        try {
                            listRecord = catObject.getJSONObject(i + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                        try {
                            String coheadline1 = listRecord.getString("hl1");
                            String coheadline2 = listRecord.getString("hl2");
                            String imgUrl = listRecord.getString("img_url");
                            String entryTime = listRecord.getString("entry_time");
                            String details = listRecord.getString("dtl");
                            String detailsUrl = listRecord.getString("dtl_url");
                            String updateTime = listRecord.getString("update_time");
                            String parentCatId = listRecord.getString("parent_cat_id");
                            String reporter = listRecord.getString("rpt");
                            String imageCaption = listRecord.getString("img_caption");
                            NewsItem newsItem = new NewsItem();
                            newsItem.setReporter(reporter);
                            newsItem.setParentCatId(parentCatId);
                            newsItem.setHeadline1(coheadline1);
                            newsItem.setHeadline2(coheadline2);
                            newsItem.setImageUrl(imgUrl);
                            newsItem.setEntryTime(entryTime);
                            newsItem.setUpdateTime(updateTime);
                            newsItem.setDetails(details);
                            newsItem.setDetailsUrl(detailsUrl);
                            newsItem.setImageCaption(imageCaption);
                            jobItems.add(newsItem);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    setupJobList();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {}
        });
    }

    /**
     * Binds the parsed lifestyle records to a vertical NewsRowAdapter list.
     */
    private void setupLifeStyleList() {
        NewsRowAdapter myListAdapter = new NewsRowAdapter(appContext, lifeStyleItems,
                "\u099c\u09c0\u09ac\u09a8-\u09b6\u09bf\u09b2\u09cd\u09aa");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(appContext);
        lifeStyleList.setLayoutManager(mLayoutManager);
        lifeStyleList.setAdapter(myListAdapter);
    }

    /**
     * Stage 2 request for up to five law records, bound after the loop.
     */
    private void loadLawNews() {
        BdJournalApiClient.getClient().create(NewsService.class).getLawCourt().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    lawJson = response.body();
                    String lawResponse = lawJson.toString();
                    JSONObject listRecord = null;
                    JSONObject catObject;
                    try {
                        catObject = new JSONObject(lawResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        catObject = null;
                    }
                    for (int i = 0; i < 5; i++) {
                        try {
                            listRecord = catObject.getJSONObject(i + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                        try {
                            String coheadline1 = listRecord.getString("hl1");
                            String coheadline2 = listRecord.getString("hl2");
                            String imgUrl = listRecord.getString("img_url");
                            String entryTime = listRecord.getString("entry_time");
                            String details = listRecord.getString("dtl");
                            String detailsUrl = listRecord.getString("dtl_url");
                            String updateTime = listRecord.getString("update_time");
                            String parentCatId = listRecord.getString("parent_cat_id");
                            String reporter = listRecord.getString("rpt");
                            String imageCaption = listRecord.getString("img_caption");
                            NewsItem newsItem = new NewsItem();
                            newsItem.setReporter(reporter);
                            newsItem.setParentCatId(parentCatId);
                            newsItem.setHeadline1(coheadline1);
                            newsItem.setHeadline2(coheadline2);
                            newsItem.setImageUrl(imgUrl);
                            newsItem.setEntryTime(entryTime);
                            newsItem.setUpdateTime(updateTime);
                            newsItem.setDetails(details);
                            newsItem.setDetailsUrl(detailsUrl);
                            newsItem.setImageCaption(imageCaption);
                            lawItems.add(newsItem);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    setupLawList();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {}
        });
    }

    /**
     * Binds the parsed readers records to readersColumnList with a vertical NewsRowAdapter.
     */
    private void setupReadersList() {
        NewsRowAdapter myListAdapter = new NewsRowAdapter(appContext, readersItems,
                "\u0997\u09a3\u09ae\u09be\u09a7\u09cd\u09af\u09ae");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(appContext);
        readersColumnList.setLayoutManager(mLayoutManager);
        readersColumnList.setAdapter(myListAdapter);
    }

    /**
     * Stage 0 request for the lead block: up to 21 records, keys "0" to "20". Record 0 becomes the
     * top item and records 1 to 20 the grid. Each part is written to OfflineCache just before its
     * view is bound.
     */
    private void loadMainNews() {
        BdJournalApiClient.getClient().create(NewsService.class).getLead().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    // clear both offline caches before filling them again
                    String emptyJson = new Gson().toJson(mainNewsItems = new ArrayList<>());
                    appCache.saveLeadTop(emptyJson);
                    appCache.saveLeadGrid(emptyJson);
                    // The lead list was replaced with an empty one on the line above, so each
                    // successful response starts parsing from no items, even on a refresh.
                    mainNewsJson = response.body();
                    String catResponse = mainNewsJson.toString();
                    JSONObject listRecord = null;
                    JSONObject catObject;
                    try {
                        catObject = new JSONObject(catResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        catObject = null;
                    }
                    for (int i = 0; i < 21; i++) {
                        try {
                            listRecord = catObject.getJSONObject(i + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                        try {
                            String coheadline1 = listRecord.getString("hl1");
                            String coheadline2 = listRecord.getString("hl2");
                            String imgUrl = listRecord.getString("img_url");
                            String entryTime = listRecord.getString("entry_time");
                            String details = listRecord.getString("dtl");
                            String detailsUrl = listRecord.getString("dtl_url");
                            String updateTime = listRecord.getString("update_time");
                            String parentCatId = listRecord.getString("parent_cat_id");
                            String reporter = listRecord.getString("rpt");
                            String imageCaption = listRecord.getString("img_caption");
                            NewsItem newsItem = new NewsItem();
                            newsItem.setReporter(reporter);
                            newsItem.setParentCatId(parentCatId);
                            newsItem.setHeadline1(coheadline1);
                            newsItem.setHeadline2(coheadline2);
                            newsItem.setImageUrl(imgUrl);
                            newsItem.setEntryTime(entryTime);
                            newsItem.setUpdateTime(updateTime);
                            newsItem.setDetails(details);
                            newsItem.setDetailsUrl(detailsUrl);
                            newsItem.setImageCaption(imageCaption);
                            mainNewsItems.add(newsItem);
                            // The top cache gets the list holding only record 0, because
                            // setupLeadTopList swaps the list after this write. If key "20" is
                            // missing or its record fails, the grid is neither cached nor bound,
                            // and the grid cache keeps the empty list written at the start.
                            if (i == 0) {
                                String topJson = new Gson().toJson(mainNewsItems);
                                appCache.saveLeadTop(topJson);
                                setupLeadTopList();
                            } else if (i == 20) {
                                String gridJson = new Gson().toJson(mainNewsItems);
                                appCache.saveLeadGrid(gridJson);
                                setupLeadGrid();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Dismissed on any response, successful or not, and on failure below, so the
                // startup dialog closes whatever happens to this request.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Binds the parsed opinion records to a vertical NewsRowAdapter list.
     */
    private void setupOpinionList() {
        NewsRowAdapter myListAdapter = new NewsRowAdapter(appContext, opinionItems,
                "\u09ae\u09a4\u09be\u09ae\u09a4");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(appContext);
        opinionList.setLayoutManager(mLayoutManager);
        opinionList.setAdapter(myListAdapter);
    }

    /**
     * Stage 4 request for up to five lifestyle records, bound after the loop.
     */
    private void loadLifeStyleNews() {
        BdJournalApiClient.getClient().create(NewsService.class).getLifeStyle().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    lifeStyleJson = response.body();
                    String lifeStyleResponse = lifeStyleJson.toString();
                    JSONObject listRecord = null;
                    JSONObject catObject;
                    try {
                        catObject = new JSONObject(lifeStyleResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        catObject = null;
                    }
                    for (int i = 0; i < 5; i++) {
                        try {
                            listRecord = catObject.getJSONObject(i + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                        try {
                            String coheadline1 = listRecord.getString("hl1");
                            String coheadline2 = listRecord.getString("hl2");
                            String imgUrl = listRecord.getString("img_url");
                            String entryTime = listRecord.getString("entry_time");
                            String details = listRecord.getString("dtl");
                            String detailsUrl = listRecord.getString("dtl_url");
                            String updateTime = listRecord.getString("update_time");
                            String parentCatId = listRecord.getString("parent_cat_id");
                            String reporter = listRecord.getString("rpt");
                            String imageCaption = listRecord.getString("img_caption");
                            NewsItem newsItem = new NewsItem();
                            newsItem.setReporter(reporter);
                            newsItem.setParentCatId(parentCatId);
                            newsItem.setHeadline1(coheadline1);
                            newsItem.setHeadline2(coheadline2);
                            newsItem.setImageUrl(imgUrl);
                            newsItem.setEntryTime(entryTime);
                            newsItem.setUpdateTime(updateTime);
                            newsItem.setDetails(details);
                            newsItem.setDetailsUrl(detailsUrl);
                            newsItem.setImageCaption(imageCaption);
                            lifeStyleItems.add(newsItem);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    setupLifeStyleList();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {}
        });
    }

    /**
     * Binds politics records 3 and 4, left after the grid swap, to a vertical IconListAdapter.
     */
    private void setupPoliticsListList() {
        IconListAdapter myListAdapter = new IconListAdapter(appContext, politicsItems,
                "\u09b0\u09be\u099c\u09a8\u09c0\u09a4\u09bf");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(appContext);
        politicsListList.setLayoutManager(mLayoutManager);
        politicsListList.setAdapter(myListAdapter);
    }

    /**
     * Loads the given JSON array feed and shows the last entry's embed_code HTML in
     * youtubeWebview2, after two edits: an app id parameter is cut out and one width value becomes
     * 100%. An error code or a failure hides the view. This method takes no part in the stage
     * chain.
     */
    private void loadEmbeddedVideo2(String feedPath) {
        BdJournalApiClient.getClient().create(NewsService.class).fetchRawFeed(feedPath).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                if (!response.isSuccessful()) {
                    youtubeWebview2.setVisibility(View.GONE);
                    return;
                }
                JsonArray feed = response.body();
                // Only the last array element is used; earlier entries are ignored.
                String embedCode = feed.get(feed.size() - 1).getAsJsonObject().get("embed_code").getAsString();
                // Takes the nine characters that start at "width=". For embed code containing
                // width=500, that is "width=500".
                String widthPart = embedCode.substring(embedCode.indexOf("width="), embedCode.indexOf("width=") + 9);
                try {
                    // "&appId" is six characters long, so the cut takes it and the next 17
                    // characters. Every occurrence of that 23-character piece is replaced by one
                    // double quote.
                    embedCode = embedCode.replace(embedCode.substring(embedCode.indexOf("&appId"), embedCode.indexOf("&appId") + 23), "\"");
                } catch (Exception e) {
                    // embed code without an app id is used as it is
                }
                // Replaces the last three characters of widthPart everywhere in the code. With
                // width=500, each "500" becomes "100%", so the frame fills the WebView's width.
                String videoFrame = embedCode.replace(widthPart.substring(widthPart.length() - 3), "100%");
                youtubeWebview2.getSettings().setJavaScriptEnabled(true);
                youtubeWebview2.loadData(videoFrame, "text/html", "UTF-8");
                youtubeWebview2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                youtubeWebview2.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Binds politics records 1 and 2 to a two-column grid, then starts a new list for records 3
     * and 4.
     */
    private void setupPoliticsGrid() {
        GridArticleAdapter myListAdapter = new GridArticleAdapter(appContext, politicsItems,
                "\u09b0\u09be\u099c\u09a8\u09c0\u09a4\u09bf");
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(appContext, 2);
        politicsGridList.setLayoutManager(mGridLayoutManager);
        politicsGridList.setAdapter(myListAdapter);
        politicsItems = new ArrayList<>();// clear the array
    }

    /**
     * Stage 6 request for up to five readers records, bound after the loop.
     */
    private void loadReadersNews() {
        BdJournalApiClient.getClient().create(NewsService.class).getMassMedia().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    readersJson = response.body();
                    String readersResponse = readersJson.toString();
                    JSONObject listRecord = null;
                    JSONObject catObject;
                    try {
                        catObject = new JSONObject(readersResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        catObject = null;
                    }
                    for (int i = 0; i < 5; i++) {
                        try {
                            listRecord = catObject.getJSONObject(i + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                        try {
                            String coheadline1 = listRecord.getString("hl1");
                            String coheadline2 = listRecord.getString("hl2");
                            String imgUrl = listRecord.getString("img_url");
                            String entryTime = listRecord.getString("entry_time");
                            String details = listRecord.getString("dtl");
                            String detailsUrl = listRecord.getString("dtl_url");
                            String updateTime = listRecord.getString("update_time");
                            String parentCatId = listRecord.getString("parent_cat_id");
                            String reporter = listRecord.getString("rpt");
                            String imageCaption = listRecord.getString("img_caption");
                            NewsItem newsItem = new NewsItem();
                            newsItem.setReporter(reporter);
                            newsItem.setParentCatId(parentCatId);
                            newsItem.setHeadline1(coheadline1);
                            newsItem.setHeadline2(coheadline2);
                            newsItem.setImageUrl(imgUrl);
                            newsItem.setEntryTime(entryTime);
                            newsItem.setUpdateTime(updateTime);
                            newsItem.setDetails(details);
                            newsItem.setDetailsUrl(detailsUrl);
                            newsItem.setImageCaption(imageCaption);
                            readersItems.add(newsItem);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    setupReadersList();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {}
        });
    }

    /**
     * Binds politics record 0 to politicsTopList, then starts a new list for the grid.
     */
    private void setupPoliticsTopList() {
        TopImageAdapter myListAdapter = new TopImageAdapter(appContext, politicsItems, Boolean.FALSE,
                "\u09b0\u09be\u099c\u09a8\u09c0\u09a4\u09bf");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(appContext);
        politicsTopList.setLayoutManager(mLayoutManager);
        politicsTopList.setAdapter(myListAdapter);
        politicsItems = new ArrayList<>();// clear the array
    }

    /**
     * Stage 5 request for up to five opinion records, bound after the loop.
     */
    private void loadOpinionNews() {
        BdJournalApiClient.getClient().create(NewsService.class).getOpinion().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    opinionJson = response.body();
                    String opinionResponse = opinionJson.toString();
                    JSONObject listRecord = null;
                    JSONObject catObject;
                    try {
                        catObject = new JSONObject(opinionResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        catObject = null;
                    }
                    for (int i = 0; i < 5; i++) {
                        try {
                            listRecord = catObject.getJSONObject(i + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                        try {
                            String coheadline1 = listRecord.getString("hl1");
                            String coheadline2 = listRecord.getString("hl2");
                            String imgUrl = listRecord.getString("img_url");
                            String entryTime = listRecord.getString("entry_time");
                            String details = listRecord.getString("dtl");
                            String detailsUrl = listRecord.getString("dtl_url");
                            String updateTime = listRecord.getString("update_time");
                            String parentCatId = listRecord.getString("parent_cat_id");
                            String reporter = listRecord.getString("rpt");
                            String imageCaption = listRecord.getString("img_caption");
                            NewsItem newsItem = new NewsItem();
                            newsItem.setReporter(reporter);
                            newsItem.setParentCatId(parentCatId);
                            newsItem.setHeadline1(coheadline1);
                            newsItem.setHeadline2(coheadline2);
                            newsItem.setImageUrl(imgUrl);
                            newsItem.setEntryTime(entryTime);
                            newsItem.setUpdateTime(updateTime);
                            newsItem.setDetails(details);
                            newsItem.setDetailsUrl(detailsUrl);
                            newsItem.setImageCaption(imageCaption);
                            opinionItems.add(newsItem);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    setupOpinionList();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {}
        });
    }

    /**
     * Binds the parsed religious records to a vertical NewsRowAdapter list.
     */
    private void setupReligiousList() {
        NewsRowAdapter myListAdapter = new NewsRowAdapter(appContext, religiousItems,
                "\u09a7\u09b0\u09cd\u09ae");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(appContext);
        religiousList.setLayoutManager(mLayoutManager);
        religiousList.setAdapter(myListAdapter);
    }

    /**
     * Stage 2 request for five politics records, split into a top item, a grid of two and a list
     * of two by the same index rule as loadBangladeshNews.
     */
    private void loadPoliticsNews() {
        BdJournalApiClient.getClient().create(NewsService.class).getPolitics().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    politicsJson = response.body();
                    String politicsResponse = politicsJson.toString();
                    JSONObject listRecord = null;
                    JSONObject catObject;
                    try {
                        catObject = new JSONObject(politicsResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        catObject = null;
                    }
                    for (int i = 0; i < 5; i++) {
                        try {
                            listRecord = catObject.getJSONObject(i + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                        try {
                            String coheadline1 = listRecord.getString("hl1");
                            String coheadline2 = listRecord.getString("hl2");
                            String imgUrl = listRecord.getString("img_url");
                            String entryTime = listRecord.getString("entry_time");
                            String details = listRecord.getString("dtl");
                            String detailsUrl = listRecord.getString("dtl_url");
                            String updateTime = listRecord.getString("update_time");
                            String parentCatId = listRecord.getString("parent_cat_id");
                            String reporter = listRecord.getString("rpt");
                            String imageCaption = listRecord.getString("img_caption");
                            NewsItem newsItem = new NewsItem();
                            newsItem.setReporter(reporter);
                            newsItem.setParentCatId(parentCatId);
                            newsItem.setHeadline1(coheadline1);
                            newsItem.setHeadline2(coheadline2);
                            newsItem.setImageUrl(imgUrl);
                            newsItem.setEntryTime(entryTime);
                            newsItem.setUpdateTime(updateTime);
                            newsItem.setDetails(details);
                            newsItem.setDetailsUrl(detailsUrl);
                            newsItem.setImageCaption(imageCaption);
                            politicsItems.add(newsItem);
                            if (i == 0) {
                                setupPoliticsTopList();
                            } else if (i == 2) {
                                setupPoliticsGrid();
                            } else if (i == 4) {
                                setupPoliticsListList();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {}
        });
    }

    /**
     * Binds the parsed reporter records to a vertical NewsRowAdapter list with its escaped label.
     */
    private void setupReporterList() {
        NewsRowAdapter myListAdapter = new NewsRowAdapter(appContext, reporterItems,
                "\u09b0\u09bf\u09aa\u09cb\u09b0\u09cd\u099f\u09be\u09b0 \u09a5\u09c7\u0995\u09c7 \u09b8\u09ae\u09cd\u09aa\u09be\u09a6\u0995");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(appContext);
        reporterList.setLayoutManager(mLayoutManager);
        reporterList.setAdapter(myListAdapter);
    }

    /**
     * Stage 5 request that also gates stage 6. The next stage starts after the loop and before
     * this method's own list is bound.
     */
    private void loadReligiousNews() {
        BdJournalApiClient.getClient().create(NewsService.class).getReligion().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    religiousJson = response.body();
                    String religiousResponse = religiousJson.toString();
                    JSONObject listRecord = null;
                    JSONObject catObject;
                    try {
                        catObject = new JSONObject(religiousResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        catObject = null;
                    }
                    for (int i = 0; i < 5; i++) {
                        try {
                            listRecord = catObject.getJSONObject(i + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                        try {
                            String coheadline1 = listRecord.getString("hl1");
                            String coheadline2 = listRecord.getString("hl2");
                            String imgUrl = listRecord.getString("img_url");
                            String entryTime = listRecord.getString("entry_time");
                            String details = listRecord.getString("dtl");
                            String detailsUrl = listRecord.getString("dtl_url");
                            String updateTime = listRecord.getString("update_time");
                            String parentCatId = listRecord.getString("parent_cat_id");
                            String reporter = listRecord.getString("rpt");
                            String imageCaption = listRecord.getString("img_caption");
                            NewsItem newsItem = new NewsItem();
                            newsItem.setReporter(reporter);
                            newsItem.setParentCatId(parentCatId);
                            newsItem.setHeadline1(coheadline1);
                            newsItem.setHeadline2(coheadline2);
                            newsItem.setImageUrl(imgUrl);
                            newsItem.setEntryTime(entryTime);
                            newsItem.setUpdateTime(updateTime);
                            newsItem.setDetails(details);
                            newsItem.setDetailsUrl(detailsUrl);
                            newsItem.setImageCaption(imageCaption);
                            religiousItems.add(newsItem);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    loadSection(6);
                    setupReligiousList();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {}
        });
    }

    /**
     * Binds the parsed social media records to a vertical NewsRowAdapter list.
     */
    private void setupSocialMediaList() {
        NewsRowAdapter myListAdapter = new NewsRowAdapter(appContext, socialMediaItems,
                "\u09b8\u09cb\u09b6\u09cd\u09af\u09be\u09b2 \u09ae\u09bf\u09a1\u09bf\u09af\u09bc\u09be");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(appContext);
        socialMediaList.setLayoutManager(mLayoutManager);
        socialMediaList.setAdapter(myListAdapter);
    }

    /**
     * Stage 1 request for up to five reporter records, bound after the loop.
     */
    private void loadReporterNews() {
        BdJournalApiClient.getClient().create(NewsService.class).getBookReporterToEditor().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    reporterJson = response.body();
                    String reporterResponse = reporterJson.toString();
                    JSONObject listRecord = null;
                    JSONObject reporterObject;
                    try {
                        reporterObject = new JSONObject(reporterResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        reporterObject = null;
                    }
                    for (int i = 0; i < 5; i++) {
                        try {
                            listRecord = reporterObject.getJSONObject(i + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                        try {
                            String coheadline1 = listRecord.getString("hl1");
                            String coheadline2 = listRecord.getString("hl2");
                            String imgUrl = listRecord.getString("img_url");
                            String entryTime = listRecord.getString("entry_time");
                            String details = listRecord.getString("dtl");
                            String detailsUrl = listRecord.getString("dtl_url");
                            String updateTime = listRecord.getString("update_time");
                            String parentCatId = listRecord.getString("parent_cat_id");
                            String reporter = listRecord.getString("rpt");
                            String imageCaption = listRecord.getString("img_caption");
                            NewsItem newsItem = new NewsItem();
                            newsItem.setReporter(reporter);
                            newsItem.setParentCatId(parentCatId);
                            newsItem.setHeadline1(coheadline1);
                            newsItem.setHeadline2(coheadline2);
                            newsItem.setImageUrl(imgUrl);
                            newsItem.setEntryTime(entryTime);
                            newsItem.setUpdateTime(updateTime);
                            newsItem.setDetails(details);
                            newsItem.setDetailsUrl(detailsUrl);
                            newsItem.setImageCaption(imageCaption);
                            reporterItems.add(newsItem);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    setupReporterList();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {}
        });
    }

    /**
     * Binds sports records 1 to 4 to a two-column grid in sportsList. The list is not replaced
     * afterwards.
     */
    private void setupSportsGrid() {
        GridArticleAdapter myListAdapter = new GridArticleAdapter(appContext, sportsItems,
                "\u0996\u09c7\u09b2\u09be\u09a7\u09c1\u09b2\u09be");
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(appContext, 2);
        sportsList.setLayoutManager(mGridLayoutManager);
        sportsList.setAdapter(myListAdapter);
    }

    /**
     * Stage 7 request for the photo album array. Each album becomes a cover Album in albumList and
     * a list of photo Albums in albumPhotos. The pager then gets a SlideshowAdapter, a margin and
     * scale transform, and arrow buttons tied to the selected page.
     */
    private void loadAlbumGallery() {
        BdJournalApiClient.getClient().create(NewsService.class).getLatestPhotoAlbums().enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                if (response.isSuccessful()) {
                    albumJson = response.body();
                    // Both maps start empty on every successful response, while albumList is
                    // emptied only by initLists.
                    albumTitles = new HashMap<>();
                    albumPhotos = new HashMap<>();
                    int albumCount = 0;
                    int albumPosition = 0;
                    // albumCount and albumPosition both advance once per album. albumCount points
                    // at the album just added only while albumList was empty when the loop began,
                    // which initLists ensures before each stage 0.
                    for (JsonElement albumElement : albumJson) {
                        JsonObject albumObject = albumElement.getAsJsonObject();
                        Album album = new Album();
                        album.setEntryTime(albumObject.get("entry_time").getAsString());
                        // photo titles come either as an array or as an object keyed by position
                        boolean titlesAsArray = albumObject.get("album_photos_title").isJsonArray();
                        String coverTitle = null;
                        List<Album> photos;
                        // Array form: titles pair with URLs by index. The cover is the first URL,
                        // and the album name is the first title, or null when there is none.
                        if (titlesAsArray) {
                            JsonArray photoUrls = albumObject.getAsJsonArray("album_photos");
                            JsonArray photoTitles = albumObject.getAsJsonArray("album_photos_title");
                            String coverPhoto = photoUrls.get(0).getAsString();
                            String firstTitle;
                            try {
                                firstTitle = photoTitles.get(0).getAsString();
                            } catch (Exception e) {
                                e.printStackTrace();
                                firstTitle = null;
                            }
                            album.setCoverUrl(coverPhoto);
                            album.setName(firstTitle);
                            albumList.add(album);
                            albumTitles.put(albumList.get(albumCount).getName(),
                                    albumList.get(albumCount).getCoverUrl());
                            albumCount++;
                            photos = new ArrayList<>();
                            // Makes one photo per URL. A URL with no title at its index gets a
                            // null title instead of stopping the loop, so three URLs and two
                            // titles give a third photo with a null title.
                            for (int i = 0; i < photoUrls.size(); i++) {
                                String photoUrl = photoUrls.get(i).getAsString();
                                String photoTitle;
                                try {
                                    photoTitle = photoTitles.get(i).getAsString();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    photoTitle = null;
                                }
                                Album photo = new Album();
                                // Each photo Album stores the photo URL with setDescription and
                                // the title with setCoverUrl. The cover Album above uses
                                // setCoverUrl for a URL instead.
                                photo.setDescription(photoUrl);
                                photo.setCoverUrl(photoTitle);
                                photos.add(photo);
                            }
                        } else {
                            // Object form: the cover title is read under key "0" and stays null if
                            // absent. The photos are built by walking the title keys.
                            JsonArray photoUrls = albumObject.getAsJsonArray("album_photos");
                            JsonObject photoTitles = albumObject.getAsJsonObject("album_photos_title");
                            String coverPhoto = photoUrls.get(0).getAsString();
                            try {
                                coverTitle = photoTitles.get("0").getAsString();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            album.setCoverUrl(coverPhoto);
                            try {
                                album.setName(coverTitle);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            albumList.add(album);
                            albumTitles.put(albumList.get(albumCount).getName(),
                                    albumList.get(albumCount).getCoverUrl());
                            albumCount++;
                            photos = new ArrayList<>();
                            int photoIndex = 0;
                            // The n-th key in the object's iteration order is paired with URL n.
                            // With keys "0" and "1" and three URLs, only two photos are made,
                            // because the count follows the keys and not the URLs.
                            for (String titleKey : photoTitles.keySet()) {
                                String photoUrl = photoUrls.get(photoIndex).getAsString();
                                String photoTitle = photoTitles.get(titleKey).getAsString();
                                Album photo = new Album();
                                photo.setDescription(photoUrl);
                                photo.setCoverUrl(photoTitle);
                                photos.add(photo);
                                photoIndex++;
                            }
                        }
                        // Keyed by the album's position in the response, which matches its index
                        // in albumList when that list started empty.
                        albumPhotos.put(albumPosition, photos);
                        albumPosition++;
                    }
                    albumIndex = 0;
                    SlideshowAdapter albumAdapter = new SlideshowAdapter(appContext, albumList, photoGallery, albumPhotos);
                    photoGallery.setAdapter(albumAdapter);
                    try {
                        // This reads the ViewPager2 field named "mRecyclerView" as its inner RecyclerView. It
                        // then sets that view's mTouchSlop to the old value times 0, which is
                        // always 0, so a drag begins with no minimum finger movement.
                        Field declaredField = ViewPager2.class.getDeclaredField("mRecyclerView");
                        declaredField.setAccessible(true);
                        RecyclerView recyclerView = (RecyclerView) declaredField.get(photoGallery);
                        Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
                        touchSlopField.setAccessible(true);
                        touchSlopField.set(recyclerView, ((Integer) touchSlopField.get(recyclerView)).intValue() * 0);
                    } catch (Exception e) {
                        // the pager keeps its default touch slop
                    }
                    // Turning off clipping lets neighbouring pages draw inside the pager's
                    // padding, so the edges of the previous and next albums can show.
                    photoGallery.setClipToPadding(false);
                    photoGallery.setClipChildren(false);
                    // Keeps up to ten pages on each side of the current one laid out, so nearby
                    // albums are ready before they scroll in.
                    photoGallery.setOffscreenPageLimit(10);
                    // Child 0 of a ViewPager2 is its inner RecyclerView. Turning off its
                    // overscroll removes the edge glow at the first and last album.
                    photoGallery.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
                    CompositePageTransformer transformer = new CompositePageTransformer();
                    // Adds 40 px between pages. It is combined with the scale transform below in
                    // one CompositePageTransformer.
                    transformer.addTransformer(new MarginPageTransformer(40));
                    transformer.addTransformer(new ViewPager2.PageTransformer() {
                        @Override
                        public void transformPage(View page, float position) {
                            // Vertical scale falls from 1.0 at the centre to 0.85 one page away.
                            // Position 0 gives 1.0, 0.5 gives 0.925, and ±1 gives 0.85.
                            page.setScaleY((1.0F - Math.abs(position)) * 0.15F + 0.85F);
                        }
                    });
                    photoGallery.setPageTransformer(transformer);
                    // On each selected page, the arrows' visibility is updated and both arrows are
                    // rebound to the pages beside that position. At position 0 only the left arrow
                    // is hidden, at the last position only the right, and in between both show.
                    // With a single album, position 0 takes the first branch, so the right arrow
                    // keeps its earlier state.
                    photoGallery.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageSelected(int position) {
                            super.onPageSelected(position);
                            if (position == 0) {
                                goLeftGalleryButton.setVisibility(View.GONE);
                            } else if (position != albumList.size() - 1) {
                                goLeftGalleryButton.setVisibility(View.VISIBLE);
                                goRightGalleryButton.setVisibility(View.VISIBLE);
                            } else {
                                goRightGalleryButton.setVisibility(View.GONE);
                            }
                            goRightGalleryButton.setSize(FloatingActionButton.SIZE_MINI);
                            goRightGalleryButton.setIcon(R.drawable.goright);
                            goRightGalleryButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    photoGallery.setCurrentItem(position + 1);
                                }
                            });
                            goLeftGalleryButton.setSize(FloatingActionButton.SIZE_MINI);
                            goLeftGalleryButton.setIcon(R.drawable.goleft);
                            goLeftGalleryButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    photoGallery.setCurrentItem(position - 1);
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {}
        });
    }

    /**
     * Binds sports record 0 to sportsTopList, then starts a new list for records 1 to 4.
     */
    private void setupSportsTopList() {
        TopImageAdapter myListAdapter = new TopImageAdapter(appContext, sportsItems, Boolean.FALSE,
                "\u0996\u09c7\u09b2\u09be\u09a7\u09c1\u09b2\u09be");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(appContext);
        sportsTopList.setLayoutManager(mLayoutManager);
        sportsTopList.setAdapter(myListAdapter);
        sportsItems = new ArrayList<>();// clear the array
    }

    /**
     * Stage 1 request for up to ten sliding news records, keys "0" to "9", shown as cards in
     * slidingNewsPager. Its success gates stage 2.
     */
    private void loadSlidingNews() {
        BdJournalApiClient.getClient().create(NewsService.class).getSlidingNews().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    slidingNewsJson = response.body();
                    String slidingNewsResponse = slidingNewsJson.toString();
                    JSONObject catObject;
                    try {
                        catObject = new JSONObject(slidingNewsResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        catObject = null;
                    }
                    JSONObject listRecord = null;
                    for (int i = 0; i < 10; i++) {
                        try {
                            listRecord = catObject.getJSONObject(i + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                        try {
                            String coheadline1 = listRecord.getString("hl1");
                            String coheadline2 = listRecord.getString("hl2");
                            String imgUrl = listRecord.getString("img_url");
                            String entryTime = listRecord.getString("entry_time");
                            String details = listRecord.getString("dtl");
                            String detailsUrl = listRecord.getString("dtl_url");
                            String updateTime = listRecord.getString("update_time");
                            String parentCatId = listRecord.getString("parent_cat_id");
                            String reporter = listRecord.getString("rpt");
                            String imageCaption = listRecord.getString("img_caption");
                            NewsItem newsItem = new NewsItem();
                            newsItem.setReporter(reporter);
                            newsItem.setParentCatId(parentCatId);
                            newsItem.setHeadline1(coheadline1);
                            newsItem.setHeadline2(coheadline2);
                            newsItem.setImageUrl(imgUrl);
                            newsItem.setEntryTime(entryTime);
                            newsItem.setUpdateTime(updateTime);
                            newsItem.setDetails(details);
                            newsItem.setDetailsUrl(detailsUrl);
                            newsItem.setImageCaption(imageCaption);
                            slidingNewsItems.add(newsItem);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The pager gets a new CardListAdapter with a null label, built on the list as
                    // it stands after the loop.
                    CardListAdapter mSlideshowAdapter = new CardListAdapter(appContext, slidingNewsItems, null);
                    slidingNewsPager.setAdapter(mSlideshowAdapter);
                    // Drops this pager's touch slop to 0 in the same way as the photo gallery, so
                    // horizontal drags start at once.
                    try {
                        Field declaredField = ViewPager2.class.getDeclaredField("mRecyclerView");
                        declaredField.setAccessible(true);
                        RecyclerView recyclerView = (RecyclerView) declaredField.get(slidingNewsPager);
                        Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
                        touchSlopField.setAccessible(true);
                        touchSlopField.set(recyclerView, ((Integer) touchSlopField.get(recyclerView)).intValue() * 0);
                    } catch (Exception e) {
                        // the pager keeps its default touch slop
                    }
                    // Total page count in the digits that toBanglaDigits gives, computed once
                    // after parsing.
                    final String totalText = toBanglaDigits(String.valueOf(slidingNewsItems.size()));
                    slidingNewsPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageSelected(int position) {
                            super.onPageSelected(position);
                            // Shows position + 1 over the total, so with ten records the third
                            // page reads 3 / 10, in converted digits.
                            slidingNewsPageText.setText(toBanglaDigits(String.valueOf(position + 1)) + " / " + totalText);
                            // The arrows follow the gallery's rule: left hidden on page 0, right
                            // hidden on the last page, and both shown in between.
                            if (position == 0) {
                                goLeftSlideButton.setVisibility(View.GONE);
                            } else if (position != slidingNewsItems.size() - 1) {
                                goLeftSlideButton.setVisibility(View.VISIBLE);
                                goRightSlideButton.setVisibility(View.VISIBLE);
                            } else {
                                goRightSlideButton.setVisibility(View.GONE);
                            }
                            goRightSlideButton.setSize(FloatingActionButton.SIZE_MINI);
                            goRightSlideButton.setIcon(R.drawable.goright);
                            // Rebinding here replaces the listeners set in setupClickListeners.
                            // After this, a press moves one page from the position captured when
                            // the page was selected.
                            goRightSlideButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    slidingNewsPager.setCurrentItem(position + 1);
                                }
                            });
                            goLeftSlideButton.setSize(FloatingActionButton.SIZE_MINI);
                            goLeftSlideButton.setIcon(R.drawable.goleft);
                            goLeftSlideButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    slidingNewsPager.setCurrentItem(position - 1);
                                }
                            });
                        }
                    });
                    // Stage 2 starts once the pager is set up, whatever number of records parsed.
                    loadSection(2);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {}
        });
    }

    /**
     * Binds the parsed stock market records to a vertical NewsRowAdapter list.
     */
    private void setupStockList() {
        NewsRowAdapter myListAdapter = new NewsRowAdapter(appContext, stockItems,
                "\u09b6\u09c7\u09df\u09be\u09b0 \u09ac\u09be\u099c\u09be\u09b0");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(appContext);
        stockList.setLayoutManager(mLayoutManager);
        stockList.setAdapter(myListAdapter);
    }

    /**
     * Stage 3 request for up to five social media records. After parsing, it starts stage 4 and
     * then binds its own list.
     */
    private void loadSocialMediaNews() {
        BdJournalApiClient.getClient().create(NewsService.class).getSocialMedia().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    socialMediaJson = response.body();
                    String socialMediaResponse = socialMediaJson.toString();
                    JSONObject listRecord = null;
                    JSONObject catObject;
                    try {
                        catObject = new JSONObject(socialMediaResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        catObject = null;
                    }
                    for (int i = 0; i < 5; i++) {
                        try {
                            listRecord = catObject.getJSONObject(i + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                        try {
                            String coheadline1 = listRecord.getString("hl1");
                            String coheadline2 = listRecord.getString("hl2");
                            String imgUrl = listRecord.getString("img_url");
                            String entryTime = listRecord.getString("entry_time");
                            String details = listRecord.getString("dtl");
                            String detailsUrl = listRecord.getString("dtl_url");
                            String updateTime = listRecord.getString("update_time");
                            String parentCatId = listRecord.getString("parent_cat_id");
                            String reporter = listRecord.getString("rpt");
                            String imageCaption = listRecord.getString("img_caption");
                            NewsItem newsItem = new NewsItem();
                            newsItem.setReporter(reporter);
                            newsItem.setParentCatId(parentCatId);
                            newsItem.setHeadline1(coheadline1);
                            newsItem.setHeadline2(coheadline2);
                            newsItem.setImageUrl(imgUrl);
                            newsItem.setEntryTime(entryTime);
                            newsItem.setUpdateTime(updateTime);
                            newsItem.setDetails(details);
                            newsItem.setDetailsUrl(detailsUrl);
                            newsItem.setImageCaption(imageCaption);
                            socialMediaItems.add(newsItem);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    loadSection(4);
                    setupSocialMediaList();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {}
        });
    }

    /**
     * Binds the parsed women's section records to a vertical NewsRowAdapter list.
     */
    private void setupWomenList() {
        NewsRowAdapter myListAdapter = new NewsRowAdapter(appContext, womenItems,
                "\u09a8\u09be\u09b0\u09c0");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(appContext);
        womenList.setLayoutManager(mLayoutManager);
        womenList.setAdapter(myListAdapter);
    }

    /**
     * Stage 1 request for up to ten special reports, shown as cards in specialReportSlider with a
     * page counter and arrows like the sliding news pager. It does not call loadSection.
     */
    private void loadSpecialReport() {
        BdJournalApiClient.getClient().create(NewsService.class).getSpecialReport().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    specialReportJson = response.body();
                    String specialReportResponse = specialReportJson.toString();
                    JSONObject catObject;
                    try {
                        catObject = new JSONObject(specialReportResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        catObject = null;
                    }
                    JSONObject listRecord = null;
                    for (int i = 0; i < 10; i++) {
                        try {
                            listRecord = catObject.getJSONObject(i + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                        try {
                            String coheadline1 = listRecord.getString("hl1");
                            String coheadline2 = listRecord.getString("hl2");
                            String imgUrl = listRecord.getString("img_url");
                            String entryTime = listRecord.getString("entry_time");
                            String details = listRecord.getString("dtl");
                            String detailsUrl = listRecord.getString("dtl_url");
                            String updateTime = listRecord.getString("update_time");
                            String parentCatId = listRecord.getString("parent_cat_id");
                            String reporter = listRecord.getString("rpt");
                            String imageCaption = listRecord.getString("img_caption");
                            NewsItem newsItem = new NewsItem();
                            newsItem.setReporter(reporter);
                            newsItem.setParentCatId(parentCatId);
                            newsItem.setHeadline1(coheadline1);
                            newsItem.setHeadline2(coheadline2);
                            newsItem.setImageUrl(imgUrl);
                            newsItem.setEntryTime(entryTime);
                            newsItem.setUpdateTime(updateTime);
                            newsItem.setDetails(details);
                            newsItem.setDetailsUrl(detailsUrl);
                            newsItem.setImageCaption(imageCaption);
                            specialReportItems.add(newsItem);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    CardListAdapter mSpecialAdapter = new CardListAdapter(appContext, specialReportItems, null);
                    specialReportSlider.setAdapter(mSpecialAdapter);
                    // Keeps five pages on each side of the current one laid out.
                    specialReportSlider.setOffscreenPageLimit(5);
                    try {
                        Field declaredField = ViewPager2.class.getDeclaredField("mRecyclerView");
                        declaredField.setAccessible(true);
                        RecyclerView recyclerView = (RecyclerView) declaredField.get(specialReportSlider);
                        Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
                        touchSlopField.setAccessible(true);
                        touchSlopField.set(recyclerView, ((Integer) touchSlopField.get(recyclerView)).intValue() * 0);
                    } catch (Exception e) {
                        // the pager keeps its default touch slop
                    }
                    // Total count in converted digits, fixed once after parsing. The counter then
                    // reads, for example, 1 / 10 on the first page of ten.
                    final String totalText = toBanglaDigits(String.valueOf(specialReportItems.size()));
                    specialReportSlider.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageSelected(int position) {
                            super.onPageSelected(position);
                            specialReportPageText.setText(toBanglaDigits(String.valueOf(position + 1)) + " / " + totalText);
                            if (position == 0) {
                                goLeftSpecialButton.setVisibility(View.GONE);
                            } else if (position != specialReportItems.size() - 1) {
                                goLeftSpecialButton.setVisibility(View.VISIBLE);
                                goRightSpecialButton.setVisibility(View.VISIBLE);
                            } else {
                                goRightSpecialButton.setVisibility(View.GONE);
                            }
                            goRightSpecialButton.setSize(FloatingActionButton.SIZE_MINI);
                            goRightSpecialButton.setIcon(R.drawable.goright);
                            goRightSpecialButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    specialReportSlider.setCurrentItem(position + 1);
                                }
                            });
                            goLeftSpecialButton.setSize(FloatingActionButton.SIZE_MINI);
                            goLeftSpecialButton.setIcon(R.drawable.goleft);
                            goLeftSpecialButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    specialReportSlider.setCurrentItem(position - 1);
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {}
        });
    }

    /**
     * Binds the parsed youth records to a vertical NewsRowAdapter list.
     */
    private void setupYouthList() {
        NewsRowAdapter myListAdapter = new NewsRowAdapter(appContext, youthItems,
                "\u09a4\u09be\u09b0\u09c1\u09a3\u09cd\u09af");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(appContext);
        youthList.setLayoutManager(mLayoutManager);
        youthList.setAdapter(myListAdapter);
    }

    /**
     * Stage 2 request for five sports records. Record 0 goes to the top list, and records 1 to 4
     * go to the grid when i reaches 4.
     */
    private void loadSportsNews() {
        BdJournalApiClient.getClient().create(NewsService.class).getSports().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    sportsJson = response.body();
                    String sportsResponse = sportsJson.toString();
                    JSONObject listRecord = null;
                    JSONObject catObject;
                    try {
                        catObject = new JSONObject(sportsResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        catObject = null;
                    }
                    for (int i = 0; i < 5; i++) {
                        try {
                            listRecord = catObject.getJSONObject(i + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                        try {
                            String coheadline1 = listRecord.getString("hl1");
                            String coheadline2 = listRecord.getString("hl2");
                            String imgUrl = listRecord.getString("img_url");
                            String entryTime = listRecord.getString("entry_time");
                            String details = listRecord.getString("dtl");
                            String detailsUrl = listRecord.getString("dtl_url");
                            String updateTime = listRecord.getString("update_time");
                            String parentCatId = listRecord.getString("parent_cat_id");
                            String reporter = listRecord.getString("rpt");
                            String imageCaption = listRecord.getString("img_caption");
                            NewsItem newsItem = new NewsItem();
                            newsItem.setReporter(reporter);
                            newsItem.setParentCatId(parentCatId);
                            newsItem.setHeadline1(coheadline1);
                            newsItem.setHeadline2(coheadline2);
                            newsItem.setImageUrl(imgUrl);
                            newsItem.setEntryTime(entryTime);
                            newsItem.setUpdateTime(updateTime);
                            newsItem.setDetails(details);
                            newsItem.setDetailsUrl(detailsUrl);
                            newsItem.setImageCaption(imageCaption);
                            sportsItems.add(newsItem);
                            if (i == 0) {
                                setupSportsTopList();
                            } else if (i == 4) {
                                setupSportsGrid();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {}
        });
    }

    /**
     * Stage 3 request for up to five stock market records, bound after the loop.
     */
    private void loadStockNews() {
        BdJournalApiClient.getClient().create(NewsService.class).getStockMarket().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    stockJson = response.body();
                    String stockResponse = stockJson.toString();
                    JSONObject listRecord = null;
                    JSONObject catObject;
                    try {
                        catObject = new JSONObject(stockResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        catObject = null;
                    }
                    for (int i = 0; i < 5; i++) {
                        try {
                            listRecord = catObject.getJSONObject(i + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                        try {
                            String coheadline1 = listRecord.getString("hl1");
                            String coheadline2 = listRecord.getString("hl2");
                            String imgUrl = listRecord.getString("img_url");
                            String entryTime = listRecord.getString("entry_time");
                            String details = listRecord.getString("dtl");
                            String detailsUrl = listRecord.getString("dtl_url");
                            String updateTime = listRecord.getString("update_time");
                            String parentCatId = listRecord.getString("parent_cat_id");
                            String reporter = listRecord.getString("rpt");
                            String imageCaption = listRecord.getString("img_caption");
                            NewsItem newsItem = new NewsItem();
                            newsItem.setReporter(reporter);
                            newsItem.setParentCatId(parentCatId);
                            newsItem.setHeadline1(coheadline1);
                            newsItem.setHeadline2(coheadline2);
                            newsItem.setImageUrl(imgUrl);
                            newsItem.setEntryTime(entryTime);
                            newsItem.setUpdateTime(updateTime);
                            newsItem.setDetails(details);
                            newsItem.setDetailsUrl(detailsUrl);
                            newsItem.setImageCaption(imageCaption);
                            stockItems.add(newsItem);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    setupStockList();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {}
        });
    }

    /**
     * Puts a new HomeTabFragment in the tab container. replace removes any fragment already there,
     * so each stage 1 pass, including one after a refresh, leaves a single fragment.
     */
    private void setupTabsFragment() {
        HomeTabFragment fragment = new HomeTabFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.tabLayoutFragmentContainerId, fragment);
        transaction.commit();
    }

    /**
     * Same steps as loadEmbeddedVideo2, for youtubeWebview1. Stage 6 calls it with the review
     * feed, and it does not call loadSection.
     */
    private void loadEmbeddedVideo1(String feedPath) {
        BdJournalApiClient.getClient().create(NewsService.class).fetchRawFeed(feedPath).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                if (!response.isSuccessful()) {
                    youtubeWebview1.setVisibility(View.GONE);
                    return;
                }
                JsonArray feed = response.body();
                String embedCode = feed.get(feed.size() - 1).getAsJsonObject().get("embed_code").getAsString();
                String widthPart = embedCode.substring(embedCode.indexOf("width="), embedCode.indexOf("width=") + 9);
                try {
                    embedCode = embedCode.replace(embedCode.substring(embedCode.indexOf("&appId"), embedCode.indexOf("&appId") + 23), "\"");
                } catch (Exception e) {
                    // embed code without an app id is used as it is
                }
                String videoFrame = embedCode.replace(widthPart.substring(widthPart.length() - 3), "100%");
                youtubeWebview1.getSettings().setJavaScriptEnabled(true);
                youtubeWebview1.loadData(videoFrame, "text/html", "UTF-8");
                youtubeWebview1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                youtubeWebview1.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Stage 4 request for up to five women's section records, bound after the loop.
     */
    private void loadWomenNews() {
        BdJournalApiClient.getClient().create(NewsService.class).getWomen().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    womenJson = response.body();
                    String womenResponse = womenJson.toString();
                    JSONObject listRecord = null;
                    JSONObject catObject;
                    try {
                        catObject = new JSONObject(womenResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        catObject = null;
                    }
                    for (int i = 0; i < 5; i++) {
                        try {
                            listRecord = catObject.getJSONObject(i + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                        try {
                            String coheadline1 = listRecord.getString("hl1");
                            String coheadline2 = listRecord.getString("hl2");
                            String imgUrl = listRecord.getString("img_url");
                            String entryTime = listRecord.getString("entry_time");
                            String details = listRecord.getString("dtl");
                            String detailsUrl = listRecord.getString("dtl_url");
                            String updateTime = listRecord.getString("update_time");
                            String parentCatId = listRecord.getString("parent_cat_id");
                            String reporter = listRecord.getString("rpt");
                            String imageCaption = listRecord.getString("img_caption");
                            NewsItem newsItem = new NewsItem();
                            newsItem.setReporter(reporter);
                            newsItem.setParentCatId(parentCatId);
                            newsItem.setHeadline1(coheadline1);
                            newsItem.setHeadline2(coheadline2);
                            newsItem.setImageUrl(imgUrl);
                            newsItem.setEntryTime(entryTime);
                            newsItem.setUpdateTime(updateTime);
                            newsItem.setDetails(details);
                            newsItem.setDetailsUrl(detailsUrl);
                            newsItem.setImageCaption(imageCaption);
                            womenItems.add(newsItem);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    setupWomenList();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {}
        });
    }

    /**
     * Stage 4 request for up to five youth records, bound after the loop.
     */
    private void loadYouthNews() {
        BdJournalApiClient.getClient().create(NewsService.class).getYouth().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    youthJson = response.body();
                    String youthResponse = youthJson.toString();
                    JSONObject listRecord = null;
                    JSONObject catObject;
                    try {
                        catObject = new JSONObject(youthResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        catObject = null;
                    }
                    for (int i = 0; i < 5; i++) {
                        try {
                            listRecord = catObject.getJSONObject(i + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                        try {
                            String coheadline1 = listRecord.getString("hl1");
                            String coheadline2 = listRecord.getString("hl2");
                            String imgUrl = listRecord.getString("img_url");
                            String entryTime = listRecord.getString("entry_time");
                            String details = listRecord.getString("dtl");
                            String detailsUrl = listRecord.getString("dtl_url");
                            String updateTime = listRecord.getString("update_time");
                            String parentCatId = listRecord.getString("parent_cat_id");
                            String reporter = listRecord.getString("rpt");
                            String imageCaption = listRecord.getString("img_caption");
                            NewsItem newsItem = new NewsItem();
                            newsItem.setReporter(reporter);
                            newsItem.setParentCatId(parentCatId);
                            newsItem.setHeadline1(coheadline1);
                            newsItem.setHeadline2(coheadline2);
                            newsItem.setImageUrl(imgUrl);
                            newsItem.setEntryTime(entryTime);
                            newsItem.setUpdateTime(updateTime);
                            newsItem.setDetails(details);
                            newsItem.setDetailsUrl(detailsUrl);
                            newsItem.setImageCaption(imageCaption);
                            youthItems.add(newsItem);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    setupYouthList();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {}
        });
    }

    /**
     * Replaces each ASCII digit with the escaped character listed for it and leaves every other
     * character as it is, so "10 / 25" keeps its spaces and slash and changes its four digits. The
     * replacement characters are not ASCII digits, so no later replace alters an earlier one's
     * output.
     */
    public String toBanglaDigits(String text) {
        return text.replace("0", "\u09e6").replace("1", "\u09e7").replace("2", "\u09e8").replace("3", "\u09e9")
                .replace("4", "\u09ea").replace("5", "\u09eb").replace("6", "\u09ec").replace("7", "\u09ed")
                .replace("8", "\u09ee").replace("9", "\u09ef");
    }

    /**
     * Receives the result of the update flow started with UPDATE_REQUEST_CODE. Results with other
     * request codes go only to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UPDATE_REQUEST_CODE) {
            // Any result other than RESULT_OK, such as a cancel, runs checkForUpdates again, which
            // relaunches the flow while an allowed update is still available.
            if (resultCode != RESULT_OK) {
                checkForUpdates();
                Log.e("Update flow failed", "onActivityResult: Update flow failed! Result code: " + resultCode);
            } else {
                Toast.makeText(appContext, "onActivityResult: Update Successful!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Double press to exit. The first press sets backPressedFlag and shows a toast, and a Handler
     * clears the flag 2000 ms later. A second press within that time runs the default back
     * handling; a press after it counts as a first press again.
     */
    @Override
    public void onBackPressed() {
        if (backPressedFlag) {
            super.onBackPressed();
            return;
        }
        backPressedFlag = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedFlag = false;
            }
        }, 2000L);
    }

    /**
     * Sets up the screen in a fixed order: header views and the date, then bindViews, initLists,
     * setupClickListeners, the blocking dialog and stage 0. Retrofit delivers these callbacks on
     * the main thread, so none runs before onCreate returns. The cache stores set up below are
     * therefore ready before loadMainNews writes to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        appContext = getApplicationContext();
        getSupportActionBar().hide();
        logoImage = findViewById(R.id.actionBarLogo_IvId);
        dateText = findViewById(R.id.actionBarDateId);
        menuIcon = findViewById(R.id.menu_id);
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        dateFormat.setTimeZone(TimeZone.getDefault());
        String currentTime = dateFormat.format(date);
        try {
            // The current time is formatted, then parsed straight back by formatBanglaDate, and
            // its digits are converted. The result is also stored in AppState.currentDate.
            String banglaDate = AppState.currentDate = toBanglaDigits(formatBanglaDate(currentTime));
            dateText.setText(banglaDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        getWindow().setStatusBarColor(ContextCompat.getColor(appContext, R.color.colorBlack));
        getWindow().setNavigationBarColor(ContextCompat.getColor(appContext, R.color.colorBlack));
        bindViews();
        initLists();
        setupClickListeners();
        // Must come before loadSection(0), because loadMainNews dismisses the progressDialog field
        // that this call creates.
        showProgressDialog();
        loadSection(0);
        // Only created here. onResume, which follows onCreate, registers it.
        connectivityReceiver = new ConnectivityReceiver();
        appCache.initLeadTopStore(appContext);
        appCache.initLeadGridStore(appContext);
        setupScrollListener();
        swipeRefresh = findViewById(R.id.pullToRefresh);
        // Pull-to-refresh stops the swipe spinner at once, shows the self-closing dialog and
        // reruns the whole chain from stage 0.
        swipeRefresh.setOnRefreshListener(() -> {
            swipeRefresh.setRefreshing(false);
            showProgressDialogTimed();
            // The lists are reset before reloading, so refreshed items do not append to those of
            // the previous load. The old adapters keep their own lists and show them until new
            // adapters are set. This also lets the ticker's first headline start a new text.
            initLists();
            loadSection(0);
        });
        navView = findViewById(R.id.nav_view);
        drawerLayout = findViewById(R.id.drawer_layout);
        // The menu icon opens the drawer from the start edge.
        menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        // A selected item is marked checked, and the drawer is closed.
        navView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                item.getItemId();
                item.setChecked(true);
                drawerLayout.closeDrawers();
                drawerLayout.closeDrawer(GravityCompat.START);
                return true;
            }
        });
        // Fetches and builds the drawer menu on a worker thread. Its onPostExecute fills menuList.
        new MenuLoadTask().execute();
        checkForUpdates();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        throw null;
    }

    /**
     * Unregisters the receiver registered in onResume. The two calls must stay paired, because
     * unregistering a receiver that is not registered throws.
     */
    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(connectivityReceiver);
    }

    /**
     * Without this cancel, the Timer's thread would keep posting score checks to the handler after
     * the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        scoreTimer.cancel();
    }

    /**
     * Each resume checks for an update left in progress and registers the connectivity receiver
     * for CONNECTIVITY_ACTION broadcasts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(appContext);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> completeUpdateIfDownloaded(appUpdateManager, appUpdateInfo));
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Reacts to connectivity broadcasts. On losing the network it shows the offline label and the
     * lead news from OfflineCache; on regaining it after being offline, it offers a full reload.
     */
    private class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            Gson gson = new Gson();
            // Connected: the label is hidden on every such broadcast, but the reload dialog
            // follows only a broadcast that had found no connection.
            if (activeNetwork != null && activeNetwork.isConnected()) {
                offlineText.setVisibility(View.GONE);
                if (wasOffline) {
                    wasOffline = Boolean.FALSE;
                    AppState.isOffline = false;
                    new AlertDialog.Builder(HomeActivity.this).setMessage("Do you want to load all news?").setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Yes restarts the activity, which reloads everything; No only
                                    // closes the dialog.
                                    startActivity(new Intent(appContext, HomeActivity.class));
                                    finish();
                                }
                            }).setNegativeButton("No", null).show();
                }
            } else {
                // Offline: the flags are set for this activity and for AppState, and both lead
                // views are rebound from the cached JSON. The top must be bound first, because
                // setupLeadTopList replaces mainNewsItems; the grid list is assigned after that.
                wasOffline = Boolean.TRUE;
                AppState.isOffline = true;
                offlineText.setVisibility(View.VISIBLE);
                offlineText.setText("Offline");
                // show the lead news cached by the last successful load
                ArrayList<NewsItem> cachedTop = (ArrayList<NewsItem>) gson.fromJson(appCache.getLeadTop(),
                        new TypeToken<List<NewsItem>>() {}.getType());
                mainNewsItems = cachedTop;
                setupLeadTopList();
                ArrayList<NewsItem> cachedGrid = (ArrayList<NewsItem>) gson.fromJson(appCache.getLeadGrid(),
                        new TypeToken<List<NewsItem>>() {}.getType());
                mainNewsItems = cachedGrid;
                setupLeadGrid();
            }
        }
    }

    /**
     * Downloads the score image as text on a worker thread, strips a data URI prefix, decodes the
     * Base64 into a Bitmap and sets it on specialEventImage on the main thread. A Base64 error is
     * printed, and the old image stays.
     */
    private class ScoreImageTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            String response = new HttpFetcher().fetch("https://news.example/bpl_score.php");
            // A response made of the data URI prefix followed by a payload becomes just the
            // payload. A response without that prefix is decoded as it is.
            String base64Image = response.contains("data:image/jpg;base64,") ? response.replace("data:image/jpg;base64,", "") : response;
            try {
                byte[] imageBytes = Base64.decode(base64Image, Base64.DEFAULT);
                final Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                // Views may be changed only on the main thread, so the bitmap is handed over with
                // runOnUiThread. If the bytes are not an image, decodeByteArray returns null and
                // the view is cleared.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        specialEventImage.setImageBitmap(bitmap);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Builds the drawer sections from the menu feed on a worker thread. Each kept header entry
     * becomes a Section, child entries whose parent_id matches its id become its Articles, and a
     * home Section goes first. onPostExecute then binds them on the main thread.
     */
    private class MenuLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            String menuResponse = new HttpFetcher().fetch("https://news.example/json-feed/all-menu.json");
            // A null response skips parsing entirely, and categories stays as it was.
            if (menuResponse != null) {
                try {
                    JSONObject menuObject = new JSONObject(menuResponse);
                    try {
                        // Header entries are handled in array order, so the drawer keeps the
                        // feed's order after the home entry.
                        JSONArray headerArray = (JSONArray) menuObject.get("header");
                        for (int i = 0; i < headerArray.length(); i++) {
                            Section section = new Section();
                            JSONObject headerItem = headerArray.getJSONObject(i);
                            String id = headerItem.getString("id");
                            // The check below compares this name to ten names, ignoring case:
                            // English and nine names given as escapes. A skipped entry's Section
                            // object is dropped.
                            String catName = headerItem.getString("cat_name");
                            // these categories are left out of the drawer menu
                            if (!catName.equalsIgnoreCase("English")
                                    && !catName.equalsIgnoreCase("\u09b2\u09be\u0987\u09ad")
                                    && !catName.equalsIgnoreCase("\u09ac\u09bf\u09b6\u09c7\u09b7")
                                    && !catName.equalsIgnoreCase("\u099f\u09cd\u09b0\u09be\u09ab\u09bf\u0995 \u0986\u09aa\u09a1\u09c7\u099f")
                                    && !catName.equalsIgnoreCase("\u09b0\u09be\u09b6\u09bf\u09ab\u09b2")
                                    && !catName.equalsIgnoreCase("\u09b8\u09cd\u09b2\u09be\u0987\u09a1\u09bf\u0982 \u09a8\u09bf\u0989\u099c")
                                    && !catName.equalsIgnoreCase("\u0985\u09be\u09b2\u09c7\u09be\u099a\u09bf\u09a4")
                                    && !catName.equalsIgnoreCase("\u0997\u09cc\u09b0\u09ac\u09c7\u09b0 \u09ac\u09bf\u099c\u09df")
                                    && !catName.equalsIgnoreCase("\u09ab\u09a3\u09c0")
                                    && !catName.equalsIgnoreCase("\u09ae\u09c1\u099c\u09bf\u09ac \u09ac\u09b0\u09cd\u09b7")) {
                                // A kept entry must also have data-url. Without it, a
                                // JSONException ends the header loop at the inner catch, and the
                                // home entry is not inserted.
                                String dataUrl = headerItem.getString("data-url");
                                section.setName(catName);
                                section.setDataUrl(dataUrl);
                                section.setId(id);
                                // Every key of the child object is checked for this section, so
                                // its children may sit under any key. Each value is expected to be
                                // an array.
                                JSONObject childObject = (JSONObject) menuObject.get("child");
                                Iterator<String> keys = childObject.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    try {
                                        JSONArray childArray = (JSONArray) childObject.get(key);
                                        if (childArray.length() > 0) {
                                            // A new list for each non-empty array means a section
                                            // ends with the list from the last key that had a
                                            // match. If keys a and b both hold children of id 5,
                                            // only b's children stay; a later key with no match
                                            // leaves b's list in place.
                                            subCategories = new ArrayList<>();
                                            for (int j = 0; j < childArray.length(); j++) {
                                                if (id.equalsIgnoreCase(childArray.getJSONObject(j).getString("parent_id"))) {
                                                    JSONObject childItem = childArray.getJSONObject(j);
                                                    Article subSection = new Article();
                                                    subSection.setName(childItem.getString("cat_name"));
                                                    subSection.setDataUrl(childItem.getString("data-url"));
                                                    subSection.setParentId(childItem.getString("parent_id"));
                                                    subCategories.add(subSection);
                                                }
                                                // This runs inside the inner loop, so setArticles is
                                                // called again after each entry once the list has a
                                                // match. It passes the same list object each time,
                                                // so the outcome equals setting it once.
                                                if (subCategories.size() > 0) {
                                                    section.setArticles(subCategories);
                                                }
                                            }
                                        }
                                    } catch (JSONException e) {
                                        // a child entry that is not an array is skipped
                                    }
                                }
                                // Added after all child keys are processed, in header order.
                                categories.add(section);
                            }
                        }
                        // The home Section has only a name and goes to index 0, ahead of every
                        // header section.
                        Section home = new Section();
                        home.setName("\u09b9\u09cb\u09ae");
                        categories.add(0, home);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (final JSONException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(),
                                    "Json parsing error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {}
                });
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the main thread after doInBackground finishes, so the adapter and listeners
            // can be set here.
            super.onPostExecute(result);
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // AppState.sections gets a new list holding the same sections. Later additions to
            // categories do not appear in it.
            AppState.sections = new ArrayList<>();
            AppState.sections.addAll(categories);
            Log.e("TAG", "onCreate: ");
            // MenuAdapter receives the activity, the sections, the list view and the drawer
            // layout.
            menuList.setAdapter(new MenuAdapter(HomeActivity.this, categories, menuList, drawerLayout));
            menuList.setGroupIndicator(null);
            // Returning true consumes every group click, so ExpandableListView does not expand or
            // collapse groups by itself.
            menuList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return true;
                }
            });
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}

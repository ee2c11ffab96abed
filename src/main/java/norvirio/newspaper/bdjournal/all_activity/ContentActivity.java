/*
 * Shows one news page. onCreate reads the string list extra "arrayValue": index 0 is the value the
 * task fetches, indexes 1 and 3 hold names, and index 2 is a child-page flag. It then builds the
 * side menu from AppState.sections and starts LoadContentTask. The task fetches JSON through
 * HttpFetcher on a worker thread and turns its numbered entries into NewsItem objects.
 * onPostExecute then fills the top image, the breadcrumb texts and a RecyclerView from that list.
 * State is shared through static AppState fields, including a flag that a breadcrumb tap sets
 * before relaunching this activity and that onCreate clears after reading it.
 */
package norvirio.newspaper.bdjournal.all_activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.google.android.material.navigation.NavigationView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import norvirio.newspaper.bdjournal.HomeActivity;
import norvirio.newspaper.bdjournal.R;
import norvirio.newspaper.bdjournal.adapter.ChildRowAdapter;
import norvirio.newspaper.bdjournal.additional_class.AppState;
import norvirio.newspaper.bdjournal.additional_class.HttpFetcher;
import norvirio.newspaper.bdjournal.adapter2.MenuAdapter;
import norvirio.newspaper.bdjournal.model.NewsItem;
import norvirio.newspaper.bdjournal.model.Section;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentActivity extends AppCompatActivity {

    public String category;

    /**
     * Header fields set from the first fetched item in onPostExecute. detailText holds that item's
     * second headline, not its body.
     */
    public String title;
    public String imageUrl;
    public String contentHtml;
    public String htmlContent;
    public String detailText;
    String parentName, childName;
    /**
     * Filled by formatDate in onPostExecute. A time that fails to parse keeps its earlier value,
     * which is null on first load.
     */
    private String updateTime, publishTime;
    public String reporterName;

    /**
     * Reassigned on the worker thread in doInBackground and read on the UI thread in
     * onPostExecute. AsyncTask makes the background writes visible to onPostExecute.
     */
    ArrayList<NewsItem> newsList = new ArrayList<>();
    ProgressDialog progressDialog;
    /**
     * Held so onDestroy can cancel a load that is still running.
     */
    private AsyncTask<String, Void, Void> loadTask;
    private TextView headerText;
    private ImageView topImage;
    private TextView titleText;
    TextView parentMenuText, childMenuText;
    String categoryName,subcategoryName;

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private String contentId;

    private NestedScrollView nestedScrollView;
    private ImageView logoImage,actionBarLogo;
    private TextView dateText,actionBarDate;
    private ArrayList<String> intentList;
    private Context context;
    /**
     * Parsed from index 2 of the extra. It decides whether the breadcrumb shows one level or two.
     */
    boolean isChildPage;
    private Button scrollToTopButton;
    private ImageView menuButton;
    private ExpandableListView expandableList;

    private DrawerLayout drawerLayout;
    private NavigationView navigationView;

    LinearLayout hideAndSeekLayout, hideAndSeekLayout2;

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and reformats it with Bengali month names. Both formatters use
     * the default time zone, so the clock time is not shifted. "hh" is a 12-hour field with the
     * AM/PM marker, so "2020-03-05 14:07:00" prints its time as 02:07 PM. Input that does not match
     * the pattern throws ParseException.
     */
    private String formatDate(String date) throws ParseException {
        Date docdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy hh:mm a", new Locale("bn", "BD"));
        sdf.setTimeZone(TimeZone.getDefault());
        String formatedDate = sdf.format(docdate);
        return formatedDate;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);

        context = this;
        // The stock action bar is hidden because the layout supplies its own logo and date row.
        getSupportActionBar().hide();
        getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorBlack));
        getWindow().setNavigationBarColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorBlack));

        actionBarLogo = findViewById(R.id.actionBarLogo_IvId);
        actionBarDate=findViewById(R.id.actionBarDateId);
        menuButton = findViewById(R.id.menu_id);
        recyclerView = findViewById(R.id.my_recycler_view);

        recyclerView.setHasFixedSize(true);
        parentMenuText = findViewById(R.id.ParentM);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);

        nestedScrollView = findViewById(R.id.nestedScrollView);

        topImage = findViewById(R.id.topImage);
        titleText = findViewById(R.id.titleText);
        headerText = findViewById(R.id.textHeader);
        logoImage = findViewById(R.id.actionBarLogo_IvId);
        dateText = findViewById(R.id.actionBarDateId);
        // Concatenating with an empty string turns the shared date into text, and shows "null" if
        // AppState.currentDate is unset.
        dateText.setText(""+AppState.currentDate);

        scrollToTopButton = findViewById(R.id.scrollToContentTop);
        ArrayList<Section> categoryList = AppState.sections;

        navigationView = findViewById(R.id.nav_view);

        drawerLayout = findViewById(R.id.drawer_layout);

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });

        // Marks the tapped item as checked and closes the drawer. Returning true keeps the item
        // shown as selected.
        navigationView.setNavigationItemSelectedListener
                (new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        // set item as selected to persist highlight
                        int id = menuItem.getItemId();
                        menuItem.setChecked(true);
                        // close drawer when item is tapped
                        drawerLayout.closeDrawers();
                        drawerLayout.closeDrawer(Gravity.START);
                        return true;
                    }
                });
        expandableList = findViewById(R.id.expandable_list);

        // The side menu is built from the shared AppState.sections list, and the adapter also
        // receives the list view and the drawer.
        MenuAdapter sideMenuAdapter = new MenuAdapter(context, categoryList, expandableList,drawerLayout);
        expandableList.setAdapter(sideMenuAdapter);
        expandableList.setGroupIndicator(null);

        parentMenuText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

                // Tapping the parent breadcrumb replaces this page with a new ContentActivity.
                // Index 2 of the shared parentMenuValues is set to "false" so the new page parses
                // isChildPage as false. openedFromParentMenu tells the new page's onCreate to swap
                // the name indexes and to use AppState.parentContentId.
                Intent intent = new Intent(context, ContentActivity.class);
                AppState.parentMenuValues.set(2, "false");
                intent.putExtra("arrayValue", AppState.parentMenuValues);

                AppState.openedFromParentMenu = true;

                v.getContext().startActivity(intent);

            }
        });



        // getStringArrayListExtra returns null when the extra is absent, and the code below needs
        // at least three elements.
        intentList = getIntent().getStringArrayListExtra("arrayValue");


        // A fourth element means a subcategory name is present. Normally index 1 is the category
        // and index 3 the subcategory. After a breadcrumb relaunch the two are swapped, and the
        // fetched value comes from AppState.parentContentId instead of index 0.
        if (intentList.size() > 3) {

            contentId = intentList.get(0);


            if (AppState.openedFromParentMenu) {

                categoryName= intentList.get(3);
                subcategoryName= intentList.get(1);
                contentId = AppState.parentContentId;
                // Cleared at once, so only the first page created after a breadcrumb tap takes
                // this path.
                AppState.openedFromParentMenu = false;
            } else {

                categoryName= intentList.get(1);
                subcategoryName= intentList.get(3);
            }

        } else {
            // With only three elements, subcategoryName stays null.
            contentId = intentList.get(0);
            categoryName= intentList.get(1);

        }

        // parseBoolean yields true only for "true" in any letter case; anything else, null
        // included, gives false.
        isChildPage = Boolean.parseBoolean(intentList.get(2));

        // The load runs off the UI thread, and all view filling waits for onPostExecute.
        loadTask = new LoadContentTask().execute(contentId);

        logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logo goes to HomeActivity and closes this page.
                Intent i = new Intent(context, HomeActivity.class);
                startActivity(i);
                finish();

            }
        });



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        throw null;
    }

    /**
     * A page left while its content loads drops the task and closes its dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel(true) interrupts the worker. A cancelled AsyncTask never reaches onPostExecute,
        // so the dialog must be dismissed here as well.
        loadTask.cancel(true);
        progressDialog.dismiss();
    }




    /**
     * Fetches the JSON for the value passed to execute and fills newsList. In the shown code it is
     * started once per activity instance, from onCreate.
     */
    public class LoadContentTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            HttpFetcher sh = new HttpFetcher();
            String jsonStr = sh.fetch(strings[0]);
            // A null response skips parsing and only logs. newsList then stays empty for a fresh
            // activity, so onPostExecute just closes the dialog.
            if (jsonStr != null) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // A fresh list per fetch, so items from any earlier parse are not mixed in.
                    newsList = new ArrayList<>();

                    try {
                        // Entries sit under the keys "0", "1" and so on, and the loop stops before
                        // length() - 1, which leaves one key unread. For example, an object with
                        // four keys yields items from "0", "1" and "2". A missing numbered key or
                        // field throws JSONException, which is caught below, and the items already
                        // added are kept.
                        for (int i = 0; i < jsonObject.length() - 1; i++) {
                            // Each numbered value must be a JSON object for this cast to succeed.
                            JSONObject readObj = (JSONObject) jsonObject.get(i + "");
                            NewsItem newItem = new NewsItem();
                            // getString throws when a key is absent, so every entry must carry all
                            // ten fields read here.
                            String hl1 = readObj.getString("hl1");
                            String hl2 = readObj.getString("hl2");
                            String imageUrl = readObj.getString("img_url");
                            String pubTime = readObj.getString("entry_time");
                            String detailText = readObj.getString("dtl");
                            String detailUrl = readObj.getString("dtl_url");
                            String updateTime = readObj.getString("update_time");
                            String parentCatId = readObj.getString("parent_cat_id");
                            String reporterName=readObj.getString("rpt");
                            String imageCaption=readObj.getString("img_caption");
                            newItem.setReporter(reporterName);
                            newItem.setHeadline1(hl1);
                            newItem.setHeadline2(hl2);
                            newItem.setImageUrl(imageUrl);
                            newItem.setEntryTime(pubTime);
                            newItem.setUpdateTime(updateTime);
                            newItem.setDetails(detailText);
                            newItem.setDetailsUrl(detailUrl);
                            newItem.setParentCatId(parentCatId);
                            newItem.setImageCaption(imageCaption);

                            newsList.add(newItem);

                            publishProgress();
                        }
                        Log.e("detailListSize", "doInBackground: " + newsList.size());
                        return null;

                    } catch (JSONException e) {
                        e.printStackTrace();
                        return null;
                    }
                } catch (final JSONException e) {
                    // not a JSON object; reported below
                }
            }
            Log.e("tag", "Couldn't get json from server.");
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog needs the activity context and is shown before any network work starts.
            // Every exit path below dismisses it, and onDestroy does for a cancelled task.
            progressDialog = new ProgressDialog(context);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Loading, Please wait...");
            progressDialog.show();

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Nothing was parsed (no response, text that is not a JSON object, or zero entries),
            // so the dialog is closed and the page stays as laid out.
            if (newsList.isEmpty()) {
                progressDialog.dismiss();
                return;
            }

            childMenuText=findViewById(R.id.ChildM);

            // Only the first item supplies the header and the times; the whole list goes to the
            // adapter below.
            String pubTime = newsList.get(0).getEntryTime();
            String uptTime = newsList.get(0).getUpdateTime();

            category = newsList.get(0).getParentCatId();
            imageUrl = newsList.get(0).getImageUrl();
            contentHtml = newsList.get(0).getDetails();
            detailText = newsList.get(0).getHeadline2();
            reporterName=newsList.get(0).getReporter();
            try {
                // The logo drawable shows until the image loads. Exceptions thrown while starting
                // the load are swallowed.
                Picasso.with(context).load(imageUrl).placeholder(R.drawable.logo2).into(topImage);
            } catch (Exception e) {
                // image load failure is ignored
            }


            title = newsList.get(0).getHeadline1();

            hideAndSeekLayout = findViewById(R.id.hideAndSeek);

            // On a child page the breadcrumb reads the subcategory followed by " / category", and
            // that row is visible. Otherwise the row is made INVISIBLE, which still keeps its
            // space, and the parent text shows the category.
            if(isChildPage){
                hideAndSeekLayout.setVisibility(View.VISIBLE);
                childMenuText.setText(" / "+categoryName);
                parentMenuText.setText(subcategoryName);
            }
            else {
                hideAndSeekLayout.setVisibility(View.INVISIBLE);

                parentMenuText.setText(categoryName);
            }

            // When the shared flag at index 2 is not "true", the same breadcrumb choice is applied
            // again from isChildPage.
            if(! Boolean.parseBoolean(AppState.parentMenuValues.get(2))){

                if(isChildPage){
                    hideAndSeekLayout.setVisibility(View.VISIBLE);
                    childMenuText.setText(" / "+categoryName);
                    parentMenuText.setText(subcategoryName);
                }
                else {
                    hideAndSeekLayout.setVisibility(View.INVISIBLE);

                    parentMenuText.setText(categoryName);
                }

            }

            hideAndSeekLayout2 = findViewById(R.id.hideAndSeek2);



            // Each time is parsed on its own, so a bad entry_time still lets update_time format. A
            // failure only logs the stack trace.
            try {
                publishTime = formatDate(pubTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                updateTime = formatDate(uptTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Both branches give parentName the subcategory and childName the category; only the
            // log messages differ.
            if(isChildPage){
                parentName=subcategoryName;
                childName=categoryName;
                Log.e("parentName","parentName: "+parentName);
                Log.e("parentName","parentName: "+childName);
            }
            else {
                {
                    parentName=subcategoryName;
                    childName=categoryName;
                    Log.e("parentName","childName1: "+parentName);
                }
                Log.e("parentName","childName2: "+childName);


            }



            // The adapter receives the whole list plus the first item's category and the
            // breadcrumb names. notifyDataSetChanged asks the list to redraw.
            RecyclerView.Adapter adapter = new ChildRowAdapter(context, newsList,category,parentName,childName);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            String template = "<img style='height:14px;width:62px' src=\"%s\" />";
            final String imgTag = String.format(template, "https://www.news-portal.example/templates/portal-v2/images/brand.png");

            // Stitches the title, the formatted times, the sub-headline, the top image and the
            // body HTML into one page string. The values are concatenated directly, so a null time
            // prints as "null".
            htmlContent = "<div class='container'>" + "<div class='row'>        <h2>" + title + "</h2><strong>প্রকাশ :</strong>" + publishTime + " | <strong>\u0986\u09aa\u09a1\u09c7\u099f :</strong>"+ updateTime +"<br/>"
                    + "<br/>" + detailText + "<br/><br/><img style='width:100%' src='" + imageUrl + "' /> <div style='overflow-x:hidden;'>" + contentHtml + "</div></div></div>";
            // The dialog is closed last, after every view is filled.
            progressDialog.dismiss();

        }
    }
}

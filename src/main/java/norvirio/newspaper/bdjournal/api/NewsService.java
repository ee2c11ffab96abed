/*
 * Declares the Retrofit GET endpoints for the news site's JSON feeds. A Retrofit instance built
 * with the news base url turns each method into a Call. The Call sends nothing until execute or
 * enqueue, and each Call can run once. Fixed paths resolve against the base url, while the @Url
 * methods take a full or relative address per call.
 */
package norvirio.newspaper.bdjournal.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface NewsService {

    /**
     * Every fixed feed path here is relative, with no leading slash; each method returns a Call of
     * JsonObject, except getLatestPhotoAlbums, which returns JsonArray.
     */
    @GET("json-feed/latest.json")
    Call<JsonObject> getLatest();

    @GET("json-feed/featured.json")
    Call<JsonObject> getFeatured();

    @GET("json-feed/most-view.json")
    Call<JsonObject> getMostViewed();


    @GET("json-feed/sliding-news.json")
    Call<JsonObject> getSlidingNews();

    @GET("json-feed/hl_news.json")
    Call<JsonObject> getHeadlineNews();

    /**
     * The feed's top level is a JSON array, so the response is read into JsonArray.
     */
    @GET("json-feed/latest-photo-albums.json")
    Call<JsonArray> getLatestPhotoAlbums();

    /**
     * These four take the whole address as an argument instead of a fixed path. fetchRawFeed is
     * the only one returning JsonArray; the other three have identical signatures.
     */
    @GET
    Call<JsonArray> fetchRawFeed(@Url String url);

    @GET
    Call<JsonObject> fetchFeedPath(@Url String url);

    @GET
    Call<JsonObject> fetchFeedUrl(@Url String url);

    @GET
    Call<JsonObject> fetchFeedLink(@Url String url);


    @GET("json-feed/lead.json")
    Call<JsonObject> getLead();

    @GET("json-feed/bangladesh.json")
    Call<JsonObject> getBangladesh();

    @GET("json-feed/politics.json")
    Call<JsonObject> getPolitics();

    @GET("json-feed/law-court.json")
    Call<JsonObject> getLawCourt();

    @GET("json-feed/international.json")
    Call<JsonObject> getInternational();

    @GET("json-feed/sports.json")
    Call<JsonObject> getSports();

    @GET("json-feed/entertainment.json")
    Call<JsonObject> getEntertainment();

    @GET("json-feed/emigration.json")
    Call<JsonObject> getEmigration();

    @GET("json-feed/health.json")
    Call<JsonObject> getHealth();

    @GET("json-feed/job-market.json")
    Call<JsonObject> getJobMarket();

    @GET("json-feed/education.json")
    Call<JsonObject> getEducation();

    @GET("json-feed/information-technology.json")
    Call<JsonObject> getInformationTechnology();

    @GET("json-feed/special-report.json")
    Call<JsonObject> getSpecialReport();



    @GET("json-feed/religion.json")
    Call<JsonObject> getReligion();

    @GET("json-feed/life-style.json")
    Call<JsonObject> getLifeStyle();

    /**
     * Feeds under the other/ subfolder share the same object shape as the top-level section feeds.
     */
    @GET("json-feed/other/literature-and-culture.json")
    Call<JsonObject> getLiteratureAndCulture();

    @GET("json-feed/other/opinion.json")
    Call<JsonObject> getOpinion();

    @GET("json-feed/other/youth.json")
    Call<JsonObject> getYouth();

    @GET("json-feed/other/women.json")
    Call<JsonObject> getWomen();


    @GET("json-feed/other/mass-media.json")
    Call<JsonObject> getMassMedia();

    @GET("json-feed/other/social-media.json")
    Call<JsonObject> getSocialMedia();

    @GET("json-feed/other/book-reporter-to-editor.json")
    Call<JsonObject> getBookReporterToEditor();



    @GET("json-feed/finance-business.json")
    Call<JsonObject> getFinanceBusiness();

    /**
     * Subsections of finance-business live in their own folder beside its top-level feed.
     */
    @GET("json-feed/finance-business/stock-market.json")
    Call<JsonObject> getStockMarket();

    @GET("json-feed/finance-business/banking-insurance.json")
    Call<JsonObject> getBankingInsurance();

    /**
     * Sits under economics/ rather than finance-business/, even though it follows the banking
     * feed.
     */
    @GET("json-feed/economics/corporate-world.json")
    Call<JsonObject> getCorporateWorld();



}

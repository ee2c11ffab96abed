/*
 * Mutable holder for one feed entry, with a getter and setter per field and no checks or derived
 * values.
 */
package norvirio.newspaper.bdjournal.model;

/**
 * One entry of a news feed. Each field holds the feed key named beside it; Gson writes and reads
 * the fields by these names for the offline cache.
 */
public class NewsItem {
    private String headline1; // hl1
    private String headline2; // hl2
    private String imageUrl; // img_url
    /**
     * The tests cut these times by position: year at 0–3, month at 5–6, day at 8–9, the 24-hour
     * hour at 11–12, then the minutes.
     */
    private String entryTime; // entry_time
    /**
     * When this equals the entry time, the reader shows only the published date.
     */
    private String updateTime; // update_time
    private String details; // dtl
    /**
     * AppHost.article finds an article by this address ending in a slash and the article's id.
     */
    private String detailsUrl; // dtl_url
    /**
     * Matches a menu header id; the reader shows that header's name and loads related news for
     * this category.
     */
    private String parentCatId; // parent_cat_id
    /**
     * An empty reporter hides the reporter icon and leaves the reporter line blank in the reader.
     */
    private String reporter; // rpt
    private String imageCaption; // img_caption

    public String getHeadline1() {
        return headline1;
    }

    public void setHeadline1(String headline1) {
        this.headline1 = headline1;
    }

    public String getHeadline2() {
        return headline2;
    }

    public void setHeadline2(String headline2) {
        this.headline2 = headline2;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getDetailsUrl() {
        return detailsUrl;
    }

    public void setDetailsUrl(String detailsUrl) {
        this.detailsUrl = detailsUrl;
    }

    public String getParentCatId() {
        return parentCatId;
    }

    public void setParentCatId(String parentCatId) {
        this.parentCatId = parentCatId;
    }

    public String getReporter() {
        return reporter;
    }

    public void setReporter(String reporter) {
        this.reporter = reporter;
    }

    public String getImageCaption() {
        return imageCaption;
    }

    public void setImageCaption(String imageCaption) {
        this.imageCaption = imageCaption;
    }
}

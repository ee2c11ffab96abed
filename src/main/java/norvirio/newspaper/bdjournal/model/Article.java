package norvirio.newspaper.bdjournal.model;

/**
 * A drawer child: a sub-section of a Section, with the content address it opens.
 */
public class Article {
    private String title;
    private String url;
    private String iconUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}

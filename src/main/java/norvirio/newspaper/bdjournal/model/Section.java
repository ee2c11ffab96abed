package norvirio.newspaper.bdjournal.model;

import java.util.ArrayList;

/**
 * Fields stay null until their setters run; nothing here assigns defaults.
 */
public class Section {
    private String title;
    private String iconUrl;
    private String url;
    private ArrayList<Article> articles;

    public ArrayList<Article> getArticles() {
        return articles;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getArticles.
     */
    public void setArticles(ArrayList<Article> articles) {
        this.articles = articles;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

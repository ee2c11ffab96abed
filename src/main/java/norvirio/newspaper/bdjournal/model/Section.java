/*
 * Groups a named section, the URL its data comes from and its Article list, all set and read
 * through plain accessors.
 */
package norvirio.newspaper.bdjournal.model;

import java.util.ArrayList;

public class Section {
    private String dataUrl;
    private String id;
    private String name;
    /**
     * Null until setArticles is called, so callers must check before iterating.
     */
    private ArrayList<Article> articles;

    public ArrayList<Article> getArticles() {
        return articles;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Keeps the caller's list itself, so later changes to it show through getArticles.
     */
    public void setArticles(ArrayList<Article> articles) {
        this.articles = articles;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}

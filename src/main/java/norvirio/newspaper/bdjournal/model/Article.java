/*
 * Mutable holder for a drawer child's name, content address and parent id; the fields stay null
 * until their setters run, and nothing checks the values.
 */
package norvirio.newspaper.bdjournal.model;

/**
 * A drawer child: a sub-section of a Section, with the content address it opens.
 */
public class Article {
    private String name;
    private String dataUrl;
    private String parentId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}

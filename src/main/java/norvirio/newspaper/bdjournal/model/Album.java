/*
 * Holds one photo album's data as string fields that callers fill and read through plain getters
 * and setters. Gson maps the JSON keys entry_time, album_photos and album_photos_title onto three
 * of these fields, and Serializable lets an Album be passed through Java serialization.
 */
package norvirio.newspaper.bdjournal.model;

import java.io.Serializable;
import java.util.List;

public class Album implements Serializable {
    private String id;
    private String name;
    /**
     * Gson reads and writes this field under the key entry_time, while unannotated fields use
     * their own names as keys.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("entry_time")
    private String entryTime;
    private String description;
    private String coverUrl;
    /**
     * Starts as null, so JSON without album_photos leaves it null rather than an empty list.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("album_photos")
    private List<String> albumPhotos = null;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("album_photos_title")
    private List<String> albumPhotosTitle = null;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public String getDescription() {
        return description;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}

/*
 * Wraps two private SharedPreferences files, each holding one JSON string under the same key. The
 * matching init method must run before a store is saved or read, because until then its field is
 * null.
 */
package norvirio.newspaper.bdjournal.additional_class;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the JSON of the last lead top list and lead grid across restarts. Before anything is
 * saved, both give back "[]", the empty list.
 */
public class OfflineCache {
    private static final String KEY = "json";
    private SharedPreferences leadTopStore;
    private SharedPreferences leadGridStore;

    public void initLeadTopStore(Context context) {
        leadTopStore = context.getSharedPreferences("lead_top", Context.MODE_PRIVATE);
    }

    public void initLeadGridStore(Context context) {
        leadGridStore = context.getSharedPreferences("lead_grid", Context.MODE_PRIVATE);
    }

    public void saveLeadTop(String json) {
        // apply makes the value readable at once and writes it to disk in the background.
        leadTopStore.edit().putString(KEY, json).apply();
    }

    public void saveLeadGrid(String json) {
        leadGridStore.edit().putString(KEY, json).apply();
    }

    public String getLeadTop() {
        return leadTopStore.getString(KEY, "[]");
    }

    public String getLeadGrid() {
        return leadGridStore.getString(KEY, "[]");
    }
}

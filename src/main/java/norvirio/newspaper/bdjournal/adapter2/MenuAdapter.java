/*
 * Binds a list of Section objects, each with its own list of articles, to an ExpandableListView
 * inside a DrawerLayout. getGroupView draws a row with an arrow that shows only when the section
 * has articles. The same method installs the list-wide group and child click listeners. A group or
 * child tap writes the choice into static AppState fields and puts a string list in the
 * "arrayValue" extra. It then starts ContentActivity, or HomeActivity for a section without a url,
 * and closes the drawer. The adapter reads the list it was given and never copies or changes it.
 */
package norvirio.newspaper.bdjournal.adapter2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;

import norvirio.newspaper.bdjournal.HomeActivity;
import norvirio.newspaper.bdjournal.R;
import norvirio.newspaper.bdjournal.additional_class.AppState;
import norvirio.newspaper.bdjournal.all_activity.ContentActivity;
import norvirio.newspaper.bdjournal.model.Section;

/**
 * Drawer menu. Groups are Sections and children are each Section's articles. Taps store the
 * selection in AppState and open ContentActivity.
 */
public class MenuAdapter extends BaseExpandableListAdapter {
    /**
     * Held by reference; every getter indexes straight into it, so positions must be in range or
     * get throws IndexOutOfBoundsException.
     */
    private ArrayList<Section> groups;
    private LayoutInflater inflater;
    private ExpandableListView expandableListView;
    private DrawerLayout drawerLayout;
    private String selectedTitle;
    private Context context;
    private boolean childSelected;

    public MenuAdapter(Context context, ArrayList<Section> groups,
                       ExpandableListView expandableListView, DrawerLayout drawerLayout) {
        this.groups = groups;
        inflater = LayoutInflater.from(context);
        this.expandableListView = expandableListView;
        this.drawerLayout = drawerLayout;
        this.context = context;
    }

    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getArticles().get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions inside the group, so they hold only while the article order does not
        // change.
        return childPosition;
    }

    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // A fresh tag is set on each bind because a recycled convertView may still carry another
        // row's indexes.
        ItemPosition itemPosition = new ItemPosition();
        itemPosition.childIndex = childPosition;
        itemPosition.groupIndex = groupPosition;

        // Reuses the recycled row when the list offers one and inflates a new one only when it
        // does not.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_child, parent,
                    false);
        }
        TextView child = convertView.findViewById(R.id.list_item_text_child);
        // Set the child name
        child.setText(groups.get(groupPosition).getArticles().get(childPosition).getName());
        convertView.setTag(itemPosition);
        return convertView;
    }

    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getArticles().size();
    }

    public Object getGroup(int groupPosition) {
        // The group's label comes from this: the section's name.
        return groups.get(groupPosition).getName();
    }

    public int getGroupCount() {
        return groups.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(final int groupPosition, final boolean isExpanded,
                             View convertView, ViewGroup parent) {
        ItemPosition itemPosition = new ItemPosition();
        itemPosition.groupIndex = groupPosition;
        String text = (String) getGroup(groupPosition);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_parent, parent,
                    false);
        }
        TextView textView = convertView.findViewById(R.id.list_item_text_view);
        ImageView expandImage = convertView.findViewById(R.id.expand);
        // If a section's article list is null, getChildrenCount throws and the catch hides the
        // arrow the same way an empty list does.
        try {
            if (getChildrenCount(groupPosition) > 0) {
                expandImage.setVisibility(View.VISIBLE);
            } else {
                expandImage.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            expandImage.setVisibility(View.INVISIBLE);
        }
        // The arrow image follows the state passed in for this bind, so it changes only when the
        // row is bound again.
        if (isExpanded)
            expandImage.setImageResource(R.drawable.arrow_down_exp_white);
        else
            expandImage.setImageResource(R.drawable.arrow_up_exp_white);
        // Set on the whole list and replaced on every group bind. It reads the clicked position
        // from its own parameter, not this row's groupPosition, so the last one set serves every
        // group.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(final ExpandableListView parent, View v, final int groupPosition1, long id) {
                // Group path, step 1: a group tap clears the child flag before deciding where to
                // go.
                childSelected = false;
                Intent intent;
                try {
                    // A section with no url goes back to HomeActivity and closes the current
                    // activity instead of opening a content page.
                    if (groups.get(groupPosition1).getDataUrl() != null) {
                        // Group selection list order: url, name, "false". The third entry marks
                        // whether a child was chosen, so ContentActivity and other readers of
                        // parentMenuValues depend on this order.
                        ArrayList<String> messageListhome = new ArrayList<>();
                        // For example, a section with url "u" and name "n" yields ["u", "n",
                        // "false"].
                        selectedTitle = groups.get(groupPosition1).getName();
                        messageListhome.add(groups.get(groupPosition1).getDataUrl());
                        messageListhome.add(groups.get(groupPosition1).getName()); //mnuName
                        selectedTitle = groups.get(groupPosition1).getName();

                        messageListhome.add("false");
                        AppState.parentMenuValues = messageListhome;
                        // Group path stores the section's own id, while the child path stores the
                        // article's parent id.
                        AppState.sectionId = groups.get(groupPosition1).getId();
                        AppState.groupUrl = groups.get(groupPosition1).getDataUrl();
                        AppState.menuTitle = groups.get(groupPosition1).getName();
                        intent = new Intent(context, ContentActivity.class);
                        intent.putExtra("arrayValue", messageListhome);
                        v.getContext().startActivity(intent);
                    } else {
                        // A null url sends the user to HomeActivity and finishes the activity that
                        // hosts the drawer, so the drawer's context must be an Activity.
                        intent = new Intent(context, HomeActivity.class);
                        v.getContext().startActivity(intent);
                        ((Activity) v.getContext()).finish();
                    }
                } catch (Exception e) {
                    // Any failure is only logged; the drawer still closes below and the click is
                    // still consumed.
                    Log.d("", e.getMessage());
                }
                drawerLayout.closeDrawers();
                // Returning true consumes the tap, so the list does not expand or collapse the
                // group itself; only the arrow toggles it.
                return true;
            }
        });

        // Like the group listener, this one is reinstalled on each group bind and works from the
        // gp and cp it receives.
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int gp, int cp, long id) {
                // Child selection list order: url, name, "true", then the parent's name. This
                // differs from the group list, so readers must check the third entry first.
                ArrayList<String> messageList = new ArrayList<>();

                childSelected = true;
                // The child path, unlike the group path, has no null check on the url and no try
                // block.
                String url = groups.get(gp).getArticles().get(cp).getDataUrl();
                String ttl = groups.get(gp).getArticles().get(cp).getName();
                // The child's own group is its parent, whichever group was tapped or toggled last.
                String parentName = groups.get(gp).getName();
                // Child taps store the parent section's url, the same field the arrow toggle
                // writes.
                AppState.parentContentId = groups.get(gp).getDataUrl();
                AppState.menuTitle = ttl;
                Log.e("menu", "Child-Name-title2: " + ttl);
                Log.e("menu", "Child-Url-title: " + url);

                messageList.add(url); //chUrl
                messageList.add(ttl); //chName
                messageList.add("true");
                messageList.add(parentName);

                // For an article in group 2, this is that article's parent id, not groups[2]'s own
                // id.
                AppState.sectionId = groups.get(gp).getArticles().get(cp).getParentId();
                AppState.parentMenuValues = messageList;
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra("arrayValue", messageList);
                v.getContext().startActivity(intent);
                drawerLayout.closeDrawers();
                return true;
            }
        });

        // Per-row listener that keeps groupPosition and isExpanded from the bind that set it;
        // animate is true when expanding.
        expandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExpanded) {
                    expandableListView.collapseGroup(groupPosition);
                } else {
                    expandableListView.expandGroup(groupPosition, true);
                }
                // Remembered as the group toggled last; a child tapped later reports its own group.
                selectedTitle = groups.get(groupPosition).getName();
                // Toggling also writes the group's url, so AppState.parentContentId holds
                // whichever group was toggled or tapped last.
                AppState.parentContentId = groups.get(groupPosition).getDataUrl();
            }
        });
        textView.setText(text);
        convertView.setTag(itemPosition);
        return convertView;
    }

    public boolean hasStableIds() {
        // Tells the list that the ids above stay with their items.
        return true;
    }

    public boolean isChildSelectable(int arg0, int arg1) {
        // Every child is clickable; without this the list would not deliver onChildClick.
        return true;
    }

    /**
     * Tag stored on each row view; group rows keep childIndex at its default 0.
     */
    protected class ItemPosition {
        protected int groupIndex;
        protected int childIndex;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        // Only passes the observer on to the base class.
        super.registerDataSetObserver(observer);
    }
}

/*
 * Static fields through which screens hand each other the tapped list, the drawer selection and
 * view flags. A field keeps the last value written until the next write. A screen that reads one
 * therefore relies on an earlier screen having set it, and within one process the values carry
 * over from test to test unless a test resets them.
 */
package norvirio.newspaper.bdjournal.additional_class;

import java.util.ArrayList;
import java.util.List;

import norvirio.newspaper.bdjournal.model.NewsItem;
import norvirio.newspaper.bdjournal.model.Section;

/**
 * State shared between the screens for as long as the process lives.
 */
public class AppState {
    /**
     * The drawer sections from the menu feed; index 0 is home.
     */
    public static ArrayList<Section> sections = new ArrayList<>();
    /**
     * The list that SlideActivity pages through, handed over by the list that was tapped.
     */
    public static List<NewsItem> newsList;
    /**
     * Whether the tapped list has a category title, and that title.
     */
    public static boolean hasSection;
    public static String sectionName;
    /**
     * Whether the article came from a category page, so the detail shows the passed names.
     */
    public static boolean openedFromChild;
    public static String selectedCategory;
    /**
     * The last drawer selection, in the order MenuAdapter builds it.
     */
    public static ArrayList<String> parentMenuValues;
    /**
     * The content address of the group whose children were expanded last.
     */
    public static String parentContentId;
    public static String currentDate;
    public static boolean isOffline;
    /**
     * Rows bound while this is true open nothing when tapped; ArticleTest sets it and clears it in
     * a finally block.
     */
    public static boolean clickDisabled;
    public static String slideTitle;
    public static boolean openedFromParentMenu;
    public static String sectionId;
    public static String groupUrl;
    public static String menuTitle;
    public static int clickCount;
}

package res;

import com.ralritor.R;

/**
 * Menu resources named by the screens.
 */
public final class MenuIds {
    public static final int dashboard = R.menu.dashboard;
    /**
     * The field name differs from the resource name, shortcut_menu.
     */
    public static final int share = R.menu.shortcut_menu;
}

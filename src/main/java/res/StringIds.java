/*
 * Screen title resources; the dashboard's title is the app name itself rather than a string of its
 * own.
 */
package res;

import com.ralritor.R;

/**
 * Screen titles.
 */
public final class StringIds {
    public static final int dashboard = R.string.app_name;
    public static final int search = R.string.search;
    public static final int centralSearch = R.string.centralSearch;
    public static final int colorCodes = R.string.colorCodes;
    public static final int developer = R.string.developer;
}

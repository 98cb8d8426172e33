package res;

import com.ralritor.R;

/**
 * Colour resources named by the screens.
 */
public final class ColorIds {
    /**
     * An alias of the generated id, so screens name the colour through this class.
     */
    public static final int statusBar = R.color.statusBar;
}

package adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * The colour list: a row per colour with its name (the shortcut column) and its code (the
 * description column).
 */
public class ColorCodeAdapter extends ShortcutAdapter {

    /**
     * Binds rows exactly as ShortcutAdapter does; nothing is overridden.
     */
    public ColorCodeAdapter(Context context, ArrayList items) {
        super(context, items);
    }
}

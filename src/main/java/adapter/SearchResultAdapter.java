package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralritor.R;

import model.Shortcut;

import java.util.ArrayList;

/**
 * Suggestions of a department tab's search box. ArrayAdapter filters them by what is typed and
 * puts a picked one's "shortcut - description" text in the box; the row also names its program.
 */
public class SearchResultAdapter extends ArrayAdapter<Shortcut> {

    public SearchResultAdapter(Context context, int resource, ArrayList items) {
        // The third argument names the TextView in each row that ArrayAdapter fills with the
        // item's toString().
        super(context, resource, R.id.suggestionText, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super reuses convertView and sets the suggestion text, so only the program line is added
        // here.
        View row = super.getView(position, convertView, parent);
        ((TextView) row.findViewById(R.id.suggestionProgram)).setText(getItem(position).getRemarks());
        return row;
    }
}

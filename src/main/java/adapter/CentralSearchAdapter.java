package adapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * Central search hits: key, description and, from Remarks, the program each hit comes from.
 */
public class CentralSearchAdapter extends ShortcutAdapter {

    public CentralSearchAdapter(Context context, ArrayList items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.remarksView.setText(getItem(position).getRemarks());
        // The base binding never touches remarksView, so this adapter alone fills it and makes it
        // visible.
        holder.remarksView.setVisibility(View.VISIBLE);
    }
}

/*
 * Binds a list of Shortcut rows into the shortcut_row layout for a RecyclerView.
 * onCreateViewHolder inflates a row and caches its three text views once, and onBindViewHolder
 * fills the key and description for a position through getItem. Subclasses override the bind, call
 * super first, then set remarksView, which the base bind leaves untouched.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralritor.R;

import model.Shortcut;

import java.util.ArrayList;

/**
 * A row per Shortcut: its key and its description.
 */
public class ShortcutAdapter extends RecyclerView.Adapter<ShortcutAdapter.ViewHolder> {

    private final Context context;
    /**
     * Raw list held by reference: every element must be a Shortcut, or getItem's cast fails at
     * bind time, and changes to it show only after the adapter is notified.
     */
    private final ArrayList items;

    public ShortcutAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.shortcut_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Shortcut item = getItem(position);
        holder.keyView.setText(item.getShortcutKey());
        holder.descriptionView.setText(item.getDescription());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected Shortcut getItem(int position) {
        return (Shortcut) items.get(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView keyView, descriptionView, remarksView;

        ViewHolder(View itemView) {
            super(itemView);
            keyView = itemView.findViewById(R.id.rowKey);
            descriptionView = itemView.findViewById(R.id.rowDescription);
            remarksView = itemView.findViewById(R.id.rowRemarks);
        }
    }
}

/*
 * Shows one Topic per row as a tappable TextView and turns a tap into a start of the shortcuts
 * screen. The tap handler reads OSID and DeptID from the intent of the activity hosting the list
 * and adds the tapped row's topic id. The host screen must therefore have been started with both
 * extras, or nulls are forwarded.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralritor.Design.Activity_Shortcuts;
import com.ralritor.R;

import model.Topic;

import java.util.ArrayList;

/**
 * A row per Topic; a tap opens its shortcuts with the topic screen's "OSID" and "DeptID".
 */
public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList items;

    public TopicAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root view of topic_row must itself be a TextView; any other root fails this cast.
        return new ViewHolder((TextView) LayoutInflater.from(context).inflate(R.layout.topic_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Topic topic = (Topic) items.get(position);
        holder.nameView.setText(topic.getTopicName());
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context must be the hosting Activity, both for this cast and for
                // startActivity. For a host started with OSID "1" and DeptID "1", tapping the row
                // whose id is "41" sends those two extras plus TOPICID "41".
                Intent topicScreen = ((Activity) context).getIntent();
                Intent intent = new Intent(context, Activity_Shortcuts.class);
                intent.putExtra("OSID", topicScreen.getStringExtra("OSID"));
                intent.putExtra("TOPICID", topic.getTopicId());
                intent.putExtra("DeptID", topicScreen.getStringExtra("DeptID"));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;

        ViewHolder(TextView itemView) {
            super(itemView);
            nameView = itemView;
        }
    }
}

/*
 * Feeds a RecyclerView on the IPs screen from a list it keeps by reference, without copying it.
 * servers is read on every bind and every count, so a change to that list shows only after the
 * adapter is notified of it.
 */
package app.vpn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnelix.stable.way.IPsActivity;
import com.garnelix.stable.way.R;

import java.util.List;

/**
 * One row per server: its name. A tap selects the server through ServerClickListener action 1.
 */
public final class ServerListAdapter extends RecyclerView.Adapter<ServerListAdapter.Holder> {
    public final IPsActivity activity;
    public final List servers;

    public ServerListAdapter(IPsActivity activity, List servers) {
        this.activity = activity;
        this.servers = servers;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is still passed
        // so the row's layout params are built for it.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        ServerItem server = (ServerItem) this.servers.get(position);
        holder.name.setText(server.name);
        // A fresh listener is set on every bind because holders are reused for other positions.
        // Without it, a reused row would still select the server it was first bound to.
        holder.itemView.setOnClickListener(new ServerClickListener(this.activity, server, 1));
    }

    @Override
    public final int getItemCount() {
        return this.servers.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.item_name);
        }
    }
}

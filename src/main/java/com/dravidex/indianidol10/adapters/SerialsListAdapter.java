/*
 * Binds episode items to rows built from item_serials_list through data binding, showing each
 * title and reporting taps by index. Two callbacks split the work: a tap on the whole row goes to
 * ItemClickListner, and a tap on the row's download button goes to DownloadListner. Both receive
 * the same index into the list passed in.
 */
package com.dravidex.indianidol10.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravidex.indianidol10.R;
import com.dravidex.indianidol10.databinding.ItemSerialsListBinding;
import com.dravidex.indianidol10.interfaces.DownloadListner;
import com.dravidex.indianidol10.interfaces.ItemClickListner;
import com.dravidex.indianidol10.models.SerialsModel;

import java.util.ArrayList;

/**
 * Episode rows: a tap on the row plays the episode, its button downloads it.
 */
public class SerialsListAdapter extends RecyclerView.Adapter<SerialsListAdapter.ViewHolder> {

    private final Context context;
    /**
     * The list is held by reference, and the index both callbacks receive points into this same
     * list.
     */
    private final ArrayList<SerialsModel.EpisodeDataItem> arrayList;
    private final ItemClickListner itemClickListner;
    private final DownloadListner downloadListner;

    public SerialsListAdapter(Context context, ArrayList<SerialsModel.EpisodeDataItem> arrayList,
                              ItemClickListner itemClickListner, DownloadListner downloadListner) {
        this.context = context;
        this.arrayList = arrayList;
        this.itemClickListner = itemClickListner;
        this.downloadListner = downloadListner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_serials_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Only the title is shown here; the rest of the item is left to whatever handles the
        // callbacks.
        holder.binding.tvTitle.setText(arrayList.get(position).title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listeners read getAdapterPosition at click time, not the bound position, so
                // the index matches the row's current place even after items shift.
                itemClickListner.click(holder.getAdapterPosition());
            }
        });
        holder.binding.btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadListner.download(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the generated binding, so onBindViewHolder reaches tvTitle and btnDownload without
         * findViewById.
         */
        private final ItemSerialsListBinding binding;

        ViewHolder(ItemSerialsListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Adapts a list of AppModel entries to RecyclerView rows, inflating item_more_apps for each row
 * and filling the icon, name and description from the entry at the bound position. Taps are passed
 * on as a row index to the ItemClickListner the caller supplies, which maps it back into the same
 * list.
 */
package com.dravidex.indianidol10.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravidex.indianidol10.R;
import com.dravidex.indianidol10.interfaces.ItemClickListner;
import com.dravidex.indianidol10.models.AppModel;

import java.util.ArrayList;

/**
 * Rows of the More apps list: icon, name and description; a tap calls click(position).
 */
public class MoreAppsAdapters extends RecyclerView.Adapter<MoreAppsAdapters.ViewHolder> {

    private final Context context;
    /**
     * The list is kept by reference, not copied, so getItemCount follows its current size and the
     * click index points into this same list.
     */
    private final ArrayList<AppModel> arrayList;
    private final ItemClickListner itemClickListner;

    public MoreAppsAdapters(Context context, ArrayList<AppModel> arrayList, ItemClickListner itemClickListner) {
        this.context = context;
        this.arrayList = arrayList;
        this.itemClickListner = itemClickListner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_more_apps, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        AppModel appModel = arrayList.get(position);
        // image is passed to setImageResource as a drawable resource id.
        holder.ivIcon.setImageResource(appModel.image);
        holder.tvName.setText(appModel.name);
        holder.tvDesc.setText(appModel.desc);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time instead of capturing position, so a row
                // that has moved reports its current index. It is NO_POSITION (-1) while the row
                // is being removed.
                itemClickListner.click(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivIcon;
        private final TextView tvName;
        private final TextView tvDesc;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvName = itemView.findViewById(R.id.tvName);
            tvDesc = itemView.findViewById(R.id.tvDesc);
        }
    }
}

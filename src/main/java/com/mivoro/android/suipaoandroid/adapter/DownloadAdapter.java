/*
 * Shows download entries from a list of strings in a RecyclerView, one item_download row per
 * string, with the count taken from the list's size. onCreateViewHolder and onBindViewHolder pass
 * straight to createDownloadViewHolder and bindViewHolder. Those methods inflate the row into a
 * DownloadViewHolder and call its reset on each bind.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Kept by reference; getItemCount reads its size on each call.
     */
    private List<String> data;
    public DownloadAdapter(Context context,List<String> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDownloadViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createDownloadViewHolder is the only source of holders; a holder
        // of any other type would throw ClassCastException.
        bindViewHolder((DownloadViewHolder) holder,position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    /**
     * Receives onCreateViewHolder's viewType in the parameter named position; its value does not
     * change the inflated layout.
     */
    public DownloadViewHolder createDownloadViewHolder(ViewGroup parent,int position){
        View inflate = inflater.inflate(R.layout.item_download, parent, false);
        return new DownloadViewHolder(inflate);
    }
    public void bindViewHolder(DownloadViewHolder holder,final int position){
        // reset runs on every bind, for new and recycled rows alike.
        holder.reset();
    }

    class DownloadViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.iv_delete)
        ImageView ivDelete;
        @Bind(R.id.tv_download_name)
        TextView tvDownloadName;
        public DownloadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        void reset(){}
    }
}

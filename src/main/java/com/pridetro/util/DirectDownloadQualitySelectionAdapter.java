/*
 * Fills a drop-down of direct download links, one row per link showing its file name. The
 * spinner's closed view and its open list are built the same way, from the list given to the
 * constructor.
 */
package com.pridetro.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pridetro.R;
import com.pridetro.entities.DirectDownload;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

/**
 * Twin of DownloadQualitySelectionAdapter for direct download links. Each row shows the file name
 * of one link.
 */
public class DirectDownloadQualitySelectionAdapter extends ArrayAdapter<DirectDownload> {
    private List<DirectDownload> downloads = null;

    public DirectDownloadQualitySelectionAdapter(Context appContext, List<DirectDownload> downloads) {
        // The row layout and its R.id.menu text view are also passed to ArrayAdapter, but every
        // row is built here in getDropDownView.
        super(appContext, R.layout.download_menu_item, R.id.menu, downloads);
        this.downloads = downloads;
    }

    @Override
    public int getCount() {
        // The count comes from the list kept in the field, the same list the rows read by
        // position.
        return downloads.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Handing the closed view to getDropDownView makes the selected row look like the rows in
        // the open list.
        return getDropDownView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        // A recycled row already has the inflated layout, so only a null view is inflated; both
        // paths then set the text.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.download_menu_item, parent, false);
        }

        MaterialTextView menu = view.findViewById(R.id.menu);
        menu.setText(downloads.get(position).getFileName());
        return view;
    }
}

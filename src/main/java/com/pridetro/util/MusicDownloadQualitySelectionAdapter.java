/*
 * Lists the available MusicFile qualities as one-line menu rows, using the download_menu_item
 * layout for both the closed view and the dropdown. Each row shows the bitrate in kbps and, when
 * the file size is positive, a short formatted estimate of the download size.
 */
package com.pridetro.util;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pridetro.R;
import com.pridetro.entities.MusicFile;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;
import java.util.Locale;

public class MusicDownloadQualitySelectionAdapter extends ArrayAdapter<MusicFile> {
    private List<MusicFile> files = null;
    private Context ctx = null;

    public MusicDownloadQualitySelectionAdapter(Context context, List<MusicFile> data) {
        super(context, R.layout.download_menu_item, R.id.menu, data);
        this.ctx = context;
        this.files = data;
    }

   /**
    * With a single view type, any recycled row can be reused for any position.
    */
   @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getCount() {
        // The count comes from the same list handed to the superclass at construction.
        return files.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The closed view is drawn exactly like a dropdown row.
        return getDropDownView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View theView = convertView;

        if (theView == null)
            theView = LayoutInflater.from(parent.getContext()).inflate(R.layout.download_menu_item, parent, false);

        MusicFile file = files.get(position);

        // Show the bitrate and, when known, the estimated download size.

        MaterialTextView menu = theView.findViewById(R.id.menu);
        long size = file.getFileSize();
        // Converts the bitrate to kbps by dividing by 1000, so 128000 becomes 128.
        int bitrate = (int) Math.ceil((float)(file.getBitRate() / 1000));
        String qualityDescription = String.format(Locale.US, "%d kbps - Estimated download size: %s", bitrate, Formatter.formatShortFileSize(this.ctx, size));

        // A size of zero or less is treated as unknown, so only the bitrate is shown.
        if (size <= 0)
            qualityDescription = String.format(Locale.US, "%d kbps", bitrate);

        menu.setText(qualityDescription);
        return theView;
    }
}

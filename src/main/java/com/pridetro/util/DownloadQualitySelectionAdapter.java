/*
 * Supplies rows for a list of VideoFile download choices, building one text label per file.
 * getView reuses the drop-down builder, so the collapsed selection and the open list look the
 * same.
 */
package com.pridetro.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pridetro.R;
import com.pridetro.entities.VideoFile;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;
import java.util.Locale;

public class DownloadQualitySelectionAdapter extends ArrayAdapter<VideoFile> {
    private List<VideoFile> files = null;

    public DownloadQualitySelectionAdapter(Context appContext, List<VideoFile> files) {
        super(appContext, R.layout.download_menu_item, R.id.menu, files);
        this.files = files;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getDropDownView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        // Inflates only when no recycled row is passed in; otherwise the given view is reused and
        // only its text is reset.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.download_menu_item, parent, false);
        }

        VideoFile file = files.get(position);

        MaterialTextView menu = view.findViewById(R.id.menu);
        long fileSize = file.getFileSize();
        String videoQuality = String.format(Locale.US, "%sp - Estimated download size: %s",
                file.getVideoWidth(),
                MovieUtility.bytesToString(fileSize));
        // A file whose size is not positive gets just its quality label; for example, width 720
        // and size 0 give "720p". Otherwise the bytesToString text is appended after "Estimated
        // download size:".
        menu.setText(fileSize <= 0 ? String.format(Locale.US, "%sp", file.getVideoWidth()) : videoQuality);
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return  1;
    }
}

/*
 * Gives ViewPager2 a single page that displays a label when a list has no records. The adapter
 * reports exactly one item. Each page it creates is a NoRecordsFoundFragment built with the
 * adapter's label. The fragment stores the label in its argument bundle, and once its view exists
 * it shows the text in a bold font from MovieUtility.
 */
package com.pridetro.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pridetro.R;
import com.google.android.material.textview.MaterialTextView;

public class NoRecordsFoundFragmentAdapter extends FragmentStateAdapter {

    private String label = null;

    public NoRecordsFoundFragmentAdapter(String label, @NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);

        this.label = label;
    }

    @Override
    public @NonNull Fragment createFragment(int position) {
        // The position is ignored; because getItemCount returns 1, only position 0 is ever
        // requested.
        return new NoRecordsFoundFragment(this.label);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public static class NoRecordsFoundFragment extends Fragment {

        // The fragment manager recreates this page through the no-argument constructor, and the
        // label comes back from the arguments.
        public NoRecordsFoundFragment() {
            super();
        }

        public NoRecordsFoundFragment(String label) {
            super();

            // The label goes under the key "label", which onViewCreated reads back; both places
            // must use the same key.
            Bundle arguments = new Bundle();
            arguments.putString("label", label);
            setArguments(arguments);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.no_records_found, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
            final MaterialTextView labelView = view.findViewById(R.id.label);
            // requireActivity and requireArguments throw if the fragment is detached or has no
            // argument bundle.
            labelView.setTypeface(MovieUtility.getBoldFont(requireActivity()));
            labelView.setText(requireArguments().getString("label"));
        }

    }
}

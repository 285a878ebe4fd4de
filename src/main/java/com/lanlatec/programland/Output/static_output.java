/*
 * Shows a fixed program output by reading the shared show_output.program_no code when the view is
 * built, writing the matching text into one text view, then clearing that code.
 */
package com.lanlatec.programland.Output;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanlatec.programland.R;

public class static_output extends Fragment {
    TextView otxt;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the returned view is not attached here; the fragment
        // manager attaches it.
        View view = inflater.inflate(R.layout.fragment_hello_world_output,null);
        otxt = view.findViewById(R.id.otxt);

        // Any other value of show_output.program_no leaves the layout's own text and does not clear
        // it.
        switch (show_output.program_no) {
            case "0":
                otxt.setText("Hello World!");
                // Emptying the shared code means a later view rebuild keeps the layout's text
                // unless the code is set again.
                show_output.program_no = "";
                break;
            case "1":
                otxt.setText("Result: 12");
                show_output.program_no = "";
                break;
        }

        return view;

    }
}

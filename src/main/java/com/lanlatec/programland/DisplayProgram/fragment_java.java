/*
 * Shows the Java version of the example selected on the home list, whose click handler stores the
 * item's zero-based index as "current program no". After inflating, the fragment reads that string
 * and, for "0" or "1", puts the source into the code viewer, a fixed output string and the
 * explanation into the text views. It also records the example's title and source under "current
 * program title" and "current program code" for readers of the same preferences.
 */
package com.lanlatec.programland.DisplayProgram;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanlatec.programland.R;

import thereisnospon.codeview.CodeView;
import thereisnospon.codeview.CodeViewTheme;

public class fragment_java extends Fragment {

    TextView explanation, output, title;
    CodeView codeView;
    String program_no;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_java, container, false);
        codeView = view.findViewById(R.id.codetxt);
        title = view.findViewById(R.id.title);
        explanation = view.findViewById(R.id.explanation);
        output = view.findViewById(R.id.output);
        codeView.setTheme(CodeViewTheme.XCODE);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor spe = sp.edit();
        // Any stored value other than "0" or "1", including the fallback "No", leaves the views
        // untouched and writes nothing.
        program_no = sp.getString("current program no", "No");
        switch (program_no){

            case "0" : {
                codeView.showCode(getString(R.string.hello_world_java));
                output.setText("Hello World!");
                explanation.setText(R.string.java_hello_world_explanation);
                spe.putString("current program title", "Hello World!");
                spe.putString("current program code", getString(R.string.hello_world_java));
                spe.apply();
                break;
            }

            case "1" : {
                codeView.showCode(getString(R.string.add_2_int_java));
                // The output text is a literal, not computed from the shown source.
                output.setText("Result: 12");
                explanation.setText(R.string.explanation_add_2_int_java);
                spe.putString("current program title", "Add two integer");
                spe.putString("current program code", getString(R.string.add_2_int_java));
                // apply() makes the new values visible in memory at once and persists them later.
                spe.apply();
                break;
            }
        }

        return view;
    }
}

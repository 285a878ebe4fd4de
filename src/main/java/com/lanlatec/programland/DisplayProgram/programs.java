/*
 * Hosts a four-page ViewPager whose pages come from an anonymous FragmentPagerAdapter driven by
 * the titles array, plus a button that hands the stored program number to show_output. The adapter
 * picks each page's fragment by the title text at its position. The order of titles therefore
 * fixes both the tab labels and which fragment sits at each position. The Output click reads
 * SharedPreferences at click time and writes the static show_output.program_no, and only then
 * starts show_output, so the field is set before that activity is created.
 */
package com.lanlatec.programland.DisplayProgram;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lanlatec.programland.Output.show_output;
import com.lanlatec.programland.R;

/**
 * Pages through the C, C++, Java and Python versions of the program stored under
 * "current program no"; Output opens show_output for that program.
 */
public class programs extends AppCompatActivity {
    ViewPager viewPager;
    Button output;
    /**
     * Index order is page order: position 1 holds "C++", so getItem gives fragment_cpp there and
     * getPageTitle labels it "C++".
     */
    String[] titles = {"C", "C++", "Java", "Python"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_programs);
        viewPager = findViewById(R.id.viewpager);
        output = findViewById(R.id.output_button);
        // With this behaviour only the page on screen is resumed, and neighbouring pages that the
        // pager keeps are held at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                switch (titles[position]) {
                    case "C":
                        return new fragment_c();
                    case "C++":
                        return new fragment_cpp();
                    case "Java":
                        return new fragment_java();
                    // Every title besides the first three lands here, which today is only "Python"
                    // at position 3.
                    default:
                        return new fragment_python();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });

        output.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Falls back to "No" when no program number was ever stored, so program_no is
                // never null.
                show_output.program_no = PreferenceManager.getDefaultSharedPreferences(programs.this).getString("current program no", "No");
                startActivity(new Intent(getApplicationContext(), show_output.class));
            }
        });
    }
}

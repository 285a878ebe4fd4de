/*
 * Robolectric tests that drive the real home list into the programs screen, then check each
 * language page and the Output button. open taps a home row and builds programs from the Intent
 * that home started, so home's own click handling is exercised. check logs every preference write
 * into stored and walks rows 2, 1 and 0. For each row it selects a page, idles the looper so the
 * pager attaches fragments, and finds the page by its pager tag. Row 2 has no program and only
 * stores its number, while rows 0 and 1 must show their code, output and explanation and store
 * title and code.
 */
package com.lanlatec.programland.DisplayProgram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lanlatec.programland.Output.show_output;
import com.lanlatec.programland.R;
import com.lanlatec.programland.home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class programs_test {
    /** What the pages store, as "key=value", in order; the pager creates the pages beside the shown one too. */
    List<String> stored = new ArrayList<>();
    /**
     * SharedPreferences holds its listeners only by weak reference, so this is kept in a field
     * rather than a local that could be collected.
     */
    SharedPreferences.OnSharedPreferenceChangeListener recorder = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
            stored.add(key + "=" + sp.getString(key, null));
        }
    };

    /** Starts the app's home list, taps the row and opens the program screen that home starts. */
    programs open(int row) {
        home home = Robolectric.buildActivity(home.class).setup().get();
        ((ListView) home.findViewById(R.id.recyclerview)).performItemClick(null, row, 0);
        // Building from the Intent home actually started means programs runs with whatever home
        // set up before starting it.
        return Robolectric.buildActivity(programs.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Checks the page at position for the rows at list positions 2 (no case), 1 and 0. */
    void check(int position, int... strings) {
        // Indexed by row. strings holds code and explanation ids in the same row order, so row r
        // reads strings[2r] and strings[2r+1]; for example, row 1 uses the third and fourth ids.
        String[] outputs = {"Hello World!", "Result: 12"}, titles = {"Hello World!", "Add two integer"};
        // Registered before any row is opened so that the first write is already caught.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).registerOnSharedPreferenceChangeListener(recorder);
        for (int row = 2; row >= 0; row--) {
            // Cleared for each row so that the checks see only that row's writes.
            stored.clear();
            programs programs = open(row);
            ((ViewPager) programs.findViewById(R.id.viewpager)).setCurrentItem(position);
            // The pager attaches page fragments on a later pass of the main looper, so the looper
            // is idled before the lookup.
            shadowOf(Looper.getMainLooper()).idle();
            // FragmentPagerAdapter tags each page it adds as android:switcher:<pager
            // id>:<position>, which is how the shown page is found here.
            View page = programs.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
            if (row == 2) {
                assertEquals("", text(page, R.id.codetxt) + text(page, R.id.output) + text(page, R.id.explanation));
                // The exact list proves that this row writes only its number, with no title or
                // code.
                assertEquals("[current program no=2]", stored.toString());
                continue;
            }
            String code = programs.getString(strings[2 * row]);
            assertEquals(code, text(page, R.id.codetxt));
            assertEquals(outputs[row], text(page, R.id.output));
            assertEquals(programs.getString(strings[2 * row + 1]), text(page, R.id.explanation));
            // contains is used rather than equality because stored also holds the writes of the
            // neighbouring pages.
            assertTrue(stored.contains("current program title=" + titles[row]));
            assertTrue(stored.contains("current program code=" + code));
        }
    }

    @Test
    public void c_page_shows_the_c_programs() {
        check(0, R.string.c_helloworld, R.string.c_helloworld_explanation, R.string.add_two_int_c, R.string.explanation_of_add_2_int_c);
    }

    @Test
    public void cpp_page_shows_the_cpp_programs() {
        check(1, R.string.hello_world_cp, R.string.cp_helloworld_explanation, R.string.add_2_int_cpp, R.string.explanation_of_add_2_int_cpp);
    }

    @Test
    public void java_page_shows_the_java_programs() {
        check(2, R.string.hello_world_java, R.string.java_hello_world_explanation, R.string.add_2_int_java, R.string.explanation_add_2_int_java);
    }

    @Test
    public void python_page_shows_the_python_programs() {
        check(3, R.string.hello_world_python, R.string.hello_world_explanation_python, R.string.add_two_int_python, R.string.explanation_add_2_int_python);
    }

    @Test
    public void output_shows_what_the_stored_program_prints() {
        // Indexed by row; row 2 has no program and is expected to show "No output".
        String[] shown = {"Hello World!", "Result: 12", "No output"};
        for (int row = 0; row < 3; row++) {
            programs programs = open(row);
            programs.findViewById(R.id.output_button).performClick();
            // Built from the Intent the button started, after the click has already filled
            // program_no.
            show_output output = Robolectric.buildActivity(show_output.class, shadowOf(programs).getNextStartedActivity()).setup().get();
            assertEquals(shown[row], ((TextView) output.findViewById(R.id.otxt)).getText().toString());
        }
    }
}

/*
 * Robolectric tests of the home screen's list, search bar, back handling, row taps and popup menu.
 * type opens the search bar, sets the query and idles the main looper so the filtering and
 * visibility changes driven by the text have run before any assertion. pick opens the popup menu,
 * taps an item in the latest popup window's ListView and returns the Intent that home started, or
 * null when none was started. The view fields are looked up once, from the same home the test acts
 * on.
 */
package com.lanlatec.programland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatec.programland.DisplayProgram.programs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class home_test {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh home and fresh view
     * lookups.
     */
    home home = Robolectric.buildActivity(home.class).setup().get();
    ListView list = home.findViewById(R.id.recyclerview);
    EditText searchtxt = home.findViewById(R.id.search_txt);
    View searchbar = home.findViewById(R.id.searchbar);
    View searchclear = home.findViewById(R.id.searchclear);

    void type(String text) {
        home.findViewById(R.id.search).performClick();
        searchtxt.setText(text);
        // A filter delivers its results through the main looper, so the list count is only current
        // after idling.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the popup menu and picks its item at position: share, help, about, rate. */
    Intent pick(int position) {
        home.findViewById(R.id.option_menu).performClick();
        ListView menu = (ListView) shadowOf(home.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, position, 0);
        // Gives null when the picked item starts nothing, which the about item relies on.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void lists_the_sixteen_programs() {
        // Sixteen is the full count, and the checks after clearing and after closing the bar
        // compare against it.
        assertEquals(16, list.getCount());
        assertEquals("1. Hello World", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void search_filters_the_list_and_clear_restores_it() {
        InputMethodManager imm = (InputMethodManager) home.getSystemService(Context.INPUT_METHOD_SERVICE);
        type("Add");
        assertEquals(View.VISIBLE, searchbar.getVisibility());
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // The query "Add" leaves exactly one of the sixteen titles.
        assertEquals(1, list.getCount());
        assertEquals(View.VISIBLE, searchclear.getVisibility());

        searchclear.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", searchtxt.getText().toString());
        assertEquals(View.INVISIBLE, searchclear.getVisibility());
        assertEquals(16, list.getCount());

        // The search action is consumed: it hides the keyboard.
        searchtxt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void searchback_and_back_key_close_the_bar_then_back_leaves() {
        type("Add");
        home.findViewById(R.id.searchback).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, searchbar.getVisibility());
        assertEquals(16, list.getCount());

        type("Add");
        // The first back only closes the open bar, clearing the query and restoring all sixteen
        // rows without finishing. Only the second back finishes home.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, searchbar.getVisibility());
        assertEquals("", searchtxt.getText().toString());
        assertEquals(16, list.getCount());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void tapping_a_filtered_row_stores_its_index_in_the_full_list() {
        type("Add");
        // Position 0 of the filtered list is the Add row, and the stored "1" shows that home saves
        // that row's index in the full list, not the filtered one.
        list.performItemClick(null, 0, 0);
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(home).getString("current program no", null));
        assertEquals(programs.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void popup_menu_shares_rates_and_about_does_nothing() {
        // Share goes through a chooser that wraps an ACTION_SEND plain-text intent. Only the
        // subject and the store-link tail of the text are fixed here.
        Intent chooser = pick(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Coding Land", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\nhttps://play.google.com/store/apps/details?id=com.lanlatec.programland"));

        // Rate opens the same store page as a VIEW intent.
        Intent rate = pick(3);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.lanlatec.programland", rate.getDataString());

        // About, at position 2, starts no activity.
        assertNull(pick(2));
    }

    @Test
    public void help_from_the_popup_menu_shows_how_to_use_the_app() {
        // help is built from the Intent the menu started, and the first child of its content view
        // must be the text view that shows help_text.
        help help = Robolectric.buildActivity(help.class, pick(1)).setup().get();
        TextView text = (TextView) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(help.getString(R.string.help_text), text.getText().toString());
    }
}

/*
 * Runs the main screen: a list of numbered example titles that can be narrowed by a slide-in
 * search bar. Tapping an entry maps it back to its position in the full title array, stores that
 * position as "current program no" in default preferences and opens the programs screen. The
 * search bar, the clear icon and the keyboard are shown and hidden together by the search, back
 * and clear handlers, and every query change refilters the shared adapter. A popup menu offers
 * sharing, help and a store rating link, and the back key closes an open search bar before leaving
 * the screen.
 */
package com.lanlatec.programland;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import com.lanlatec.programland.DisplayProgram.programs;

import java.util.Arrays;

public class home extends AppCompatActivity {
    ListView listview;
    ImageView search, searchback, searchclear, option_menu, back;
    LinearLayout searchbar;
    EditText searchtxt;
    ArrayAdapter<String> adapter;
    /**
     * Array order defines the stored numbers: "1. Hello World" sits at index 0 and is stored as
     * "0", so each stored value is the shown number minus one. All entries are distinct strings,
     * including the two with blank titles.
     */
    String[] items = {"1. Hello World", "2. Add two integer", "3. Sum of two numbers by taking user input",
            "4. Multiplication of two floating point numbers" , "5. Arithmetic operator"
            , "6. Increment decrement operator", "7. If else example", "8. While loop example"
            , "9. Do while loop example", "10. For loop example", "11. Swap two numbers using third variable",
            "12. Swap two numbers without third variable", "13. Reverse number", "14. Switch case example", "15. ", "16. "};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setNavigationBarColor exists only from API 21, so older devices skip the tint.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        setContentView(R.layout.activity_home);
        // The action bar is hidden because the layout supplies its own bar with the search, menu
        // and back icons.
        getSupportActionBar().hide();
        search = findViewById(R.id.search);
        searchback = findViewById(R.id.searchback);
        searchclear = findViewById(R.id.searchclear);
        option_menu = findViewById(R.id.option_menu);
        back = findViewById(R.id.back);
        searchbar = findViewById(R.id.searchbar);
        searchtxt = findViewById(R.id.search_txt);
        listview = findViewById(R.id.recyclerview);
        // ArrayAdapter's filter matches a lowercase query against the start of the whole item or
        // of any space-separated word, so "swap" keeps items 11 and 12.
        adapter = new ArrayAdapter<>(this, R.layout.listview_sample,R.id.list_content, items);
        listview.setAdapter(adapter);

        option_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is inflated into a MenuBuilder and shown through MenuPopupHelper so
                // setForceShowIcon can draw icons beside the titles.
                MenuBuilder menuBuilder = new MenuBuilder(home.this);
                MenuInflater inflater = new MenuInflater(home.this);
                inflater.inflate(R.menu.popup_menu, menuBuilder);
                MenuPopupHelper optionsMenu = new MenuPopupHelper(home.this, menuBuilder, option_menu);
                optionsMenu.setForceShowIcon(true);
                menuBuilder.setCallback(new MenuBuilder.Callback() {
                    @Override
                    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                        // True marks a click as handled: share and rate return directly, help and
                        // about break to the trailing return, and unknown ids return false.
                        switch (item.getItemId()) {
                            case R.id.share:
                                Intent intent1 = new Intent(Intent.ACTION_SEND);
                                intent1.setType("text/plain");
                                String subject = "Coding Land";
                                // The link is built from the running package name, so it points at
                                // the store page of whichever package id the app is installed
                                // under.
                                String body = "Coding Land is the best app if you want to learn multiple programming language. Coding land provide you 100+ example of C, C++, java & Python program. Download the app from PlayStore\nhttps://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName();
                                intent1.putExtra(Intent.EXTRA_SUBJECT, subject);
                                intent1.putExtra(Intent.EXTRA_TEXT, body);
                                // createChooser asks the user for a target app every time instead
                                // of using a default.
                                startActivity(Intent.createChooser(intent1, "Choose one"));
                                return true;

                            case R.id.help:
                                Intent intent = new Intent(getApplicationContext(), help.class);
                                startActivity(intent);
                                break;


                            case R.id.about:

                                break;

                            case R.id.rate:
                                // Any app that handles this web link, such as a browser or store
                                // app, opens the page.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                                return true;

                            default:
                                return false;
                        }
                        return true;
                    }

                    @Override
                    public void onMenuModeChange(MenuBuilder menu) {

                    }
                });
                optionsMenu.show();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                SharedPreferences.Editor spe = PreferenceManager.getDefaultSharedPreferences(home.this).edit();
                // positions shift while the list is filtered, so map back to the full list
                int index = Arrays.asList(items).indexOf(adapter.getItem(i));
                // Continuing the filtered example, position 0 under "swap" is "11. Swap two
                // numbers using third variable", found at index 10, so "10" is stored; the
                // fragments compare against strings, hence the conversion.
                spe.putString("current program no", ""+index);
                // apply() updates the in-memory preferences at once, so the screen started next
                // already reads the new number.
                spe.apply();
                Intent intent = new Intent(getApplicationContext(), programs.class);
                startActivity(intent);

                // hide the keyboard
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(searchtxt.getWindowToken(), 0);
            }
        });

        search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The bar is made visible before its slide-in animation so the animation can be
                // seen.
                searchbar.setVisibility(View.VISIBLE);
                final Animation slideToRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.searchbar_animation);
                searchbar.startAnimation(slideToRight);
                // Focus moves to the field so typing lands in the query without a tap.
                searchtxt.requestFocus();


                // make the keyboard visible
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        });

        searchback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which restores the full list and hides
                // the clear icon.
                searchtxt.setText("");
                final Animation slideToRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.searchbar_animation_exist);
                searchbar.startAnimation(slideToRight);

                // The bar turns invisible only when the exit animation ends, so the slide-out
                // plays on a visible view.
                Animation.AnimationListener listener = new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) { }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        searchbar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                };
                slideToRight.setAnimationListener(listener);

                // hide the keyboard
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(searchtxt.getWindowToken(), 0);
            }
        });

        searchtxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {  }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon appears only while there is text to clear.
                if(editable.length()>0)
                    searchclear.setVisibility(View.VISIBLE);
                else
                    searchclear.setVisibility(View.INVISIBLE);

                // Filtering runs asynchronously and then replaces the adapter's visible items,
                // which is why clicks map positions back through indexOf.
                adapter.getFilter().filter(editable);
            }
        });

        searchclear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty string goes through the text watcher, resetting the filter and the
                // clear icon.
                searchtxt.setText("");
            }
        });
        searchtxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action is consumed; other actions return false and
                // keep their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // hide virtual keyboard
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null)
                        imm.hideSoftInputFromWindow(searchtxt.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });

    }

    @Override
    public void onBackPressed() {

        // An open search bar is closed first, so it takes a second back press to leave the screen.
        if(!(searchbar.getVisibility() == View.VISIBLE)) {
            super.onBackPressed();
        }   else {
            // Emptying the query also returns the list to all items through the text watcher.
            searchtxt.setText("");
            searchbar.setVisibility(View.INVISIBLE);
            final Animation slideToRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.searchbar_animation_exist);
            searchbar.startAnimation(slideToRight);
        }
    }
}

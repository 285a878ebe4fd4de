/*
 * Takes its program number from the static program_no, which the caller sets before starting it
 * instead of sending it in the Intent. It then fills the root content view with a new
 * static_output fragment.
 */
package com.lanlatec.programland.Output;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows static_output for the program number that the program screen puts in program_no before
 * opening it.
 */
public class show_output extends AppCompatActivity {
    /**
     * Stays empty until a caller assigns it, and as a static field it outlives any one activity.
     */
    public static String program_no = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new static_output()).commit();
    }
}

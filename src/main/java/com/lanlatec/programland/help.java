/*
 * Only inflates activity_help, so the help text lives in that layout and this activity has no
 * state or logic of its own.
 */
package com.lanlatec.programland;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened from home's popup menu: tells how to search, open a program, switch languages and see the
 * output.
 */
public class help extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }
}

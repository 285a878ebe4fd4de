/*
 * Shows a logo that slides in from the bottom, waits one second after the slide finishes, then
 * opens home and closes itself. The animation listener starts that wait on the handler field, and
 * onDestroy clears the same handler. The switch to home uses fade transitions instead of the
 * default ones.
 */
package com.lanlatec.programland;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class splash_screen extends AppCompatActivity {

    ImageView imageView2;
    /**
     * Created during construction on the main thread, the handler posts its delayed work back to
     * that thread's looper, so the runnable can start activities.
     */
    final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hiding the navigation bar lasts only until the user next touches the screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_main);
        imageView2 = findViewById(R.id.imageView2);
        final Animation slideFromBottom = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_from_bottom);
        imageView2.startAnimation(slideFromBottom);


        Animation.AnimationListener listener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {

                // The total splash time is the slide animation's length plus this 1000 ms.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getApplicationContext(), home.class);
                        startActivity(intent);
                        // Finishing removes the splash from the back stack, so back from home
                        // leaves the app instead of returning here.
                        finish();
                        // Called right after startActivity and finish, this swaps the default
                        // window transition for the two fades.
                        overridePendingTransition(R.anim.fade_in_transition, R.anim.fade_out_transition);
                    }
                }, 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
        slideFromBottom.setAnimationListener(listener);
    }

    @Override
    protected void onDestroy() {
        // Leaving during the wait drops the pending start of home.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

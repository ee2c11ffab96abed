/*
 * Shows no layout of its own: it starts HomeActivity and finishes at once, so pressing back from
 * home does not return here.
 */
package norvirio.newspaper.bdjournal.all_activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import norvirio.newspaper.bdjournal.HomeActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent i=new Intent(SplashActivity.this,HomeActivity.class);
        startActivity(i);
        finish();
    }


}

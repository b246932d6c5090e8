package com.synoLio.Series24.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.synoLio.Series24.service.DataStore;

/**
 * Launcher: loads the exams, then opens MainActivity with the extras it was started with, so a
 * tap on the daily notification reaches MainActivity.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The exams are loaded before MainActivity is started.
        DataStore.getInstance().loadExams();
        Intent intent = new Intent(this, MainActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        // Finished so that going back from MainActivity does not return to the splash screen.
        finish();
    }
}

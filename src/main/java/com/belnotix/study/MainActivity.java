/*
 * Hosts a single StudyFragment filling the content area and hands the back key entirely to it.
 */
package com.belnotix.study;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.belnotix.study.profile.StudyFragment;

public class MainActivity extends FragmentActivity {

    private StudyFragment studyFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        studyFragment = new StudyFragment();
        // commitNow adds the fragment synchronously, so it is attached before initData runs.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, studyFragment).commitNow();
        studyFragment.initData();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the screen closes only if the fragment closes it.
        studyFragment.onBackClick();
    }
}

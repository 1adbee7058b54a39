/*
 * Shows a single-choice list and reports the tapped position back to the caller.
 * startListSelection stores the listener and starts the screen with the caller's bundle, whose
 * "title", "list" and "default_select_item_index" entries drive onCreate. A tap hands the
 * position, boxed as an Integer, to the listener and then finishes the screen.
 */
package com.belnotix.phone.tuicore.component.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class SelectionActivity extends BaseLightActivity {

    /**
     * One static field serves every launch, so the listener from the most recent
     * startListSelection call receives each result.
     */
    private static OnResultReturnListener sOnResultReturnListener;

    public static void startListSelection(Context context, Bundle bundle, OnResultReturnListener listener) {
        sOnResultReturnListener = listener;
        context.startActivity(new Intent(context, SelectionActivity.class).putExtras(bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        setTitle(bundle.getString("title"));
        ListView listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, bundle.getStringArrayList("list")));
        listView.setItemChecked(bundle.getInt("default_select_item_index"), true);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            sOnResultReturnListener.onReturn(position);
            finish();
        });
        setContentView(listView);
    }

    public interface OnResultReturnListener {
        void onReturn(Object res);
    }
}

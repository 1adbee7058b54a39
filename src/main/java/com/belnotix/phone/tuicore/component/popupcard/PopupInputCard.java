/*
 * Collects one line of text in an alert dialog. The setters configure one shared builder and its
 * EditText, and show builds a fresh dialog from whatever has been set, so the setters must run
 * before show.
 */
package com.belnotix.phone.tuicore.component.popupcard;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

public class PopupInputCard {

    private final AlertDialog.Builder builder;
    private final EditText editText;

    public PopupInputCard(Activity activity) {
        editText = new EditText(activity);
        builder = new AlertDialog.Builder(activity).setView(editText);
    }

    public void setContent(String content) {
        editText.setText(content);
    }

    public void setTitle(String title) {
        builder.setTitle(title);
    }

    public void setDescription(String description) {
        builder.setMessage(description);
    }

    public void setOnPositive(OnClickListener listener) {
        // The text is read when OK is pressed, not when the listener is set, so whatever the user
        // typed reaches the callback.
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onClick(editText.getText().toString()));
    }

    public void show(View rootView, int gravity) {
        AlertDialog dialog = builder.create();
        dialog.getWindow().setGravity(gravity);
        dialog.show();
    }

    public interface OnClickListener {
        void onClick(String result);
    }
}

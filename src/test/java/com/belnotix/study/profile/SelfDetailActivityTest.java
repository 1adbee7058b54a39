/*
 * Drives the self-profile screen through Robolectric against the backend set up by AppHost. Each
 * test checks that an edited field shows in its row, reaches UserBean or preferences where
 * relevant, and arrives at the backend under TOKEN. Edits follow the user's paths: text through
 * the input dialog, gender through SelectionActivity, birthday through a date picker and the face
 * through the image picker. Each edit is followed by settle, so the HTTP round trip is done before
 * the asserts.
 */
package com.belnotix.study.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belnotix.phone.tuicore.UserBean;
import com.belnotix.phone.tuicore.component.TitleBarLayout;
import com.belnotix.phone.tuicore.component.activities.SelectionActivity;
import com.belnotix.study.AppHost;
import com.belnotix.study.R;
import com.blankj.utilcode.util.SPUtils;
import com.jetpack.common.MessageEvent;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SelfDetailActivityTest extends AppHost {

    /**
     * Last message received over EventBus while this test is registered.
     */
    private String event;

    private static SelfDetailActivity open() {
        return Robolectric.buildActivity(SelfDetailActivity.class).setup().get();
    }

    private static String row(Activity activity, int id) {
        // Child 1 of a row is LineControllerView's value text; child 0 is its label.
        return ((TextView) ((ViewGroup) activity.findViewById(id)).getChildAt(1)).getText().toString();
    }

    private static void input(Activity activity, int id, String text) throws Exception {
        // A click on a text row is expected to open the PopupInputCard dialog, whose view is the
        // EditText; pressing OK hands the typed text to the screen.
        activity.findViewById(id).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private String stored(String key) {
        // The field map the backend keeps for TOKEN; null means that field never arrived.
        return backend.users.get(TOKEN).get(key);
    }

    @Subscribe
    public void onMessageEvent(MessageEvent messageEvent) {
        event = messageEvent.message;
    }

    @Test
    public void opensWithTheProfileAndTheRedDotOnce() {
        SPUtils.getInstance().put("first_bind_red", true);
        // Registered only around the open, so only events posted while the screen starts are
        // captured.
        EventBus.getDefault().register(this);
        Activity activity = open();
        EventBus.getDefault().unregister(this);
        assertEquals("Tom", row(activity, R.id.modify_nick_name_lv));
        assertEquals(USER_ID, row(activity, R.id.modify_account_lv));
        // AppHost seeded gender 2 and birthday 19900515; the screen is expected to show them as
        // these texts.
        assertEquals("女", row(activity, R.id.modify_gender_lv));
        assertEquals("1990-05-15", row(activity, R.id.modify_birthday_lv));
        assertEquals("hi", row(activity, R.id.modify_signature_lv));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.v_icon_red).getVisibility());
        assertEquals("2", event);
        // user2 has no profile set, so the second open shows defaults, and the red dot from the
        // first open is gone.
        V2TIMManager.getInstance().login("user2");
        activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.v_icon_red).getVisibility());
        assertEquals("1970-01-01", row(activity, R.id.modify_birthday_lv));
        assertEquals("未知", row(activity, R.id.modify_gender_lv));
    }

    @Test
    public void nicknameFollowsTheRuleRemakesTheDefaultAvatarAndReachesProfileAndBackend() throws Exception {
        Activity activity = open();
        // This name is expected to break the nickname rule, so the rule toast shows and nothing
        // reaches the backend.
        input(activity, R.id.modify_nick_name_lv, "bad name!");
        assertEquals(activity.getString(R.string.demo_self_detail_modify_nickname_rule), ShadowToast.getTextOfLatestToast());
        assertNull(stored("nick_name"));
        // An accepted name is expected in the row, in UserBean, in the "user_info" name entry and
        // at the backend.
        input(activity, R.id.modify_nick_name_lv, "Jerry_1");
        assertEquals("Jerry_1", row(activity, R.id.modify_nick_name_lv));
        assertEquals("Jerry_1", UserBean.getInstance().nick_name);
        assertEquals("Jerry_1", SPUtils.getInstance("user_info").getString("name"));
        assertEquals("Jerry_1", stored("nick_name"));
        String face = UserBean.getInstance().icon;
        // The face is rebuilt as a default avatar under the seeded org1, carrying AvatarUtil's
        // avatar_ file prefix.
        assertTrue(face, face.contains("/org1/default_avatar/avatar_"));
        assertEquals(face, stored("icon"));
    }

    @Test
    public void signatureReachesProfileAndBackend() throws Exception {
        Activity activity = open();
        input(activity, R.id.modify_signature_lv, "new sign");
        assertEquals("new sign", row(activity, R.id.modify_signature_lv));
        // Saving the signature is expected to send the whole profile, so the seeded gender 2 is
        // stored as well.
        assertEquals("2", stored("sex"));
    }

    @Test
    public void genderIsPickedFromTheList() throws Exception {
        Activity activity = open();
        activity.findViewById(R.id.modify_gender_lv).performClick();
        // The click only records the start intent, so the selection screen is built from that
        // intent by hand.
        Activity selection = Robolectric.buildActivity(SelectionActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView list = (ListView) ((ViewGroup) selection.findViewById(android.R.id.content)).getChildAt(0);
        // The numbers fit index = gender − 1: seeded gender 2 is checked at index 1, and picking
        // index 0 stores 1.
        assertEquals(1, list.getCheckedItemPosition());
        shadowOf(list).performItemClick(0);
        settle();
        assertTrue(selection.isFinishing());
        assertEquals("男", row(activity, R.id.modify_gender_lv));
        assertEquals("1", stored("sex"));
    }

    @Test
    public void birthdayIsPickedFromTheCalendar() throws Exception {
        Activity activity = open();
        activity.findViewById(R.id.modify_birthday_lv).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 1 is February and the row reads 2001-02-03.
        dialog.updateDate(2001, 1, 3);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("2001-02-03", row(activity, R.id.modify_birthday_lv));
    }

    @Test
    public void invalidTokenOpensLoginAndCloses() throws Exception {
        Activity activity = open();
        // Emptying the user table after opening makes the backend reject TOKEN on the next save.
        backend.users.clear();
        input(activity, R.id.modify_signature_lv, "x");
        assertTrue(activity.isFinishing());
        assertEquals("com.belnotix.study.login.LoginActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void titleBarBackClosesAndTheClosedScreenTakesNoUpdates() throws Exception {
        ActivityController<SelfDetailActivity> controller = Robolectric.buildActivity(SelfDetailActivity.class).setup();
        Activity activity = controller.get();
        ((TitleBarLayout) activity.findViewById(R.id.self_detail_title_bar)).getLeftGroup().performClick();
        assertTrue(activity.isFinishing());
        controller.destroy();
        // A second screen saves a new signature; the destroyed first screen must still show the
        // old value.
        input(open(), R.id.modify_signature_lv, "x");
        assertEquals("hi", row(activity, R.id.modify_signature_lv));
    }

    @Test
    public void pickedPictureIsUploadedAndBecomesTheFace() throws Exception {
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "cat.png");
        picture.getParentFile().mkdirs();
        // A small file in the public pictures folder gives the picker one item to list.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        SelfDetailActivity activity = open();
        activity.findViewById(R.id.self_icon).performClick();
        Activity picker = Robolectric.buildActivity(ImageGridActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf((ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(0);
        // The picker was built separately, so its result is passed to onActivityResult directly.
        activity.onActivityResult(SelfDetailActivity.REQUEST_CODE_PICK_PHOTO, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
        String face = UserBean.getInstance().icon;
        // The uploaded path ends in im/org1 plus the picked file name, and the backend stores the
        // same face.
        assertTrue(face, face.endsWith("/im/org1/cat.png"));
        assertEquals(face, stored("icon"));
    }

    @Test
    public void emptyPickerResultOrExpiredCredentialsLeaveTheFace() throws Exception {
        // Credentials that last zero seconds are already expired when issued.
        backend.credentialSeconds = 0;
        SelfDetailActivity activity = open();
        // A result with no data is expected to show the album failure toast and change nothing.
        activity.onActivityResult(SelfDetailActivity.REQUEST_CODE_PICK_PHOTO, 1004, null);
        assertEquals(activity.getString(R.string.c_photo_album_failed), ShadowToast.getTextOfLatestToast());
        input(activity, R.id.modify_nick_name_lv, "Jerry");
        // The nickname change tries to upload a new default avatar; the progress dialog is
        // expected to be the last dialog shown and already closed.
        assertSame(activity.progressDialog, ShadowDialog.getLatestDialog());
        assertFalse(activity.progressDialog.isShowing());
        // With expired credentials the face stays the seeded FACE and no icon reaches the backend.
        assertEquals(FACE, UserBean.getInstance().icon);
        assertNull(stored("icon"));
    }
}

/*
 * Bare activity; RouterTest expects the "/live/chatroom" route to open it.
 */
package com.jetpack.chatroom.chatroom;

import android.app.Activity;

public class ChatroomActivity extends Activity {
}

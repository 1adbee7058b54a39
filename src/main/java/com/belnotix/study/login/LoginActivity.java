/*
 * Bare activity opened by "/main/login", and started when the backend rejects the token.
 */
package com.belnotix.study.login;

import android.app.Activity;

public class LoginActivity extends Activity {
}

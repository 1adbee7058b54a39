/*
 * Write-only singleton that stores the avatar and name in the "user_info" preferences file,
 * separate from UserBean's "user_bean" file.
 */
package com.belnotix.study.bean;

import com.blankj.utilcode.util.SPUtils;

public class UserInfo {

    private static final UserInfo instance = new UserInfo();

    public static UserInfo getInstance() {
        return instance;
    }

    public void setAvatar(String avatar) {
        SPUtils.getInstance("user_info").put("avatar", avatar);
    }

    public void setName(String name) {
        SPUtils.getInstance("user_info").put("name", name);
    }
}

/*
 * Holds the signed-in user's token, nickname, icon and org id as one shared instance backed by the
 * "user_bean" preferences file. getInstance fills that instance from the file on its first call.
 * setUserBean replaces the instance and writes all four fields back.
 */
package com.belnotix.phone.tuicore;

import com.blankj.utilcode.util.SPUtils;

public class UserBean {

    private static UserBean instance;

    public String token;
    public String nick_name;
    public String icon;
    public String org_id;

    public static UserBean getInstance() {
        if (instance == null) {
            SPUtils sp = SPUtils.getInstance("user_bean");
            instance = new UserBean();
            instance.token = sp.getString("token");
            instance.nick_name = sp.getString("nick_name");
            instance.icon = sp.getString("icon");
            instance.org_id = sp.getString("org_id");
        }
        return instance;
    }

    /**
     * Swaps in the argument as the shared instance, so later getInstance calls return this very
     * object.
     */
    public void setUserBean(UserBean userBean) {
        instance = userBean;
        SPUtils sp = SPUtils.getInstance("user_bean");
        sp.put("token", userBean.token);
        sp.put("nick_name", userBean.nick_name);
        sp.put("icon", userBean.icon);
        sp.put("org_id", userBean.org_id);
    }
}

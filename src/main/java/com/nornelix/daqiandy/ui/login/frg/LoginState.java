/*
 * Holds a BottomLoginFragment, a User and an int kind together in final fields, set once by the
 * constructor.
 */
package com.nornelix.daqiandy.ui.login.frg;

import com.nornelix.base.bean.User;

public final class LoginState {
    public final int kind;
    public final BottomLoginFragment session;
    public final User user;

    public LoginState(BottomLoginFragment bottomLoginFragment, User user, int kind) {
        this.kind = kind;
        this.session = bottomLoginFragment;
        this.user = user;
    }
}

package com.melravel.melravel.ui.myevents;

/**
 * Function: 发送event
 */

public class NewLoginEvent {
    private String login;

    /**
     * Carries "login" after signing in and "outlogin" after signing out.
     */
    public NewLoginEvent(String login) {
        this.login = login;
    }

    public String getLogin() {
        return login;
    }
}

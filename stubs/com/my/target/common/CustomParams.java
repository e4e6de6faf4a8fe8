// Stand-in for the myTarget SDK (com.my.target:mytarget-sdk 5.15), not served here: an ad's targeting: the user's id and gender.
package com.my.target.common;

public class CustomParams {
    public String userId;
    public int gender = -1;

    public void f(String userId) {
        this.userId = userId;
    }

    public void h(int gender) {
        this.gender = gender;
    }
}

// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk 11.4.2), not served here: what the app tells about its user.
package com.applovin.sdk;

public class AppLovinTargetingData {
    private AppLovinGender gender;
    private Integer yearOfBirth;

    public void setGender(AppLovinGender gender) {
        this.gender = gender;
    }

    public void setYearOfBirth(Integer yearOfBirth) {
        this.yearOfBirth = yearOfBirth;
    }
}

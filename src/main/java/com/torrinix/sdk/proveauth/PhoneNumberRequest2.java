package com.torrinix.sdk.proveauth;

import com.google.gson.annotations.Expose;

public class PhoneNumberRequest2 {
    @Expose
    private String mobileNumber;

    public PhoneNumberRequest2(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * @return the phone number to use for the fallback
     */
    public String getPhoneNumber() {
        return mobileNumber;
    }

    /**
     * @param mobileNumber the phone number to use for the fallback
     */
    public void setPhoneNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}

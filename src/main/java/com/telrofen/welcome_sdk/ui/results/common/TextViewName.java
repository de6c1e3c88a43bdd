/*
 * Text view that stores a full name and a short name and shows one of them on request.
 * ScrollingNameScoreBehaviour switches between the two as the app bar collapses.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewName extends AppCompatTextView {

    private String fullName;
    private String shortName;

    public TextViewName(Context context) {
        super(context);
    }

    public TextViewName(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewName(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only stores the two strings. Nothing changes on screen until showFullName or showShortName
     * is called, and before setName runs either call sets null text.
     */
    public void setName(String fullName, String shortName) {
        this.fullName = fullName;
        this.shortName = shortName;
    }

    public void showFullName() {
        setText(fullName);
    }

    public void showShortName() {
        setText(shortName);
    }

}

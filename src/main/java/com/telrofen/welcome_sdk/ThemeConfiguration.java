package com.telrofen.welcome_sdk;

/**
 * The style resources that a branded theme gives the SDK's views, one for each of their XML styles; -1 where the
 * theme leaves the view's own style in force. IncodeButton, IncodeTextView and the other views of views/ read it while dynamic styling is on.
 */
public class ThemeConfiguration {
    private int buttonPrimaryBigStyle = -1;
    private int buttonPrimaryBigAltStyle = -1;
    private int buttonPrimaryMediumStyle = -1;
    private int buttonPrimarySmallStyle = -1;
    private int buttonSecondaryBigStyle = -1;
    private int buttonSecondaryMediumStyle = -1;
    private int buttonSecondarySmallStyle = -1;
    private int buttonTextBigStyle = -1;
    private int buttonTextMediumStyle = -1;
    private int buttonTextSmallStyle = -1;
    private int buttonNeedHelpStyle = -1;
    private int buttonNeedHelpManualCaptureStyle = -1;
    private int headline1Style = -1;
    private int headline2Style = -1;
    private int headline3Style = -1;
    private int headline4Style = -1;
    private int bodyBigStyle = -1;
    private int bodyLeadStyle = -1;
    private int bodyQuoteStyle = -1;
    private int bodyLongTextStyle = -1;
    private int labelBigStyle = -1;
    private int labelSmallStyle = -1;
    private int bottomSheetItemStyle = -1;
    private int scanFeedbackTextBigStyle = -1;
    private int scanFeedbackTextSmallStyle = -1;
    private int manualCaptureInstructionsTextStyle = -1;
    private int countdownAnimationTextStyle = -1;
    private int faceMatchProgressTextBigStyle = -1;
    private int faceMatchProgressTextMediumStyle = -1;
    private int countdownAnimationBackgroundStyle = -1;
    private int spinnerStyle = -1;
    private int dividerStyle = -1;

    public int getButtonPrimaryBigStyle() { return buttonPrimaryBigStyle; }
    public int getButtonPrimaryBigAltStyle() { return buttonPrimaryBigAltStyle; }
    public int getButtonPrimaryMediumStyle() { return buttonPrimaryMediumStyle; }
    public int getButtonPrimarySmallStyle() { return buttonPrimarySmallStyle; }
    public int getButtonSecondaryBigStyle() { return buttonSecondaryBigStyle; }
    public int getButtonSecondaryMediumStyle() { return buttonSecondaryMediumStyle; }
    public int getButtonSecondarySmallStyle() { return buttonSecondarySmallStyle; }
    public int getButtonTextBigStyle() { return buttonTextBigStyle; }
    public int getButtonTextMediumStyle() { return buttonTextMediumStyle; }
    public int getButtonTextSmallStyle() { return buttonTextSmallStyle; }
    public int getButtonNeedHelpStyle() { return buttonNeedHelpStyle; }
    public int getButtonNeedHelpManualCaptureStyle() { return buttonNeedHelpManualCaptureStyle; }
    public int getHeadline1Style() { return headline1Style; }
    public int getHeadline2Style() { return headline2Style; }
    public int getHeadline3Style() { return headline3Style; }
    public int getHeadline4Style() { return headline4Style; }
    public int getBodyBigStyle() { return bodyBigStyle; }
    public int getBodyLeadStyle() { return bodyLeadStyle; }
    public int getBodyQuoteStyle() { return bodyQuoteStyle; }
    public int getBodyLongTextStyle() { return bodyLongTextStyle; }
    public int getLabelBigStyle() { return labelBigStyle; }
    public int getLabelSmallStyle() { return labelSmallStyle; }
    public int getBottomSheetItemStyle() { return bottomSheetItemStyle; }
    public int getScanFeedbackTextBigStyle() { return scanFeedbackTextBigStyle; }
    public int getScanFeedbackTextSmallStyle() { return scanFeedbackTextSmallStyle; }
    public int getManualCaptureInstructionsTextStyle() { return manualCaptureInstructionsTextStyle; }
    public int getCountdownAnimationTextStyle() { return countdownAnimationTextStyle; }
    public int getFaceMatchProgressTextBigStyle() { return faceMatchProgressTextBigStyle; }
    public int getFaceMatchProgressTextMediumStyle() { return faceMatchProgressTextMediumStyle; }
    public int getCountdownAnimationBackgroundStyle() { return countdownAnimationBackgroundStyle; }
    public int getSpinnerStyle() { return spinnerStyle; }
    public int getDividerStyle() { return dividerStyle; }
}

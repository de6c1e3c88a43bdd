package com.cylanix.libs.location.errorlauncher.ui;

/**
 * What the troubleshooter screen and its activity tell the view model; OnDismissClicked implements
 * it as a singleton, the others are the values of {@link Kind}.
 */
public interface ErrorLauncherAction {
    ErrorLauncherAction Retry = Kind.Retry;
    ErrorLauncherAction GoToSettings = Kind.GoToSettings;
    ErrorLauncherAction Resume = Kind.Resume;
    ErrorLauncherAction ContactSupportClicked = Kind.ContactSupportClicked;
    ErrorLauncherAction OnDismissClicked = com.cylanix.libs.location.errorlauncher.ui.OnDismissClicked.INSTANCE;
    ErrorLauncherAction FinishRequested = Kind.FinishRequested;
    ErrorLauncherAction ActivityFinishing = Kind.ActivityFinishing;

    enum Kind implements ErrorLauncherAction { Retry, GoToSettings, Resume, ContactSupportClicked, FinishRequested, ActivityFinishing }
}

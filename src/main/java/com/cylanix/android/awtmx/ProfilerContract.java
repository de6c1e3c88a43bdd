package com.cylanix.android.awtmx;

public interface ProfilerContract {}

package com.telrofen.welcome_sdk;

import androidx.annotation.Keep;

@Keep
public class IncodeFileProvider extends D1.e_2 {
}

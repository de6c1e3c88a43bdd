package com.salesforce.android.smi.core

/** What [CoreClient]'s companion offers beside its factory. */
interface Core

package com.cylanix.unifiedmodules.account.domain

/** The signed-in user as the unified account module hands it to the page. */
typealias AccountUser = com.cylanix.unifiedmodules.account.User

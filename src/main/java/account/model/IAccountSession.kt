package account.model

typealias IAccountSession = AccountSession

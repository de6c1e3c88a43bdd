package account.model

typealias AccountSessionHint = SessionAction

package wallet

/** The action that DispatchActionThunk kind 3 hands on: the user asked to deposit. */
object WalletDepositAction

/** The action that DispatchActionThunk kind 4 hands on: the user asked to withdraw. */
object WalletWithdrawAction

package walletapi

/**
 * The type under which the wallet is registered on CoreIoC.
 */
interface Session

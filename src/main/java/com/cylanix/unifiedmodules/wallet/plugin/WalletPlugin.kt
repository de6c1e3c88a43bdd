/*
 * Bridges a wallet to a container that sends named messages, by mapping each message name to a
 * handler method bound to this instance. Every handler starts a coroutine on the injected scope
 * and returns at once. The deposit, withdraw and show handlers only call the wallet and send
 * nothing back. The getBalances, topUpFunds and getFreeBets handlers each build one Result that
 * echoes the incoming index and callId, put a Gson-serialized payload in it, and send it through
 * getHandler from inside the coroutine.
 */
package com.cylanix.unifiedmodules.wallet.plugin

import app.bridge.ContainerPlugin
import bridge.ContainerWrapper
import bridge.FieldMessageHandler
import bridge.FieldPluginCommunicator
import com.cylanix.unifiedmodules.wallet.domain.WalletBalance
import com.cylanix.unifiedmodules.wallet.plugin.dto.TopUpFundsRequest
import com.cylanix.unifiedmodules.wallet.plugin.dto.TopUpResponse
import com.google.gson.Gson
import com.google.gson.JsonElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("unused")
class WalletPlugin(
    private val wallet: WalletBalance,
    private val scope: CoroutineScope,
    private val gson: Gson,
    private val getHandler: FieldPluginCommunicator,
) : ContainerPlugin {

    /**
     * containerPath and id return the same literal, so both name this plugin with one string.
     */
    override val containerPath: String
        get() = "cylanix/fnv-container/wallet"

    /**
     * Returns null, not an empty list, so this plugin declares no dependencies.
     */
    override val dependencies: List<ContainerWrapper>?
        get() = null

    override val id: String
        get() = "cylanix/fnv-container/wallet"

    /**
     * Built once at construction; a message name that is not a key here has no handler in this
     * plugin.
     */
    override val handlers: Map<String, FieldMessageHandler> = mapOf(
        "showTransactions" to FieldMessageHandler(::handleShowTransactions),
        "depositFunds" to FieldMessageHandler(::handleDepositFunds),
        "withdrawFunds" to FieldMessageHandler(::handleWithdrawFunds),
        "showTax" to FieldMessageHandler(::handleShowTax),
        "showActivity" to FieldMessageHandler(::handleShowActivity),
        "showAccountHome" to FieldMessageHandler(::handleShowAccountHome),
        "topUpFunds" to FieldMessageHandler(::handleTopUpFunds),
        "getBalances" to FieldMessageHandler(::handleGetBalances),
        "getFreeBets" to FieldMessageHandler(::handleGetFreeBets),
    )

    /**
     * Reads three balances from the wallet and replies with SUCCESS; the body is not parsed.
     */
    private fun handleGetBalances(
        index: Int,
        callId: Int,
        body: JsonElement,
    ) {
        // The handler returns before the reply exists, so the reply is tied to its request by
        // index and callId, not by timing.
        scope.launch {
            // depositBalance is filled from getVirtualBalance, not from a deposit-named getter.
            val balances = GetBalancesResponse(
                balances = WalletBalances(
                    bettingBalance = EDCMoneyDto(
                        amount = wallet.getBettingBalance(),
                    ),
                    depositBalance = EDCMoneyDto(
                        amount = wallet.getVirtualBalance(),
                    ),
                    totalBalance = EDCMoneyDto(
                        amount = wallet.getTotalBalance(),
                    ),
                ),
            )
            // The status is fixed to SUCCESS, since no branch here produces an error reply.
            val message = FieldPluginToHostResponse.Result(
                index = index,
                id = callId,
                message = listOf(
                    FieldMessage(
                        status = FieldMessageStatus.SUCCESS,
                        value = gson.toJson(balances).asFieldPluginValue(),
                    ),
                ),
            )
            // Sent only after all three wallet reads have finished inside the coroutine.
            getHandler.sendMessageToContainer(message.asFieldPluginJson())
        }
    }

    /**
     * Only calls the wallet: no reply is sent for this callId.
     */
    private fun handleDepositFunds(
        index: Int,
        callId: Int,
        body: JsonElement,
    ) {
        scope.launch {
            wallet.depositFunds()
        }
    }

    /**
     * Parses the body, asks the wallet for a top-up, and sends exactly one reply: SUCCESS with the
     * new balance or ERROR with the wallet's message.
     */
    private fun handleTopUpFunds(
        index: Int,
        callId: Int,
        body: JsonElement,
    ) {
        scope.launch {
            // Float fields go through their decimal text to Double, so 10.1f arrives as 10.1.
            val request = gson.fromJson(body, TopUpFundsRequest::class.java)
            // Converting the Float directly would give 10.100000381469727 for 10.1f, while the
            // text route yields 10.1.
            val topUpResult = wallet.topUpFunds(request.topUpAmount.toString().toDouble(), request.balanceRequired.toString().toDouble())

            val message = when (topUpResult) {
                is TopUpResult.Success -> {
                    // newBalance is narrowed back to Float for TopUpResponse, so the reply carries
                    // float precision.
                    FieldPluginToHostResponse.Result(
                        index,
                        callId,
                        message = listOf(
                            FieldMessage(
                                status = FieldMessageStatus.SUCCESS,
                                value = gson.toJson(TopUpResponse(balance = topUpResult.newBalance.toFloat())).asFieldPluginValue(),
                            ),
                        ),
                    )
                }

                is TopUpResult.Error -> {
                    // The message is serialized by Gson as it stands, not wrapped in an object.
                    FieldPluginToHostResponse.Result(
                        index,
                        callId,
                        message = listOf(
                            FieldMessage(
                                status = FieldMessageStatus.ERROR,
                                value = gson.toJson(topUpResult.message).asFieldPluginValue(),
                            ),
                        ),
                    )
                }
            }

            // One send covers both branches, because the when above yields the message.
            getHandler.sendMessageToContainer(message.asFieldPluginJson())
        }
    }



    /**
     * Delegates to the wallet without reading the body or replying.
     */
    private fun handleShowAccountHome(
        index: Int,
        callId: Int,
        body: JsonElement,
    ) {
        scope.launch {
            wallet.showAccountHome()
        }
    }

    /**
     * Same pattern: a wallet call with no reply.
     */
    private fun handleShowActivity(
        index: Int,
        callId: Int,
        body: JsonElement,
    ) {
        scope.launch {
            wallet.showActivity()
        }
    }

    /**
     * Same pattern: a wallet call with no reply.
     */
    private fun handleShowTax(
        index: Int,
        callId: Int,
        body: JsonElement,
    ) {
        scope.launch {
            wallet.showTax()
        }
    }

    /**
     * Only calls the wallet: no reply is sent, and no amount is read from the body.
     */
    private fun handleWithdrawFunds(
        index: Int,
        callId: Int,
        body: JsonElement,
    ) {
        scope.launch {
            wallet.withdrawFunds()
        }
    }

    /**
     * Delegates to the wallet without reading the body or replying.
     */
    private fun handleShowTransactions(
        index: Int,
        callId: Int,
        body: JsonElement,
    ) {
        scope.launch {
            wallet.showTransactions()
        }
    }

    /**
     * Replies with the wallet's free bets mapped to DTOs, always with SUCCESS.
     */
    private fun handleGetFreeBets(
        index: Int,
        callId: Int,
        body: JsonElement,
    ) {
        scope.launch {
            val freeBetsList = wallet.getFreeBets()
            val response = GetFreeBetsResponse(
                freeBets = if (freeBetsList.isEmpty()) {
                    null
                } else {
                    // Copies four fields per entry and keeps the wallet's order.
                    freeBetsList.map {
                        FreeBetDto(
                            amount = it.amount,
                            description = it.description,
                            eventType = it.eventType,
                            expiry = it.expiry,
                        )
                    }
                },
            )
            // The reply has the same shape as in getBalances, built inline.
            getHandler.sendMessageToContainer(
                arguments = FieldPluginToHostResponse.Result(
                    index = index,
                    id = callId,
                    message = listOf(
                        FieldMessage(
                            status = FieldMessageStatus.SUCCESS,
                            value = gson.toJson(response).asFieldPluginValue(),
                        ),
                    ),
                ).asFieldPluginJson(),
            )
        }
    }

    companion object
}

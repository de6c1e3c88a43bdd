/*
 * Stores the given session, which may be null, on the shared use case's session property.
 */
package com.cylanix.core.libs.accountsession.usecase

import app.auth.RefreshableSession

private class GetSessionWithUIUseCaseGetAsync1(
    private val useCase: GetSessionWithUIUseCase,
) {
    suspend operator fun invoke(session: RefreshableSession?) {
        useCase.session = session
    }
}

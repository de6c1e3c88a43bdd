package com.torrinix.sdk.proveauth;

interface ChallengeService {
    /**
     * Carries no SignedEndpoint, so getPaths collects nothing from this interface.
     */
    @ef.o_2("/v1/client/challenge")
    retrofit2.d_2<Challenge> getChallenge(@ef.a_2 AccountActionHandler body);
}

package com.cylanix.core.libs.account

/** The signed-in user that a user lookup or the verification flow gives. */
interface IAccountUser

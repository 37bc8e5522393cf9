package dralalio.launcher.niagarald

/** The signed-in account of the launcher, if any (none until a sign-in sets it). */
class AccountRepository {
    /**
     * Null until a sign-in sets it; currentAccount() returns it as it is.
     */
    var account: Account? = null

    fun currentAccount(): Account? = account
}

/** A signed-in account and the credential that the backend accepts for it. */
class Account(val credential: String)

package b

/** Who a backend request comes from: the install's client id, and a credential when an account is signed in (0 for none). */
open class ClientIdentity(val clientId: String, val credential: Any)

/** The identity of a signed-in account: the client id and the account's credential. */
class AccountIdentity(clientId: String, credential: String) : ClientIdentity(clientId, credential)

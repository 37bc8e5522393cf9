/*
 * Fetches a pricing overview from a remote service. It builds a request from the formatting locale
 * and the product catalog, then attaches the client id and, when an account is present, that
 * account's credential. The request goes out through the host's HTTP client, and the overview
 * field of the decoded JSON reply is returned.
 */
package b

import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewRequest
import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewResponse
import dralalio.launcher.niagarald.AccountRepository
import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Fetches the pricing overview for the current locale.
 */
internal class PricingOverviewLoader(
    private val host: PricingService,
) {
    suspend operator fun invoke(): Any? {
        // The format-category locale is read only when the level check passes; otherwise the
        // single default locale is used.
        val locale = if (SdkLevels.isAtLeastN) {
            Locale.getDefault(Locale.Category.FORMAT)
        } else {
            Locale.getDefault()
        }
        val context = host.context
        val products = ProductCatalog.loadProducts(context)

        val request = PricingOverviewRequest(locale, products)

        val body = HttpRequests.jsonBody { request }
        val clientId = host.clientIdStore.clientId()
        // The cast throws if the repository is not an AccountRepository.
        val account = (host.accountRepository as AccountRepository).currentAccount()
        // The account's credential is attached only when an account is present
        val identity: ClientIdentity = if (account == null) {
            ClientIdentity(clientId, 0)
        } else {
            AccountIdentity(clientId, account.credential)
        }

        val spec = RequestSpec()
        spec.body = body
        // The identity is applied before build so that it becomes part of the built request.
        HttpRequests.applyIdentity(spec, identity)
        val httpRequest = spec.build()

        val serializer: KSerializer<PricingOverviewResponse> = PricingOverviewResponse.serializer()
        val response: PricingOverviewResponse = HttpCalls.execute(host.httpClient, httpRequest) { json ->
            Json.decodeFromString(serializer, json)
        }
        return response.overview
    }
}

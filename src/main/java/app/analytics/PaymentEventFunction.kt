/*
 * Writes payment fields into an AnalyticsBundleBuilder, stringifying each one so that nulls become
 * "null".
 */
package app.analytics

import tracking.AnalyticsBundleBuilder

class PaymentEventFunction(val type: Int, val title: String?, val paymentName: String?, val paymentId: Long, val movieId: kotlin.jvm.internal.Ref.ObjectRef<*>) : Function1<AnalyticsBundleBuilder, Unit> {
  override fun invoke(bundle: AnalyticsBundleBuilder) {
    bundle.putParam("Type", "${type}")
    bundle.putParam("title", "${title}")
    bundle.putParam("payment_name", "${paymentName}")
    bundle.putParam("payment_id", "${paymentId}")
    // movieId.element is read at invoke time, so it reflects the Ref's value at that moment rather
    // than at construction.
    bundle.putParam("movie_id", "${movieId.element}")
  }
}

/*
 * Writes section fields into an AnalyticsBundleBuilder, and every branch runs the same three
 * writes.
 */
package app.analytics

import tracking.AnalyticsBundleBuilder

class SectionEventFunction(val itemTitle: String, val sectionIndex: Int, val branch: Int) : Function1<AnalyticsBundleBuilder, Unit> {
  override fun invoke(bundle: AnalyticsBundleBuilder) {
    when (branch) {
      0 -> {
        bundle.putParam("section_index", itemTitle)
        bundle.putParam("type", "$sectionIndex")
        // section is the text before the first "-". For example, "Drama-2" gives "Drama", a title
        // without "-" is kept whole, and "" stays "".
        bundle.putParam("section", itemTitle.split("-")[0])
      }
      1 -> {
        bundle.putParam("section_index", itemTitle)
        bundle.putParam("type", "$sectionIndex")
        bundle.putParam("section", itemTitle.split("-")[0])
      }
      2 -> {
        bundle.putParam("section_index", itemTitle)
        bundle.putParam("type", "$sectionIndex")
        bundle.putParam("section", itemTitle.split("-")[0])
      }
      else -> {
        bundle.putParam("section_index", itemTitle)
        bundle.putParam("type", "$sectionIndex")
        bundle.putParam("section", itemTitle.split("-")[0])
      }
    }
  }
}

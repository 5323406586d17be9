package org.slf4j.helpers

/** A kind-keyed holder; the short-video screen keeps one of kind 21 as its video util. */
class VideoUtil {
  @JvmField
  val kind:Int
  constructor(factoryType:Int) {
    kind=factoryType
  }
}

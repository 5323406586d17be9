package holder

/**
 * What the splash screen holds while it shows; the splash releases it when it is destroyed.
 * Nothing is held yet when no splash ad was placed, so releasing lets nothing go.
 */
class SplashHolder {
    fun release() {
    }
}

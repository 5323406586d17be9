/*
 * Value object for the fixed context of one playback session: network type, carrier, episode id
 * and preload flag. equals and hashCode use these four fields. hashCode and toString also mix in
 * fixed values that are not stored as fields.
 */
package app.player.metrics;





public final class PlayerNetworkPerformanceSessionConfig {
    public final String carrier;
    public final long episodeId;
    public final boolean isPreloaded;
    public final String networkType;

    public PlayerNetworkPerformanceSessionConfig(String networkType, String carrier, long episodeId, boolean isPreloaded) {
        this.episodeId = episodeId;
        this.networkType = networkType;
        this.carrier = carrier;
        this.isPreloaded = isPreloaded;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerNetworkPerformanceSessionConfig)) {
            return false;
        }
        PlayerNetworkPerformanceSessionConfig other = (PlayerNetworkPerformanceSessionConfig) obj;
        // Compares the four stored fields only. The fixed values used in hashCode and toString are
        // the same for every instance, so leaving them out keeps equals consistent with hashCode.
        return this.episodeId == other.episodeId && this.networkType.equals(other.networkType) && this.carrier.equals(other.carrier) && this.isPreloaded == other.isPreloaded;
    }

    @Override
    public final int hashCode() {
        // Starts from a constant and multiplies by 31 after each field. It ends by adding
        // Boolean.hashCode(false), which is the same for every instance.
        int hash = (1306316026 + Long.hashCode(this.episodeId)) * 31;
        hash = (hash + this.networkType.hashCode()) * 31;
        hash = (hash + this.carrier.hashCode()) * 31;
        hash = (hash + Boolean.hashCode(this.isPreloaded)) * 31;
        return Boolean.hashCode(false) + hash;
    }

    @Override
    public final String toString() {
        // networkStack=default_http and cacheHit=false are literal text here, not stored values,
        // so every instance prints them the same way.
        return new StringBuilder("PlayerNetworkPerformanceSessionConfig(networkStack=default_http, episodeId=")
                .append(this.episodeId).append(", networkType=").append(this.networkType).append(", carrier=").append(this.carrier).append(", isPreloaded=").append(this.isPreloaded)
                .append(", cacheHit=false)").toString();
    }
}

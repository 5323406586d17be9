/*
 * DownloadItem subclass that adds nothing and keeps the key-only equality.
 */
package app.download;

public final class PlaceholderDownloadItem extends DownloadItem {
}

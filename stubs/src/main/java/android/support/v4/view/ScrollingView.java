// Stand-in for the old support library's android.support.v4.view.ScrollingView, which the published SmartRefreshLayout 2.1.0
// binaries reference (they were built against the support library and rely on Jetifier, which this
// Maven build does not run). Mapped onto its AndroidX successor androidx.core.view.ScrollingView.
package android.support.v4.view;

/** Only tested with instanceof by SmartRefreshLayout (AndroidX views implement the AndroidX one). */
public interface ScrollingView extends androidx.core.view.ScrollingView {
}

// Stand-in for the old support library's android.support.v4.view.NestedScrollingParent, which the published SmartRefreshLayout 2.1.0
// binaries reference (they were built against the support library and rely on Jetifier, which this
// Maven build does not run). Mapped onto its AndroidX successor androidx.core.view.NestedScrollingParent.
package android.support.v4.view;

/** SmartRefreshLayout implements this; nested scrolls from AndroidX children reach it as usual. */
public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}

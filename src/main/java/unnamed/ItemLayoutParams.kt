/*
 * Shorter alias for RecyclerView.LayoutParams, the layout params of a RecyclerView item view.
 */
package unnamed

typealias ItemLayoutParams = androidx.recyclerview.widget.RecyclerView.LayoutParams

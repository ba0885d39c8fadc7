/*
 * Holds a track group array and the caller's per-track enabled array itself, not a copy. It also
 * adds two new renderer flag arrays, one entry per track group, all false at first.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroupArray;

public final class TrackSelectionState {
	public final TrackGroupArray trackGroups;
	public final boolean[] rendererEnabled;
	public final boolean[] trackEnabled;
	public final boolean[] rendererSelected;

	public TrackSelectionState(TrackGroupArray trackGroups, boolean[] trackEnabled) {
		super();
		this.trackGroups = trackGroups;
		this.trackEnabled = trackEnabled;
		int size = trackGroups.length;
		this.rendererEnabled = new boolean[size];
		this.rendererSelected = new boolean[size];
	}
}

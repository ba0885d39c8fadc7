/*
 * Builds two flows from a coordinator config, both on an empty coroutine context. The error stream
 * buffers, maps and catches errors. The loading flow collects state from a loader task over the
 * config's data source, and it also serves as the UI state. The lifecycle callbacks do nothing.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public final class DataSourceCoordinator implements Lifecycle {
	public final Flow errorStream;
	public Flow loadingFlow;
	public Flow uiState;
	public final StateStore stateStore;
	public final CoordinatorConfig repository;

	public DataSourceCoordinator(CoordinatorConfig config) {
		super();
		this.repository = config;
		this.stateStore = new StateStore(this);
		EmptyContext applicationScope = EmptyContext.INSTANCE;
		this.errorStream = FlowOps.catchErrors(HelperUtils.mapFlow(FlowFactory.buffer(applicationScope, null, 65535), new ErrorMapper(this, 1)), new ErrorHandler(this, 7));
		// Assumes config.source is a SourceHolder that wraps a DataSource; if not, construction
		// throws ClassCastException.
		DataSource dataSource = (DataSource) ((SourceHolder) config.source).source;
		this.loadingFlow = StateCollector.collectState(applicationScope, false, new LoaderTask(28, dataSource, this));
		this.uiState = this.loadingFlow;
	}

	@Override
	public final void onActive() {
	}

	@Override
	public final void onInactive() {
	}

	@Override
	public final void onDiscarded() {
	}
}

package unnamed

import kotlinx.coroutines.flow.Flow

/** A source of data, read as a flow of values. */
fun interface DataSource {
    fun getData(): Flow<Any?>
}

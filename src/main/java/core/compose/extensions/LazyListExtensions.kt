package core.compose.extensions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Lays out [items] keyed by [keyProducer] and asks for the next page ([loadMore]) once the last item
 * is composed, unless the list is at its end or a page is already loading.
 */
fun <T> LazyListScope.itemsWithLoadMore(
    items: List<T>,
    keyProducer: (T) -> Any,
    isEnd: Boolean,
    isLoading: Boolean,
    loadMore: () -> Unit,
    itemContent: @Composable LazyItemScope.(T) -> Unit
) {
    itemsIndexed(items, key = { _, item -> keyProducer(item) }) { index, item ->
        itemContent(item)
        if (index == items.lastIndex && !isEnd && !isLoading) {
            LaunchedEffect(items.size) { loadMore() }
        }
    }
}

/*
 * List view contract whose pages hold MessageInfo items; it declares no members of its own.
 */
package app.core.component;

import app.common.PagedListView;
import app.order.model.MessageInfo;

public interface MessageListView extends PagedListView<MessageInfo> {
}

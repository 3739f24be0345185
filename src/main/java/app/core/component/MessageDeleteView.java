/*
 * View contract held by MessageDetailPresenter; it declares nothing beyond ViewContract.
 */
package app.core.component;

import app.common.ViewContract;

public interface MessageDeleteView extends ViewContract {
}

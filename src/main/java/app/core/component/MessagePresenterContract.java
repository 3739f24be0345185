/*
 * Empty contract implemented by MessageDetailPresenter; it declares no methods.
 */
package app.core.component;

public interface MessagePresenterContract {
}

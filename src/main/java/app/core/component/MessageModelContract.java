/*
 * Empty type under which the message presenters store RequestManager, casting it back before use.
 */
package app.core.component;

public interface MessageModelContract {
}

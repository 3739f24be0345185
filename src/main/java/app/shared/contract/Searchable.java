/*
 * Extends ViewContract and declares nothing else.
 */
package app.shared.contract;

import app.common.ViewContract;

public interface Searchable extends ViewContract {
}

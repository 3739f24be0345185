/*
 * Extends PagingConfig and declares nothing further; implementers satisfy PagingConfig alone.
 */
package app.shared.contract;

import app.common.PagingConfig;

public interface Fetchable extends PagingConfig {
}

/*
 * Supplies the page size and page index for paged requests.
 */
package app.common;

public interface PagingConfig {
    int getPageSize();

    int getPageIndex();
}

/*
 * Base view contract with three jobs: end a refresh, show a retry state after a load error, and
 * supply a Context.
 */
package app.common;

import android.content.Context;

public interface ViewContract {
    void finishRefresh();

    void setLoadErrorRetry();

    Context getContext();
}

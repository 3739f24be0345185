package app.favour.ui;

import app.favour.FavourDataManager;

/**
 * The detail screen's entry to the member's counts: update refreshes them after a claim.
 */
public class FavourStateManager {
    public static FavourStateManager instance;

    public static FavourStateManager getInstance() {
        if (instance == null) {
            instance = new FavourStateManager();
        }
        return instance;
    }

    /**
     * Only starts the request. The counts stay as they were until FavourDataManager gets the
     * answer.
     */
    public void update() {
        FavourDataManager.getInstance().refresh();
    }
}

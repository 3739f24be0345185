package app.activity;

import app.common.UserIdHelper;
import app.shared.contract.Refreshable;

/**
 * 活动
 */
public class PromotionRepository extends UserIdHelper implements Refreshable {

    /**
     * Static holder with no accessor in this class.
     */
    public static PromotionRepository instance;
}

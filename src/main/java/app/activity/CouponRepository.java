package app.activity;

import app.common.UserIdHelper;
import app.wish.contract.WishFormatter;

/**
 * A UserIdHelper subclass implementing WishFormatter that exposes a public static instance field.
 */
public class CouponRepository extends UserIdHelper implements WishFormatter {
    public static CouponRepository instance;

}

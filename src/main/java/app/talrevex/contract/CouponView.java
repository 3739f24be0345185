package app.talrevex.contract;

import app.common.ViewContract;

/**
 * View contract for the TalreVex screen; it declares nothing beyond ViewContract.
 */
public interface CouponView extends ViewContract {

}

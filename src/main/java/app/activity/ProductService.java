/*
 * Declares no members and only adds the ReviewDetailCallback interface to UserIdHelper.
 */
package app.activity;

import app.common.UserIdHelper;
import app.operation.ReviewDetailCallback;

public class ProductService extends UserIdHelper implements ReviewDetailCallback {
}

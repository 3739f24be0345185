/*
 * Server result of a successful upload, a User with no added members.
 */
package com.zendenor.pelvoto.mcs.lib.work.kit.upload;

import com.zendenor.pelvoto.mcs.lib.bean.User;

public class UploadReturnInfo extends User {

}

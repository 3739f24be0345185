/*
 * Fills VoteDetailActivity's voteId from the "id" string extra of the intent that launched it, and
 * fetches a SerializationService from ARouter on each inject call.
 */
package com.zendenor.pelvoto.mcs.favour.vote;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VoteDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VoteDetailActivity substitute = (VoteDetailActivity) target;
    // getStringExtra returns null when the intent has no "id" extra, so voteId can be null and
    // then reaches the URL builders in VoteDetailActivity as a null parameter.
    substitute.voteId = substitute.getIntent().getStringExtra("id");
  }
}

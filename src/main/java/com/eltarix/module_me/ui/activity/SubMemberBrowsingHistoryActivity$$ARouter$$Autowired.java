/*
 * Copies five extras of the launching intent into a SubMemberBrowsingHistoryActivity: the member
 * id and the two view counts as ints, the remark name and head image URL as strings.
 */
package com.eltarix.module_me.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubMemberBrowsingHistoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubMemberBrowsingHistoryActivity substitute = (SubMemberBrowsingHistoryActivity)target;
    // The extra keys match the field names; an absent extra keeps the field's current value.
    substitute.childMemberId = substitute.getIntent().getIntExtra("childMemberId", substitute.childMemberId);
    // The string fields are read through the extras Bundle, which is null when the intent carries
    // no extras at all; that case keeps the field and avoids calling getString on null.
    substitute.remarkName = substitute.getIntent().getExtras() == null ? substitute.remarkName : substitute.getIntent().getExtras().getString("remarkName", substitute.remarkName);
    substitute.todayViewNum = substitute.getIntent().getIntExtra("todayViewNum", substitute.todayViewNum);
    substitute.monthViewNum = substitute.getIntent().getIntExtra("monthViewNum", substitute.monthViewNum);
    substitute.headImgURL = substitute.getIntent().getExtras() == null ? substitute.headImgURL : substitute.getIntent().getExtras().getString("headImgURL", substitute.headImgURL);
  }
}

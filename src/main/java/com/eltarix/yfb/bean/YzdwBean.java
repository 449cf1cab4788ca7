package com.eltarix.yfb.bean;

/**
 * One unit (业主/设计/施工单位) in the lists of ProjectDetailConnectDtoBean. No code reads its
 * members, so it declares none; Gson skips the unit fields when it parses into this type.
 */
public class YzdwBean extends BaseBean {
}

package com.example.librarycore.bean;

/**
 * Root of the two-level summary of cancelled waybills: the same shape as WaybilManagerBean, whose
 * ListAllBean and ListAll2Bean it shares.
 */
public class CancelWailBean extends WaybilManagerBean {
}
